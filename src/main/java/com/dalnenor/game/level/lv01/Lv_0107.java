/*
 * Supplies fixed timing and count values for an AbsLevel and fills a caller-provided grid with two
 * Ufo and fourteen Invader objects, all in State.Formation. The getFree override appends nothing.
 */
package com.dalnenor.game.level.lv01;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.AbstractAlien.State;
import com.dalnenor.game.obj.enemy.element.Invader;
import com.dalnenor.game.obj.enemy.element.Ufo;

import java.util.ArrayList;

public class Lv_0107 extends AbsLevel {

	@Override
	public float getMaxTime() {
		return 120;
	}

	@Override
	public float getWarningTime() {
		return 20;
	}
	
	@Override
	public float getIntervalCoolTime() {
		return 3.0f;
	}
	
	@Override
	public int getMaxFreeCount() {
		return 4;
	}
	
	@Override
	public boolean isGeneralAttack() {
		return false;
	}

	@Override
	public void getFormation(AbstractAlien[][] pLevel) {
		// Rows 1, 3 and 4 use only columns 1 to 4, while row 2 uses all six, so pLevel needs at
		// least 5 rows of 6 columns. Cells not written are left untouched.
		pLevel[4][1] = new Ufo(0, 0, 6, State.Formation);
		pLevel[4][4] = new Ufo(0, 0, 6, State.Formation);
		
		pLevel[3][1] = new Invader(0, 0, 0, 5, State.Formation);
		pLevel[3][2] = new Invader(0, 0, 0, 5, State.Formation);
		pLevel[3][3] = new Invader(0, 0, 0, 5, State.Formation);
		pLevel[3][4] = new Invader(0, 0, 0, 5, State.Formation);

		// Row 2 puts 4 at its outer four columns and 3 at the middle two, while rows 3 and 1 each
		// use a single value (5 and 3).
		pLevel[2][0] = new Invader(0, 0, 0, 4, State.Formation);
		pLevel[2][1] = new Invader(0, 0, 0, 4, State.Formation);
		pLevel[2][2] = new Invader(0, 0, 0, 3, State.Formation);
		pLevel[2][3] = new Invader(0, 0, 0, 3, State.Formation);
		pLevel[2][4] = new Invader(0, 0, 0, 4, State.Formation);
		pLevel[2][5] = new Invader(0, 0, 0, 4, State.Formation);

		pLevel[1][1] = new Invader(0, 0, 0, 3, State.Formation);
		pLevel[1][2] = new Invader(0, 0, 0, 3, State.Formation);
		pLevel[1][3] = new Invader(0, 0, 0, 3, State.Formation);
		pLevel[1][4] = new Invader(0, 0, 0, 3, State.Formation);
	}

	@Override
	public void getFree(ArrayList<AbstractAlien> pAddAlienList) {
		// アップデートできるものだけ生成して返す

	}

}
