/*
 * Gives the longest time limit and shortest interval in this package, and raises the free cap to
 * 4. getFormation writes 18 cells, and getFree appends four Standby Invader with random first
 * arguments drawn from Info.rand.
 */
package com.dalnenor.game.level.lv02;

import com.dalnenor.fw.Info;
import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.element.Invader;
import com.dalnenor.game.obj.enemy.element.Ufo;

import java.util.ArrayList;

public class Lv_0207 extends AbsLevel {

	@Override
	public float getMaxTime() {
		// Set to 195, up from 150 in Lv_0206.
		return 195f;
	}

	@Override
	public float getIntervalCoolTime() {
		// The interval drops to 3, down from 3.5 in Lv_0204 through Lv_0206.
		return 3f;
	}

	@Override
	public float getWarningTime() {
		return 20f;
	}

	@Override
	public int getMaxFreeCount() {
		// The cap of 4 matches the number of objects getFree appends below.
		return 4;
	}

	@Override
	public boolean isGeneralAttack() {
		return false;
	}

	@Override
	public void getFormation(AbstractAlien[][] aliens) {
		aliens[4][0] = new Ufo(0f, 0f, 12, AbstractAlien.State.Formation);
		// The inner Ufo at columns 2 and 3 take 13 and the outer ones take 12, following the same
		// layout as Lv_0205's row 4.
		aliens[4][2] = new Ufo(0f, 0f, 13, AbstractAlien.State.Formation);
		aliens[4][3] = new Ufo(0f, 0f, 13, AbstractAlien.State.Formation);
		aliens[4][5] = new Ufo(0f, 0f, 12, AbstractAlien.State.Formation);
		
		aliens[3][0] = new Invader(0f, 0f, 1, 6, AbstractAlien.State.Formation);
		aliens[3][1] = new Invader(0f, 0f, 1, 6, AbstractAlien.State.Formation);
		aliens[3][2] = new Invader(0f, 0f, 1, 6, AbstractAlien.State.Formation);
		aliens[3][3] = new Invader(0f, 0f, 1, 6, AbstractAlien.State.Formation);
		aliens[3][4] = new Invader(0f, 0f, 1, 6, AbstractAlien.State.Formation);
		aliens[3][5] = new Invader(0f, 0f, 1, 6, AbstractAlien.State.Formation);

		// Row 2 mixes values: columns 1 and 4 take 6, matching row 3, and the rest take 5.
		aliens[2][0] = new Invader(0f, 0f, 1, 5, AbstractAlien.State.Formation);
		aliens[2][1] = new Invader(0f, 0f, 1, 6, AbstractAlien.State.Formation);
		aliens[2][2] = new Invader(0f, 0f, 1, 5, AbstractAlien.State.Formation);
		aliens[2][3] = new Invader(0f, 0f, 1, 5, AbstractAlien.State.Formation);
		aliens[2][4] = new Invader(0f, 0f, 1, 6, AbstractAlien.State.Formation);
		aliens[2][5] = new Invader(0f, 0f, 1, 5, AbstractAlien.State.Formation);

		aliens[1][1] = new Invader(0f, 0f, 1, 5, AbstractAlien.State.Formation);
		aliens[1][4] = new Invader(0f, 0f, 1, 5, AbstractAlien.State.Formation);
	}

	@Override
	public void getFree(ArrayList<AbstractAlien> aliens) {
		// Identical to the first, second, fourth and fifth entries of Lv_0206's list, without its
		// Ufo. The pairs alternate first arguments of 4 to 6 and 1 to 3, with fourth arguments 4
		// and 5.
		aliens.add(new Invader(4f + Info.rand.nextInt(3), 15f, 0, 4, AbstractAlien.State.Standby));
		aliens.add(new Invader(1f + Info.rand.nextInt(3), 15f, 0, 5, AbstractAlien.State.Standby));
		aliens.add(new Invader(4f + Info.rand.nextInt(3), 15f, 0, 4, AbstractAlien.State.Standby));
		aliens.add(new Invader(1f + Info.rand.nextInt(3), 15f, 0, 5, AbstractAlien.State.Standby));
	}
}
