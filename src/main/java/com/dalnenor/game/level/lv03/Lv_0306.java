/*
 * Sets up a level with a ten-cell formation and a nine-entry free list that mixes Invader and Ufo
 * objects. It is the only level in this group whose isGeneralAttack returns true.
 */
package com.dalnenor.game.level.lv03;

import com.dalnenor.fw.Info;
import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.element.Invader;
import com.dalnenor.game.obj.enemy.element.Ufo;

import java.util.ArrayList;

import static com.dalnenor.game.obj.enemy.AbstractAlien.State.Formation;
import static com.dalnenor.game.obj.enemy.AbstractAlien.State.Standby;

public class Lv_0306 extends AbsLevel {

	@Override
	public void getFormation(AbstractAlien[][] aliens) {
		aliens[4][1] = new Ufo(0, 0, 18, Formation);
		aliens[4][4] = new Ufo(0, 0, 18, Formation);
		// Rows 2 and 3 use only columns 1 to 4, so a 5 by 5 grid is enough here.
		aliens[3][1] = new Invader(0, 0, 2, 2, Formation);
		aliens[3][2] = new Invader(0, 0, 2, 2, Formation);
		aliens[3][3] = new Invader(0, 0, 2, 2, Formation);
		aliens[3][4] = new Invader(0, 0, 2, 2, Formation);
		aliens[2][1] = new Invader(0, 0, 2, 2, Formation);
		aliens[2][2] = new Invader(0, 0, 2, 2, Formation);
		aliens[2][3] = new Invader(0, 0, 2, 2, Formation);
		aliens[2][4] = new Invader(0, 0, 2, 2, Formation);
	}

	@Override
	public void getFree(ArrayList<AbstractAlien> out) {
		// Nine entries come in three groups of Invader, Invader, Ufo; each Ufo draws its first
		// argument from nextInt(7) + 1, which is 1 to 7 under java.util.Random, and its third
		// argument rises 6, 13, 18 across the groups.
		out.add(new Invader(Info.rand.nextInt(3) + 4, 15, 1, 5, Standby));
		out.add(new Invader(Info.rand.nextInt(3) + 1, 15, 1, 6, Standby));
		out.add(new Ufo(Info.rand.nextInt(7) + 1, 15, 6, Standby));
		out.add(new Invader(Info.rand.nextInt(3) + 4, 15, 0, 4, Standby));
		out.add(new Invader(Info.rand.nextInt(3) + 1, 15, 0, 5, Standby));
		out.add(new Ufo(Info.rand.nextInt(7) + 1, 15, 13, Standby));
		out.add(new Invader(Info.rand.nextInt(3) + 4, 15, 2, 2, Standby));
		out.add(new Invader(Info.rand.nextInt(3) + 1, 15, 2, 2, Standby));
		out.add(new Ufo(Info.rand.nextInt(7) + 1, 15, 18, Standby));
	}

	@Override
	public boolean isGeneralAttack() {
		return true;
	}

	@Override
	public float getMaxTime() {
		return 195;
	}

	@Override
	public float getWarningTime() {
		return 20;
	}

	@Override
	public int getMaxFreeCount() {
		return 5;
	}

	@Override
	public float getIntervalCoolTime() {
		// 1.5f is the smallest interval value among the levels shown.
		return 1.5f;
	}

}
