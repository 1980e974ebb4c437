/*
 * Supplies a 20-entry formation with an empty free pool. Row 4 has two Ufos, rows 3 and 2 use all
 * six columns, row 1 uses columns 1 to 4 and row 0 uses only columns 2 and 3, so the shape narrows
 * toward row 0. getFree leaves the caller's list as it is. The timing constants match sub level 1
 * of this group.
 */
package com.dalnenor.game.level.lv04;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.AbstractAlien.State;
import com.dalnenor.game.obj.enemy.element.Invader;
import com.dalnenor.game.obj.enemy.element.Ufo;

import java.util.ArrayList;

/**
 * <h1>sub level 2</h1>
 */
public class Lv_0402 extends AbsLevel {

	@Override
	public void getFormation(AbstractAlien[][] formation) {
		// The Ufo argument is 20 here, against 19 in sub level 1 and 21 in sub levels 3 and 4.
		formation[4][1] = new Ufo(0.0f, 0.0f, 20, State.Formation);
		formation[4][4] = new Ufo(0.0f, 0.0f, 20, State.Formation);

		formation[3][0] = new Invader(0.0f, 0.0f, 3, 0, State.Formation);
		formation[3][1] = new Invader(0.0f, 0.0f, 3, 0, State.Formation);
		formation[3][2] = new Invader(0.0f, 0.0f, 3, 0, State.Formation);
		formation[3][3] = new Invader(0.0f, 0.0f, 3, 0, State.Formation);
		formation[3][4] = new Invader(0.0f, 0.0f, 3, 0, State.Formation);
		formation[3][5] = new Invader(0.0f, 0.0f, 3, 0, State.Formation);

		// Row 2 mirrors left to right: the outer, inner and middle pairs each share the same
		// Invader arguments.
		formation[2][0] = new Invader(0.0f, 0.0f, 1, 4, State.Formation);
		formation[2][1] = new Invader(0.0f, 0.0f, 2, 1, State.Formation);
		formation[2][2] = new Invader(0.0f, 0.0f, 3, 0, State.Formation);
		formation[2][3] = new Invader(0.0f, 0.0f, 3, 0, State.Formation);
		formation[2][4] = new Invader(0.0f, 0.0f, 2, 1, State.Formation);
		formation[2][5] = new Invader(0.0f, 0.0f, 1, 4, State.Formation);

		formation[1][1] = new Invader(0.0f, 0.0f, 1, 4, State.Formation);
		formation[1][2] = new Invader(0.0f, 0.0f, 2, 1, State.Formation);
		formation[1][3] = new Invader(0.0f, 0.0f, 2, 1, State.Formation);
		formation[1][4] = new Invader(0.0f, 0.0f, 1, 4, State.Formation);

		formation[0][2] = new Invader(0.0f, 0.0f, 0, 3, State.Formation);
		formation[0][3] = new Invader(0.0f, 0.0f, 0, 3, State.Formation);
	}

	/**
	 * No free enemies are added, even though getMaxFreeCount still returns 2.
	 */
	@Override
	public void getFree(ArrayList<AbstractAlien> aliens) {
	}

	@Override
	public float getMaxTime() {
		// Same values as sub level 1: 90, 15, 4.0, 2 and false.
		return 90.0f;
	}

	@Override
	public float getWarningTime() {
		return 15.0f;
	}

	@Override
	public float getIntervalCoolTime() {
		return 4.0f;
	}

	@Override
	public int getMaxFreeCount() {
		return 2;
	}

	@Override
	public boolean isGeneralAttack() {
		return false;
	}

}
