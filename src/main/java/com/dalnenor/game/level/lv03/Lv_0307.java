/*
 * Supplies one fixed layout for a level. getFormation writes Ufo and Invader objects into fixed
 * cells of a grid the caller supplies. getFree appends six Standby invaders, with randomized x
 * positions, to a list the caller supplies. The remaining overrides return constant tuning
 * numbers. Neither fill method clears or resizes what it is given, so any grid cell left unset
 * keeps whatever it already held.
 */
package com.dalnenor.game.level.lv03;

import com.dalnenor.fw.Info;
import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.AbstractAlien.State;
import com.dalnenor.game.obj.enemy.element.Invader;
import com.dalnenor.game.obj.enemy.element.Ufo;

import java.util.ArrayList;

/**
 * <h1>sub level 7</h1>
 */
public class Lv_0307 extends AbsLevel {

	@Override
	public void getFormation(AbstractAlien[][] formation) {
		// Row 4 holds only Ufo objects, in columns 0, 2, 3 and 5, and leaves columns 1 and 4
		// unset. Every formation entry is built at 0,0 in State.Formation, so only its grid index
		// tells where it sits.
		formation[4][0] = new Ufo(0.0f, 0.0f, 18, State.Formation);
		formation[4][2] = new Ufo(0.0f, 0.0f, 18, State.Formation);
		formation[4][3] = new Ufo(0.0f, 0.0f, 18, State.Formation);
		formation[4][5] = new Ufo(0.0f, 0.0f, 18, State.Formation);

		formation[3][0] = new Invader(0.0f, 0.0f, 2, 2, State.Formation);
		formation[3][1] = new Invader(0.0f, 0.0f, 2, 2, State.Formation);
		formation[3][2] = new Invader(0.0f, 0.0f, 2, 2, State.Formation);
		formation[3][3] = new Invader(0.0f, 0.0f, 2, 2, State.Formation);
		formation[3][4] = new Invader(0.0f, 0.0f, 2, 2, State.Formation);
		formation[3][5] = new Invader(0.0f, 0.0f, 2, 2, State.Formation);

		// Columns 0 and 5 of row 2 take different Invader arguments from the four middle cells,
		// which keeps the row mirrored left to right.
		formation[2][0] = new Invader(0.0f, 0.0f, 1, 6, State.Formation);
		formation[2][1] = new Invader(0.0f, 0.0f, 2, 2, State.Formation);
		formation[2][2] = new Invader(0.0f, 0.0f, 2, 2, State.Formation);
		formation[2][3] = new Invader(0.0f, 0.0f, 2, 2, State.Formation);
		formation[2][4] = new Invader(0.0f, 0.0f, 2, 2, State.Formation);
		formation[2][5] = new Invader(0.0f, 0.0f, 1, 6, State.Formation);

		formation[1][1] = new Invader(0.0f, 0.0f, 1, 6, State.Formation);
		formation[1][2] = new Invader(0.0f, 0.0f, 2, 1, State.Formation);
		formation[1][3] = new Invader(0.0f, 0.0f, 2, 1, State.Formation);
		formation[1][4] = new Invader(0.0f, 0.0f, 1, 6, State.Formation);

		// Row 0 fills only columns 1 to 4. That brings the formation to 24 entries: 4 Ufos and 20
		// Invaders.
		formation[0][1] = new Invader(0.0f, 0.0f, 0, 5, State.Formation);
		formation[0][2] = new Invader(0.0f, 0.0f, 0, 5, State.Formation);
		formation[0][3] = new Invader(0.0f, 0.0f, 0, 5, State.Formation);
		formation[0][4] = new Invader(0.0f, 0.0f, 0, 5, State.Formation);
	}

	@Override
	public void getFree(ArrayList<AbstractAlien> aliens) {
		// Entries are added in pairs. When nextInt(3) yields 0, 1 or 2, the first x is 4, 5 or 6
		// and the second is 1, 2 or 3, so the two ranges never overlap. Every free invader starts
		// at y 15 in Standby.
		aliens.add(new Invader(Info.rand.nextInt(3) + 4.0f, 15.0f, 0, 3, AbstractAlien.State.Standby));
		aliens.add(new Invader(Info.rand.nextInt(3) + 1.0f, 15.0f, 0, 3, AbstractAlien.State.Standby));

		aliens.add(new Invader(Info.rand.nextInt(3) + 4.0f, 15.0f, 0, 3, AbstractAlien.State.Standby));
		aliens.add(new Invader(Info.rand.nextInt(3) + 1.0f, 15.0f, 0, 3, AbstractAlien.State.Standby));

		aliens.add(new Invader(Info.rand.nextInt(3) + 4.0f, 15.0f, 0, 3, AbstractAlien.State.Standby));
		aliens.add(new Invader(Info.rand.nextInt(3) + 1.0f, 15.0f, 0, 3, AbstractAlien.State.Standby));
	}

	@Override
	public float getMaxTime() {
		// The constants here are 225, 20, 2.5, 5 and false. Sub level 8 raises the time to 260,
		// the interval to 3.0 and the count to 6.
		return 225.0f;
	}

	@Override
	public float getWarningTime() {
		return 20.0f;
	}

	@Override
	public float getIntervalCoolTime() {
		return 2.5f;
	}

	@Override
	public int getMaxFreeCount() {
		return 5;
	}

	@Override
	public boolean isGeneralAttack() {
		return false;
	}

}
