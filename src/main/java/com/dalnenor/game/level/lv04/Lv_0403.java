/*
 * Combines a 20-entry formation with six free Standby invaders. getFormation puts two Ufos on row
 * 4, then fills rows 3 to 0 with Invaders in a layout mirrored left to right. getFree appends
 * three high/low pairs whose x is randomized when the method runs. Because positions come from
 * Info.rand at call time, each call builds new objects that may start in different columns.
 */
package com.dalnenor.game.level.lv04;

import com.dalnenor.fw.Info;
import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.AbstractAlien.State;
import com.dalnenor.game.obj.enemy.element.Invader;
import com.dalnenor.game.obj.enemy.element.Ufo;

import java.util.ArrayList;

/**
 * <h1>sub level 3</h1>
 */
public class Lv_0403 extends AbsLevel {

	@Override
	public void getFormation(AbstractAlien[][] formation) {
		formation[4][1] = new Ufo(0.0f, 0.0f, 21, State.Formation);
		formation[4][4] = new Ufo(0.0f, 0.0f, 21, State.Formation);

		// Row 3 uses only columns 1 to 4, while row 2 below it spans all six columns.
		formation[3][1] = new Invader(0.0f, 0.0f, 3, 1, State.Formation);
		formation[3][2] = new Invader(0.0f, 0.0f, 3, 1, State.Formation);
		formation[3][3] = new Invader(0.0f, 0.0f, 3, 1, State.Formation);
		formation[3][4] = new Invader(0.0f, 0.0f, 3, 1, State.Formation);

		formation[2][0] = new Invader(0.0f, 0.0f, 3, 0, State.Formation);
		formation[2][1] = new Invader(0.0f, 0.0f, 3, 0, State.Formation);
		formation[2][2] = new Invader(0.0f, 0.0f, 3, 1, State.Formation);
		formation[2][3] = new Invader(0.0f, 0.0f, 3, 1, State.Formation);
		formation[2][4] = new Invader(0.0f, 0.0f, 3, 0, State.Formation);
		formation[2][5] = new Invader(0.0f, 0.0f, 3, 0, State.Formation);

		// Rows 1 and 0 leave columns 1 and 4 empty, which splits each row into an outer pair and a
		// middle pair.
		formation[1][0] = new Invader(0.0f, 0.0f, 3, 0, State.Formation);
		formation[1][2] = new Invader(0.0f, 0.0f, 2, 2, State.Formation);
		formation[1][3] = new Invader(0.0f, 0.0f, 2, 2, State.Formation);
		formation[1][5] = new Invader(0.0f, 0.0f, 3, 0, State.Formation);

		formation[0][0] = new Invader(0.0f, 0.0f, 1, 6, State.Formation);
		formation[0][2] = new Invader(0.0f, 0.0f, 0, 5, State.Formation);
		formation[0][3] = new Invader(0.0f, 0.0f, 0, 5, State.Formation);
		formation[0][5] = new Invader(0.0f, 0.0f, 1, 6, State.Formation);
	}

	@Override
	public void getFree(ArrayList<AbstractAlien> aliens) {
		// Each pair shares one argument set: 0,3, then 1,4, then 2,1. When nextInt(3) returns 0 to
		// 2, the first of a pair lands at x 4 to 6 and the second at 1 to 3, all at y 15.
		aliens.add(new Invader(Info.rand.nextInt(3) + 4.0f, 15.0f, 0, 3, AbstractAlien.State.Standby));
		aliens.add(new Invader(Info.rand.nextInt(3) + 1.0f, 15.0f, 0, 3, AbstractAlien.State.Standby));

		aliens.add(new Invader(Info.rand.nextInt(3) + 4.0f, 15.0f, 1, 4, AbstractAlien.State.Standby));
		aliens.add(new Invader(Info.rand.nextInt(3) + 1.0f, 15.0f, 1, 4, AbstractAlien.State.Standby));

		aliens.add(new Invader(Info.rand.nextInt(3) + 4.0f, 15.0f, 2, 1, AbstractAlien.State.Standby));
		aliens.add(new Invader(Info.rand.nextInt(3) + 1.0f, 15.0f, 2, 1, AbstractAlien.State.Standby));
	}

	@Override
	public float getMaxTime() {
		// Time 105 and warning 20 rise from sub levels 1 and 2, while the interval drops to 3.0
		// and the count rises to 4.
		return 105.0f;
	}

	@Override
	public float getWarningTime() {
		return 20.0f;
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

}
