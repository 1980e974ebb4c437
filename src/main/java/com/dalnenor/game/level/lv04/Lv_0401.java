/*
 * Defines a symmetric 18-entry formation and no free enemies. getFormation puts two Ufos on row 4
 * and fills columns 1 to 4 on rows 3 and 2. Rows 1 and 0 use only the outer columns 0, 1, 4 and 5.
 * getFree adds nothing, so the list passed in comes back unchanged. The constant getters return
 * shorter times than sub levels 7 and 8.
 */
package com.dalnenor.game.level.lv04;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.AbstractAlien.State;
import com.dalnenor.game.obj.enemy.element.Invader;
import com.dalnenor.game.obj.enemy.element.Ufo;

import java.util.ArrayList;

/**
 * <h1>sub level 1</h1>
 */
public class Lv_0401 extends AbsLevel {

	@Override
	public void getFormation(AbstractAlien[][] formation) {
		formation[4][1] = new Ufo(0.0f, 0.0f, 19, State.Formation);
		formation[4][4] = new Ufo(0.0f, 0.0f, 19, State.Formation);

		formation[3][1] = new Invader(0.0f, 0.0f, 3, 0, State.Formation);
		formation[3][2] = new Invader(0.0f, 0.0f, 3, 0, State.Formation);
		formation[3][3] = new Invader(0.0f, 0.0f, 3, 0, State.Formation);
		formation[3][4] = new Invader(0.0f, 0.0f, 3, 0, State.Formation);

		formation[2][1] = new Invader(0.0f, 0.0f, 2, 1, State.Formation);
		formation[2][2] = new Invader(0.0f, 0.0f, 2, 1, State.Formation);
		formation[2][3] = new Invader(0.0f, 0.0f, 2, 1, State.Formation);
		formation[2][4] = new Invader(0.0f, 0.0f, 2, 1, State.Formation);

		// Rows 1 and 0 skip columns 2 and 3, which leaves a gap down the middle under the block on
		// row 2.
		formation[1][0] = new Invader(0.0f, 0.0f, 1, 4, State.Formation);
		formation[1][1] = new Invader(0.0f, 0.0f, 1, 4, State.Formation);
		formation[1][4] = new Invader(0.0f, 0.0f, 1, 4, State.Formation);
		formation[1][5] = new Invader(0.0f, 0.0f, 1, 4, State.Formation);

		formation[0][0] = new Invader(0.0f, 0.0f, 0, 3, State.Formation);
		formation[0][1] = new Invader(0.0f, 0.0f, 0, 3, State.Formation);
		formation[0][4] = new Invader(0.0f, 0.0f, 0, 3, State.Formation);
		formation[0][5] = new Invader(0.0f, 0.0f, 0, 3, State.Formation);
	}

	/**
	 * The body is empty and the list is not touched, so this level supplies no free entries even
	 * though getMaxFreeCount returns 2.
	 */
	@Override
	public void getFree(ArrayList<AbstractAlien> aliens) {
		// for regular enemies;
	}

	@Override
	public float getMaxTime() {
		// Time 90 and warning 15 are both lower than in sub levels 7 and 8. The interval of 4.0 is
		// the longest here and is shared only with sub level 2 of this group.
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
