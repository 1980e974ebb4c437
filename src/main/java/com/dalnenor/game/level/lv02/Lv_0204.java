/*
 * Tightens every timing constant against the earlier levels in this package and raises the free
 * cap to 3. getFormation writes 16 cells, and getFree appends nothing.
 */
package com.dalnenor.game.level.lv02;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.element.Invader;
import com.dalnenor.game.obj.enemy.element.Ufo;

import java.util.ArrayList;

public class Lv_0204 extends AbsLevel {

	@Override
	public float getMaxTime() {
		return 90f;
	}

	@Override
	public float getIntervalCoolTime() {
		// At 3.5, this is the first value in the package below 4. The warning time below also
		// grows from 10 to 15.
		return 3.5f;
	}

	@Override
	public float getWarningTime() {
		return 15f;
	}

	@Override
	public int getMaxFreeCount() {
		// Set to 3 here, up from 2.
		return 3;
	}

	@Override
	public boolean isGeneralAttack() {
		return false;
	}

	@Override
	public void getFormation(AbstractAlien[][] aliens) {
		aliens[4][1] = new Ufo(0f, 0f, 10, AbstractAlien.State.Formation);
		aliens[4][4] = new Ufo(0f, 0f, 10, AbstractAlien.State.Formation);
		
		// Row 3 spans all six columns, each with 3 as the fourth argument, the highest so far in
		// this package.
		aliens[3][0] = new Invader(0f, 0f, 1, 3, AbstractAlien.State.Formation);
		aliens[3][1] = new Invader(0f, 0f, 1, 3, AbstractAlien.State.Formation);
		aliens[3][2] = new Invader(0f, 0f, 1, 3, AbstractAlien.State.Formation);
		aliens[3][3] = new Invader(0f, 0f, 1, 3, AbstractAlien.State.Formation);
		aliens[3][4] = new Invader(0f, 0f, 1, 3, AbstractAlien.State.Formation);
		aliens[3][5] = new Invader(0f, 0f, 1, 3, AbstractAlien.State.Formation);

		// Row 2 is sparse, with only columns 1 and 4 filled.
		aliens[2][1] = new Invader(0f, 0f, 1, 2, AbstractAlien.State.Formation);
		aliens[2][4] = new Invader(0f, 0f, 1, 2, AbstractAlien.State.Formation);
		
		aliens[1][0] = new Invader(0f, 0f, 1, 2, AbstractAlien.State.Formation);
		// Columns 1 and 4 of row 1 take 1, while the other four columns take 2.
		aliens[1][1] = new Invader(0f, 0f, 1, 1, AbstractAlien.State.Formation);
		aliens[1][2] = new Invader(0f, 0f, 1, 2, AbstractAlien.State.Formation);
		aliens[1][3] = new Invader(0f, 0f, 1, 2, AbstractAlien.State.Formation);
		aliens[1][4] = new Invader(0f, 0f, 1, 1, AbstractAlien.State.Formation);
		aliens[1][5] = new Invader(0f, 0f, 1, 2, AbstractAlien.State.Formation);
	}

	@Override
	public void getFree(ArrayList<AbstractAlien> aliens) {
	}
}
