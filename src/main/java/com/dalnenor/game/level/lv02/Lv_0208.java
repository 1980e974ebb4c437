/*
 * Supplies one level's setup to AbsLevel. getFormation writes aliens in the Formation state into
 * fixed cells of a grid the caller passes in. getFree appends Standby aliens whose first argument
 * is partly random. The other overrides return constants, and no fields are kept, so each call
 * builds new objects.
 */
package com.dalnenor.game.level.lv02;

import com.dalnenor.fw.Info;
import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.element.Invader;
import com.dalnenor.game.obj.enemy.element.Ufo;
import com.dalnenor.game.obj.enemy.element.UfoBig;

import java.util.ArrayList;

import static com.dalnenor.game.obj.enemy.AbstractAlien.State.Formation;
import static com.dalnenor.game.obj.enemy.AbstractAlien.State.Standby;

public class Lv_0208 extends AbsLevel {

	@Override
	public void getFormation(AbstractAlien[][] aliens) {
		// Only rows 1 to 4 and columns 1 to 4 are written, so a 5 by 5 grid is enough; cells not
		// named keep whatever the caller put there.
		aliens[4][1] = new Ufo(0, 0, 13, Formation);
		aliens[4][4] = new Ufo(0, 0, 13, Formation);
		aliens[3][1] = new Invader(0, 0, 1, 6, Formation);
		aliens[3][2] = new Invader(0, 0, 1, 6, Formation);
		aliens[3][3] = new Invader(0, 0, 1, 6, Formation);
		aliens[3][4] = new Invader(0, 0, 1, 6, Formation);
		aliens[2][1] = new Invader(0, 0, 1, 6, Formation);
		aliens[2][2] = new Invader(0, 0, 1, 6, Formation);
		aliens[2][3] = new Invader(0, 0, 1, 6, Formation);
		aliens[2][4] = new Invader(0, 0, 1, 6, Formation);
		aliens[1][1] = new Invader(0, 0, 1, 5, Formation);
		aliens[1][2] = new Invader(0, 0, 1, 5, Formation);
		aliens[1][3] = new Invader(0, 0, 1, 5, Formation);
		aliens[1][4] = new Invader(0, 0, 1, 5, Formation);
	}

	@Override
	public void getFree(ArrayList<AbstractAlien> out) {
		// Appends seven entries without clearing out; the + 4 and + 1 offsets alternate the first
		// argument between 4 to 6 and 1 to 3, taking nextInt(3) as 0 to 2 like java.util.Random.
		out.add(new Invader(Info.rand.nextInt(3) + 4, 15, 1, 4, Standby));
		out.add(new Invader(Info.rand.nextInt(3) + 1, 15, 1, 4, Standby));
		out.add(new Invader(Info.rand.nextInt(3) + 4, 15, 1, 4, Standby));
		out.add(new Invader(Info.rand.nextInt(3) + 1, 15, 1, 4, Standby));
		// The wider draw nextInt(7) + 1 gives 1 to 7 for this one entry.
		out.add(new UfoBig(Info.rand.nextInt(7) + 1, 15, 1, Standby));
		out.add(new Invader(Info.rand.nextInt(3) + 4, 15, 1, 4, Standby));
		out.add(new Invader(Info.rand.nextInt(3) + 1, 15, 1, 4, Standby));
	}

	@Override
	public boolean isGeneralAttack() {
		return false;
	}

	@Override
	public float getMaxTime() {
		return 260;
	}

	@Override
	public float getWarningTime() {
		return 20;
	}

	@Override
	public int getMaxFreeCount() {
		return 6;
	}

	@Override
	public float getIntervalCoolTime() {
		return 3;
	}

}
