/*
 * Supplies fixed timing and count values for an AbsLevel and fills a caller-provided grid with Ufo
 * and Invader objects in State.Formation. getFree then appends four Invader objects in
 * State.Standby, each with a first argument randomized through Info.rand.
 */
package com.dalnenor.game.level.lv01;

import com.dalnenor.fw.Info;
import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.AbstractAlien.State;
import com.dalnenor.game.obj.enemy.element.Invader;
import com.dalnenor.game.obj.enemy.element.Ufo;

import java.util.ArrayList;

public class Lv_0106 extends AbsLevel {

	@Override
	public float getMaxTime() {
		return 105;
	}

	@Override
	public float getWarningTime() {
		return 20;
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
		// Uses rows 1 to 4 and columns 0 to 5, so pLevel needs at least 5 rows of 6 columns. Row 1
		// leaves columns 2 and 3 unwritten.
		pLevel[4][1] = new Ufo(0, 0, 5, State.Formation);
		pLevel[4][4] = new Ufo(0, 0, 5, State.Formation);

		// The fourth Invader argument is not tied to the row here: row 3 runs 4,3,4,4,3,4 and row
		// 2 runs 3,3,2,2,3,3.
		pLevel[3][0] = new Invader(0, 0, 0, 4, State.Formation);
		pLevel[3][1] = new Invader(0, 0, 0, 3, State.Formation);
		pLevel[3][2] = new Invader(0, 0, 0, 4, State.Formation);
		pLevel[3][3] = new Invader(0, 0, 0, 4, State.Formation);
		pLevel[3][4] = new Invader(0, 0, 0, 3, State.Formation);
		pLevel[3][5] = new Invader(0, 0, 0, 4, State.Formation);

		pLevel[2][0] = new Invader(0, 0, 0, 3, State.Formation);
		pLevel[2][1] = new Invader(0, 0, 0, 3, State.Formation);
		pLevel[2][2] = new Invader(0, 0, 0, 2, State.Formation);
		pLevel[2][3] = new Invader(0, 0, 0, 2, State.Formation);
		pLevel[2][4] = new Invader(0, 0, 0, 3, State.Formation);
		pLevel[2][5] = new Invader(0, 0, 0, 3, State.Formation);

		pLevel[1][0] = new Invader(0, 0, 0, 2, State.Formation);
		pLevel[1][1] = new Invader(0, 0, 0, 2, State.Formation);
		pLevel[1][4] = new Invader(0, 0, 0, 2, State.Formation);
		pLevel[1][5] = new Invader(0, 0, 0, 2, State.Formation);
	}
	
	/**
	 * Appends to the given list without clearing it. First arguments alternate between 4 +
	 * nextInt(3) and 1 + nextInt(3), so for a 0..2 draw the four entries fall in 4..6, 1..3, 4..6
	 * and 1..3.
	 */
	@Override
	public void getFree(ArrayList<AbstractAlien> pAddAlienList) {
		// アップデートできるものだけ生成して返す
		pAddAlienList.add(new Invader(4 + Info.rand.nextInt(3), 15, 0, 1, State.Standby));
		pAddAlienList.add(new Invader(1 + Info.rand.nextInt(3), 15, 0, 1, State.Standby));
		pAddAlienList.add(new Invader(4 + Info.rand.nextInt(3), 15, 0, 1, State.Standby));
		pAddAlienList.add(new Invader(1 + Info.rand.nextInt(3), 15, 0, 1, State.Standby));
	}

}
