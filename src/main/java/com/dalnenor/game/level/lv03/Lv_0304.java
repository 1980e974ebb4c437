/*
 * Sets up a level with an eighteen-cell formation, eight Standby aliens appended in getFree, and
 * constant timing and count values. getFormation only writes cells and getFree only appends, so
 * the caller owns both containers and decides when to call each.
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

public class Lv_0304 extends AbsLevel {

	@Override
	public void getFormation(AbstractAlien[][] aliens) {
		aliens[4][1] = new Ufo(0, 0, 16, Formation);
		aliens[4][4] = new Ufo(0, 0, 16, Formation);
		// Rows 3 and 1 are filled across all six columns, so the grid needs at least 5 rows and 6
		// columns.
		aliens[3][0] = new Invader(0, 0, 2, 1, Formation);
		aliens[3][1] = new Invader(0, 0, 2, 1, Formation);
		aliens[3][2] = new Invader(0, 0, 2, 1, Formation);
		aliens[3][3] = new Invader(0, 0, 2, 1, Formation);
		aliens[3][4] = new Invader(0, 0, 2, 1, Formation);
		aliens[3][5] = new Invader(0, 0, 2, 1, Formation);
		// Row 2 fills columns 0, 1, 4 and 5, leaving the middle columns 2 and 3 as the caller set
		// them.
		aliens[2][0] = new Invader(0, 0, 2, 1, Formation);
		aliens[2][1] = new Invader(0, 0, 2, 1, Formation);
		aliens[2][4] = new Invader(0, 0, 2, 1, Formation);
		aliens[2][5] = new Invader(0, 0, 2, 1, Formation);
		aliens[1][0] = new Invader(0, 0, 2, 0, Formation);
		aliens[1][1] = new Invader(0, 0, 2, 0, Formation);
		aliens[1][2] = new Invader(0, 0, 2, 0, Formation);
		aliens[1][3] = new Invader(0, 0, 2, 0, Formation);
		aliens[1][4] = new Invader(0, 0, 2, 0, Formation);
		aliens[1][5] = new Invader(0, 0, 2, 0, Formation);
	}

	@Override
	public void getFree(ArrayList<AbstractAlien> out) {
		// Eight entries are added in four pairs with the argument sets (0, 3), (1, 4), (0, 5), (1,
		// 6); within each pair the first argument comes from 4 to 6 and then 1 to 3, taking
		// nextInt(3) as 0 to 2 like java.util.Random.
		out.add(new Invader(Info.rand.nextInt(3) + 4, 15, 0, 3, Standby));
		out.add(new Invader(Info.rand.nextInt(3) + 1, 15, 0, 3, Standby));
		out.add(new Invader(Info.rand.nextInt(3) + 4, 15, 1, 4, Standby));
		out.add(new Invader(Info.rand.nextInt(3) + 1, 15, 1, 4, Standby));
		// The first four lines repeat Lv_0303's free list exactly, and these four extend it.
		out.add(new Invader(Info.rand.nextInt(3) + 4, 15, 0, 5, Standby));
		out.add(new Invader(Info.rand.nextInt(3) + 1, 15, 0, 5, Standby));
		out.add(new Invader(Info.rand.nextInt(3) + 4, 15, 1, 6, Standby));
		out.add(new Invader(Info.rand.nextInt(3) + 1, 15, 1, 6, Standby));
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
		return 4;
	}

	@Override
	public float getIntervalCoolTime() {
		return 3;
	}

}
