/*
 * Describes a level built from a fixed formation alone: getFormation places fourteen aliens in the
 * caller's grid, getFree adds nothing, and the other overrides return constants.
 */
package com.dalnenor.game.level.lv03;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.element.Invader;
import com.dalnenor.game.obj.enemy.element.Ufo;

import java.util.ArrayList;

import static com.dalnenor.game.obj.enemy.AbstractAlien.State.Formation;

public class Lv_0301 extends AbsLevel {

	@Override
	public void getFormation(AbstractAlien[][] aliens) {
		// Columns 0 and 5 are used in rows 1 and 2, so the grid needs at least 5 rows and 6
		// columns; unnamed cells stay as the caller set them.
		aliens[4][1] = new Ufo(0, 0, 14, Formation);
		aliens[4][4] = new Ufo(0, 0, 14, Formation);
		aliens[3][1] = new Invader(0, 0, 2, 0, Formation);
		aliens[3][2] = new Invader(0, 0, 2, 0, Formation);
		aliens[3][3] = new Invader(0, 0, 2, 0, Formation);
		aliens[3][4] = new Invader(0, 0, 2, 0, Formation);
		aliens[2][0] = new Invader(0, 0, 1, 4, Formation);
		aliens[2][1] = new Invader(0, 0, 1, 4, Formation);
		aliens[2][2] = new Invader(0, 0, 1, 4, Formation);
		aliens[2][3] = new Invader(0, 0, 1, 4, Formation);
		aliens[2][4] = new Invader(0, 0, 1, 4, Formation);
		aliens[2][5] = new Invader(0, 0, 1, 4, Formation);
		// Row 1 fills only its two outer cells, leaving columns 1 to 4 untouched.
		aliens[1][0] = new Invader(0, 0, 0, 3, Formation);
		aliens[1][5] = new Invader(0, 0, 0, 3, Formation);
	}

	/**
	 * The empty body leaves out unchanged, so this level supplies no Standby aliens.
	 */
	@Override
	public void getFree(ArrayList<AbstractAlien> out) {

	}

	@Override
	public boolean isGeneralAttack() {
		return false;
	}

	@Override
	public float getMaxTime() {
		return 90;
	}

	@Override
	public float getWarningTime() {
		return 15;
	}

	@Override
	public int getMaxFreeCount() {
		return 2;
	}

	@Override
	public float getIntervalCoolTime() {
		return 4;
	}

}
