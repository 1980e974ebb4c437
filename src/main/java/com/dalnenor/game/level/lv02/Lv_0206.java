/*
 * Keeps Lv_0205's interval, warning and cap, and raises the time limit to 150. getFormation writes
 * 16 cells, and getFree appends eight Standby objects: six Invader and two Ufo. The random draws
 * on Info.rand advance the shared generator on each call.
 */
package com.dalnenor.game.level.lv02;

import com.dalnenor.fw.Info;
import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.element.Invader;
import com.dalnenor.game.obj.enemy.element.Ufo;

import java.util.ArrayList;

public class Lv_0206 extends AbsLevel {

	@Override
	public float getMaxTime() {
		// Set to 150, up from Lv_0205's 120.
		return 150f;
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
		// Only two Ufo sit in row 4 here, both taking 12.
		aliens[4][1] = new Ufo(0f, 0f, 12, AbstractAlien.State.Formation);
		aliens[4][4] = new Ufo(0f, 0f, 12, AbstractAlien.State.Formation);
		
		aliens[3][1] = new Invader(0f, 0f, 1, 5, AbstractAlien.State.Formation);
		aliens[3][2] = new Invader(0f, 0f, 1, 5, AbstractAlien.State.Formation);
		aliens[3][3] = new Invader(0f, 0f, 1, 5, AbstractAlien.State.Formation);
		aliens[3][4] = new Invader(0f, 0f, 1, 5, AbstractAlien.State.Formation);

		// Row 2 is now the full-width row, all at 4. Row 3 above covers only columns 1 to 4, at 5.
		aliens[2][0] = new Invader(0f, 0f, 1, 4, AbstractAlien.State.Formation);
		aliens[2][1] = new Invader(0f, 0f, 1, 4, AbstractAlien.State.Formation);
		aliens[2][2] = new Invader(0f, 0f, 1, 4, AbstractAlien.State.Formation);
		aliens[2][3] = new Invader(0f, 0f, 1, 4, AbstractAlien.State.Formation);
		aliens[2][4] = new Invader(0f, 0f, 1, 4, AbstractAlien.State.Formation);
		aliens[2][5] = new Invader(0f, 0f, 1, 4, AbstractAlien.State.Formation);

		// Row 1 leaves the centre columns 2 and 3 empty.
		aliens[1][0] = new Invader(0f, 0f, 1, 3, AbstractAlien.State.Formation);
		aliens[1][1] = new Invader(0f, 0f, 1, 3, AbstractAlien.State.Formation);
		aliens[1][4] = new Invader(0f, 0f, 1, 3, AbstractAlien.State.Formation);
		aliens[1][5] = new Invader(0f, 0f, 1, 3, AbstractAlien.State.Formation);
	}

	@Override
	public void getFree(ArrayList<AbstractAlien> aliens) {
		// The list repeats a three-item cycle: an Invader with fourth argument 4 and first
		// argument 4 to 6, an Invader with fourth argument 5 and first argument 1 to 3, then a
		// Ufo. The cycle runs two and a half times, so the last two entries are Invader.
		aliens.add(new Invader(4f + Info.rand.nextInt(3), 15f, 0, 4, AbstractAlien.State.Standby));
		aliens.add(new Invader(1f + Info.rand.nextInt(3), 15f, 0, 5, AbstractAlien.State.Standby));
		// The Ufo's spread is wider: 1 plus nextInt(7) gives 1 to 7, so a draw of 6 yields 7f. Its
		// third argument is 11, matching the inner Ufo of Lv_0205's formation.
		aliens.add(new Ufo(1f + Info.rand.nextInt(7), 15f, 11, AbstractAlien.State.Standby));
		aliens.add(new Invader(4f + Info.rand.nextInt(3), 15f, 0, 4, AbstractAlien.State.Standby));
		aliens.add(new Invader(1f + Info.rand.nextInt(3), 15f, 0, 5, AbstractAlien.State.Standby));
		aliens.add(new Ufo(1f + Info.rand.nextInt(7), 15f, 11, AbstractAlien.State.Standby));
		aliens.add(new Invader(4f + Info.rand.nextInt(3), 15f, 0, 4, AbstractAlien.State.Standby));
		aliens.add(new Invader(1f + Info.rand.nextInt(3), 15f, 0, 5, AbstractAlien.State.Standby));
	}
}
