/*
 * Defines a level with a fourteen-cell formation and four Standby aliens appended by getFree. Its
 * other overrides return fixed values, with a max time of 75 and a warning time of 10 against 90
 * and 15 in Lv_0301 and Lv_0302.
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

public class Lv_0303 extends AbsLevel {

	@Override
	public void getFormation(AbstractAlien[][] aliens) {
		aliens[4][1] = new Ufo(0, 0, 16, Formation);
		aliens[4][4] = new Ufo(0, 0, 16, Formation);
		// Row 3 uses columns 0 and 5 but skips 1 and 4, so those two cells stay as the caller left
		// them.
		aliens[3][0] = new Invader(0, 0, 2, 1, Formation);
		aliens[3][2] = new Invader(0, 0, 2, 1, Formation);
		aliens[3][3] = new Invader(0, 0, 2, 1, Formation);
		aliens[3][5] = new Invader(0, 0, 2, 1, Formation);
		aliens[2][1] = new Invader(0, 0, 2, 0, Formation);
		aliens[2][2] = new Invader(0, 0, 2, 0, Formation);
		aliens[2][3] = new Invader(0, 0, 2, 0, Formation);
		aliens[2][4] = new Invader(0, 0, 2, 0, Formation);
		// Row 1 pairs (0, 5) on the outside with (1, 6) in the two middle cells.
		aliens[1][1] = new Invader(0, 0, 0, 5, Formation);
		aliens[1][2] = new Invader(0, 0, 1, 6, Formation);
		aliens[1][3] = new Invader(0, 0, 1, 6, Formation);
		aliens[1][4] = new Invader(0, 0, 0, 5, Formation);
	}

	@Override
	public void getFree(ArrayList<AbstractAlien> out) {
		// Each pair alternates + 4 and + 1 in the first argument, giving 4 to 6 then 1 to 3 if
		// nextInt(3) returns 0 to 2 as java.util.Random does; out is appended to, not cleared.
		out.add(new Invader(Info.rand.nextInt(3) + 4, 15, 0, 3, Standby));
		out.add(new Invader(Info.rand.nextInt(3) + 1, 15, 0, 3, Standby));
		out.add(new Invader(Info.rand.nextInt(3) + 4, 15, 1, 4, Standby));
		out.add(new Invader(Info.rand.nextInt(3) + 1, 15, 1, 4, Standby));
	}

	@Override
	public boolean isGeneralAttack() {
		return false;
	}

	@Override
	public float getMaxTime() {
		return 75;
	}

	@Override
	public float getWarningTime() {
		return 10;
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
