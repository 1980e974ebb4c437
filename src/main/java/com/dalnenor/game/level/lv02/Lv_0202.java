/*
 * Gives the same settings as Lv_0201 with a denser grid and different constructor arguments.
 * Constants come from the getters, getFormation writes 14 cells of the passed grid, and getFree
 * adds nothing.
 */
package com.dalnenor.game.level.lv02;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.element.Invader;
import com.dalnenor.game.obj.enemy.element.Ufo;

import java.util.ArrayList;

public class Lv_0202 extends AbsLevel {

	@Override
	public float getMaxTime() {
		return 60f;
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
		aliens[4][1] = new Ufo(0f, 0f, 8, AbstractAlien.State.Formation);
		aliens[4][4] = new Ufo(0f, 0f, 8, AbstractAlien.State.Formation);
		
		aliens[3][0] = new Invader(0f, 0f, 1, 1, AbstractAlien.State.Formation);
		aliens[3][1] = new Invader(0f, 0f, 1, 1, AbstractAlien.State.Formation);
		aliens[3][2] = new Invader(0f, 0f, 1, 1, AbstractAlien.State.Formation);
		aliens[3][3] = new Invader(0f, 0f, 1, 1, AbstractAlien.State.Formation);
		aliens[3][4] = new Invader(0f, 0f, 1, 1, AbstractAlien.State.Formation);
		aliens[3][5] = new Invader(0f, 0f, 1, 1, AbstractAlien.State.Formation);

		// The fourth Invader argument alternates within the row: the outer cells [2][1] and [2][4]
		// take 0 and the inner two take 1, unlike row 3, which uses 1 throughout.
		aliens[2][1] = new Invader(0f, 0f, 1, 0, AbstractAlien.State.Formation);
		aliens[2][2] = new Invader(0f, 0f, 1, 1, AbstractAlien.State.Formation);
		aliens[2][3] = new Invader(0f, 0f, 1, 1, AbstractAlien.State.Formation);
		aliens[2][4] = new Invader(0f, 0f, 1, 0, AbstractAlien.State.Formation);
		
		// Row 1 holds only columns 1 and 4, and each of them takes 0.
		aliens[1][1] = new Invader(0f, 0f, 1, 0, AbstractAlien.State.Formation);
		aliens[1][4] = new Invader(0f, 0f, 1, 0, AbstractAlien.State.Formation);
	}

	@Override
	public void getFree(ArrayList<AbstractAlien> aliens) {
	}
}
