/*
 * Defines a 20-entry formation and six free Standby invaders, built the same way as sub level 3
 * but with other argument pairs and a longer time limit. Row 3 is full, row 2 keeps only columns 1
 * and 4, row 1 spans columns 1 to 4 and row 0 is full. Every row is symmetric left to right.
 * getFree appends three pairs; each pair shares one argument set and takes split start columns.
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
 * <h1>sub level 4</h1>
 */
public class Lv_0404 extends AbsLevel {

	@Override
	public void getFormation(AbstractAlien[][] formation) {
		formation[4][1] = new Ufo(0.0f, 0.0f, 21, State.Formation);
		formation[4][4] = new Ufo(0.0f, 0.0f, 21, State.Formation);

		formation[3][0] = new Invader(0.0f, 0.0f, 3, 1, State.Formation);
		formation[3][1] = new Invader(0.0f, 0.0f, 3, 1, State.Formation);
		formation[3][2] = new Invader(0.0f, 0.0f, 3, 1, State.Formation);
		formation[3][3] = new Invader(0.0f, 0.0f, 3, 1, State.Formation);
		formation[3][4] = new Invader(0.0f, 0.0f, 3, 1, State.Formation);
		formation[3][5] = new Invader(0.0f, 0.0f, 3, 1, State.Formation);

		// Row 2 holds only two Invaders, at columns 1 and 4, leaving a hollow row between the full
		// row 3 and row 1.
		formation[2][1] = new Invader(0.0f, 0.0f, 3, 1, State.Formation);
		formation[2][4] = new Invader(0.0f, 0.0f, 3, 1, State.Formation);

		formation[1][1] = new Invader(0.0f, 0.0f, 2, 2, State.Formation);
		formation[1][2] = new Invader(0.0f, 0.0f, 2, 2, State.Formation);
		formation[1][3] = new Invader(0.0f, 0.0f, 2, 2, State.Formation);
		formation[1][4] = new Invader(0.0f, 0.0f, 2, 2, State.Formation);

		// Row 0 puts 0,5 Invaders at columns 1 and 4 and 1,6 Invaders in the other four columns,
		// so the row stays mirrored.
		formation[0][0] = new Invader(0.0f, 0.0f, 1, 6, State.Formation);
		formation[0][1] = new Invader(0.0f, 0.0f, 0, 5, State.Formation);
		formation[0][2] = new Invader(0.0f, 0.0f, 1, 6, State.Formation);
		formation[0][3] = new Invader(0.0f, 0.0f, 1, 6, State.Formation);
		formation[0][4] = new Invader(0.0f, 0.0f, 0, 5, State.Formation);
		formation[0][5] = new Invader(0.0f, 0.0f, 1, 6, State.Formation);
	}

	@Override
	public void getFree(ArrayList<AbstractAlien> aliens) {
		// The free pairs reuse the argument sets seen in the formation: 0,5, then 1,6, then 2,2.
		// For nextInt(3) values 0 to 2, the first of each pair starts at x 4 to 6 and the second
		// at 1 to 3.
		aliens.add(new Invader(Info.rand.nextInt(3) + 4.0f, 15.0f, 0, 5, AbstractAlien.State.Standby));
		aliens.add(new Invader(Info.rand.nextInt(3) + 1.0f, 15.0f, 0, 5, AbstractAlien.State.Standby));

		aliens.add(new Invader(Info.rand.nextInt(3) + 4.0f, 15.0f, 1, 6, AbstractAlien.State.Standby));
		aliens.add(new Invader(Info.rand.nextInt(3) + 1.0f, 15.0f, 1, 6, AbstractAlien.State.Standby));

		aliens.add(new Invader(Info.rand.nextInt(3) + 4.0f, 15.0f, 2, 2, AbstractAlien.State.Standby));
		aliens.add(new Invader(Info.rand.nextInt(3) + 1.0f, 15.0f, 2, 2, AbstractAlien.State.Standby));
	}

	@Override
	public float getMaxTime() {
		// 120 is the longest time limit in this group; the warning, interval and count match sub
		// level 3.
		return 120.0f;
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
