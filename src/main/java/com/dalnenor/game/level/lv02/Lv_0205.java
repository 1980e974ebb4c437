/*
 * Fills the grid with 20 aliens and, unlike the earlier levels, also appends Invader in the
 * Standby state through getFree. The getFree objects draw their first constructor argument from
 * the shared random source Info.rand, so repeated calls give different values. Every other value
 * is a fixed constant.
 */
package com.dalnenor.game.level.lv02;

import com.dalnenor.fw.Info;
import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.element.Invader;
import com.dalnenor.game.obj.enemy.element.Ufo;

import java.util.ArrayList;

public class Lv_0205 extends AbsLevel {

	@Override
	public float getMaxTime() {
		// Set to 120, double Lv_0201's 60. The warning time below grows to 20.
		return 120f;
	}

	@Override
	public float getIntervalCoolTime() {
		return 3.5f;
	}

	@Override
	public float getWarningTime() {
		return 20f;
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
	public void getFormation(AbstractAlien[][] aliens) {
		// Row 4 holds four Ufo instead of two: the outer columns take 10 and the inner columns 2
		// and 3 take 11.
		aliens[4][0] = new Ufo(0f, 0f, 10, AbstractAlien.State.Formation);
		aliens[4][2] = new Ufo(0f, 0f, 11, AbstractAlien.State.Formation);
		aliens[4][3] = new Ufo(0f, 0f, 11, AbstractAlien.State.Formation);
		aliens[4][5] = new Ufo(0f, 0f, 10, AbstractAlien.State.Formation);
		
		aliens[3][0] = new Invader(0f, 0f, 1, 4, AbstractAlien.State.Formation);
		aliens[3][1] = new Invader(0f, 0f, 1, 4, AbstractAlien.State.Formation);
		aliens[3][2] = new Invader(0f, 0f, 1, 4, AbstractAlien.State.Formation);
		aliens[3][3] = new Invader(0f, 0f, 1, 4, AbstractAlien.State.Formation);
		aliens[3][4] = new Invader(0f, 0f, 1, 4, AbstractAlien.State.Formation);
		aliens[3][5] = new Invader(0f, 0f, 1, 4, AbstractAlien.State.Formation);

		// Row 2 leaves columns 1 and 4 empty. The outer cells take 4 and the inner cells take 3.
		aliens[2][0] = new Invader(0f, 0f, 1, 4, AbstractAlien.State.Formation);
		aliens[2][2] = new Invader(0f, 0f, 1, 3, AbstractAlien.State.Formation);
		aliens[2][3] = new Invader(0f, 0f, 1, 3, AbstractAlien.State.Formation);
		aliens[2][5] = new Invader(0f, 0f, 1, 4, AbstractAlien.State.Formation);
		
		aliens[1][0] = new Invader(0f, 0f, 1, 3, AbstractAlien.State.Formation);
		aliens[1][1] = new Invader(0f, 0f, 1, 3, AbstractAlien.State.Formation);
		// In row 1 the centre columns 2 and 3 take 2 and the rest take 3.
		aliens[1][2] = new Invader(0f, 0f, 1, 2, AbstractAlien.State.Formation);
		aliens[1][3] = new Invader(0f, 0f, 1, 2, AbstractAlien.State.Formation);
		aliens[1][4] = new Invader(0f, 0f, 1, 3, AbstractAlien.State.Formation);
		aliens[1][5] = new Invader(0f, 0f, 1, 3, AbstractAlien.State.Formation);
	}

	@Override
	public void getFree(ArrayList<AbstractAlien> aliens) {
		// Each call appends four new Invader in the order shown, alternating two bases. With
		// nextInt(3) returning 0 to 2, the first argument is 4 to 6 here and 1 to 3 on the next
		// line; for example, a draw of 2 gives 6f. The second argument is fixed at 15f, and the
		// third argument is 0 instead of the formation's 1.
		aliens.add(new Invader(4f + Info.rand.nextInt(3), 15f, 0, 3, AbstractAlien.State.Standby));
		aliens.add(new Invader(1f + Info.rand.nextInt(3), 15f, 0, 3, AbstractAlien.State.Standby));
		aliens.add(new Invader(4f + Info.rand.nextInt(3), 15f, 0, 3, AbstractAlien.State.Standby));
		aliens.add(new Invader(1f + Info.rand.nextInt(3), 15f, 0, 3, AbstractAlien.State.Standby));
	}
}
