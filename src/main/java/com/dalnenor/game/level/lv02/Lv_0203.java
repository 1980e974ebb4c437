/*
 * Sets a longer time limit than Lv_0201 and Lv_0202 and keeps their other constants. getFormation
 * writes 14 cells, and getFree adds nothing.
 */
package com.dalnenor.game.level.lv02;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.element.Invader;
import com.dalnenor.game.obj.enemy.element.Ufo;

import java.util.ArrayList;

public class Lv_0203 extends AbsLevel {

	@Override
	public float getMaxTime() {
		// Raised to 75 from the 60 used by Lv_0201 and Lv_0202. The interval, warning, cap and
		// flag getters below are unchanged from those levels.
		return 75f;
	}

	@Override
	public float getIntervalCoolTime() {
		return 4f;
	}

	@Override
	public float getWarningTime() {
		return 10f;
	}

	@Override
	public int getMaxFreeCount() {
		return 2;
	}

	@Override
	public boolean isGeneralAttack() {
		return false;
	}

	@Override
	public void getFormation(AbstractAlien[][] aliens) {
		aliens[4][1] = new Ufo(0f, 0f, 9, AbstractAlien.State.Formation);
		aliens[4][4] = new Ufo(0f, 0f, 9, AbstractAlien.State.Formation);
		
		// Row 3 skips columns 1 and 4 and leaves those cells untouched. Each Invader set here
		// takes 2 as its fourth argument.
		aliens[3][0] = new Invader(0f, 0f, 1, 2, AbstractAlien.State.Formation);
		aliens[3][2] = new Invader(0f, 0f, 1, 2, AbstractAlien.State.Formation);
		aliens[3][3] = new Invader(0f, 0f, 1, 2, AbstractAlien.State.Formation);
		aliens[3][5] = new Invader(0f, 0f, 1, 2, AbstractAlien.State.Formation);

		aliens[2][1] = new Invader(0f, 0f, 1, 2, AbstractAlien.State.Formation);
		// In row 2 the inner columns 2 and 3 take 1, while the outer columns 1 and 4 take 2.
		aliens[2][2] = new Invader(0f, 0f, 1, 1, AbstractAlien.State.Formation);
		aliens[2][3] = new Invader(0f, 0f, 1, 1, AbstractAlien.State.Formation);
		aliens[2][4] = new Invader(0f, 0f, 1, 2, AbstractAlien.State.Formation);
		
		aliens[1][0] = new Invader(0f, 0f, 1, 1, AbstractAlien.State.Formation);
		// Row 1 mirrors the row above in reverse: the outer cells take 1 and the inner cells take
		// 0.
		aliens[1][2] = new Invader(0f, 0f, 1, 0, AbstractAlien.State.Formation);
		aliens[1][3] = new Invader(0f, 0f, 1, 0, AbstractAlien.State.Formation);
		aliens[1][5] = new Invader(0f, 0f, 1, 1, AbstractAlien.State.Formation);
	}

	@Override
	public void getFree(ArrayList<AbstractAlien> aliens) {
	}
}
