/*
 * Supplies fixed values for an AbsLevel's time, warning time, interval cool time, free count and
 * general-attack flag, and fills a caller-provided grid with Ufo and Invader objects, all in
 * State.Formation. The getFree override appends nothing to the list it receives.
 */
package com.dalnenor.game.level.lv01;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.AbstractAlien.State;
import com.dalnenor.game.obj.enemy.element.Invader;
import com.dalnenor.game.obj.enemy.element.Ufo;

import java.util.ArrayList;

public class Lv_0105 extends AbsLevel {

	@Override
	public float getMaxTime() {
		return 90;
	}

	@Override
	public float getWarningTime() {
		return 15;
	}
	
	@Override
	public float getIntervalCoolTime() {
		return 3.5f;
	}
	
	@Override
	public int getMaxFreeCount() {
		return 3;
	}
	
	@Override
	public boolean isGeneralAttack() {
		return false;
	}

	@Override
	public void getFormation(AbstractAlien[][] pLevel) {
		// Writes rows 1 to 4 and columns 0 to 5, so pLevel must be at least 5 by 6 or an
		// ArrayIndexOutOfBoundsException is thrown. Cells not written here keep whatever the
		// caller left in them.
		pLevel[4][0] = new Ufo(0, 0, 3, State.Formation);
		pLevel[4][2] = new Ufo(0, 0, 4, State.Formation);
		pLevel[4][3] = new Ufo(0, 0, 4, State.Formation);
		pLevel[4][5] = new Ufo(0, 0, 3, State.Formation);

		// In this layout the fourth Invader argument equals the row index: row 3 gets 3, row 2
		// gets 2 and row 1 gets 1.
		pLevel[3][0] = new Invader(0, 0, 0, 3, State.Formation);
		pLevel[3][1] = new Invader(0, 0, 0, 3, State.Formation);
		pLevel[3][2] = new Invader(0, 0, 0, 3, State.Formation);
		pLevel[3][3] = new Invader(0, 0, 0, 3, State.Formation);
		pLevel[3][4] = new Invader(0, 0, 0, 3, State.Formation);
		pLevel[3][5] = new Invader(0, 0, 0, 3, State.Formation);

		pLevel[2][1] = new Invader(0, 0, 0, 2, State.Formation);
		pLevel[2][2] = new Invader(0, 0, 0, 2, State.Formation);
		pLevel[2][3] = new Invader(0, 0, 0, 2, State.Formation);
		pLevel[2][4] = new Invader(0, 0, 0, 2, State.Formation);

		pLevel[1][0] = new Invader(0, 0, 0, 1, State.Formation);
		pLevel[1][2] = new Invader(0, 0, 0, 1, State.Formation);
		pLevel[1][3] = new Invader(0, 0, 0, 1, State.Formation);
		pLevel[1][5] = new Invader(0, 0, 0, 1, State.Formation);
	}
	
	@Override
	public void getFree(ArrayList<AbstractAlien> pAddAlienList) {
		// アップデートできるものだけ生成して返す

	}

}
