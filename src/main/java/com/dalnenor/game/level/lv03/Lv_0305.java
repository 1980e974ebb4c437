/*
 * Describes a level whose twenty-cell formation reaches every row from 0 to 4. getFree appends six
 * Standby aliens, and the remaining overrides return constants, including a fractional interval of
 * 2.5f.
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

public class Lv_0305 extends AbsLevel {

	@Override
	public void getFormation(AbstractAlien[][] aliens) {
		// Row 4 places Ufo objects at columns 0, 2, 3 and 5, with 16 on the outside and 17 inside,
		// leaving columns 1 and 4 untouched.
		aliens[4][0] = new Ufo(0, 0, 16, Formation);
		aliens[4][2] = new Ufo(0, 0, 17, Formation);
		aliens[4][3] = new Ufo(0, 0, 17, Formation);
		aliens[4][5] = new Ufo(0, 0, 16, Formation);
		// Row 3 fills only the two cells at each edge, all with (2, 2).
		aliens[3][0] = new Invader(0, 0, 2, 2, Formation);
		aliens[3][1] = new Invader(0, 0, 2, 2, Formation);
		aliens[3][4] = new Invader(0, 0, 2, 2, Formation);
		aliens[3][5] = new Invader(0, 0, 2, 2, Formation);
		// Row 2 keeps (2, 2) at its edges and (2, 1) in columns 1 to 4.
		aliens[2][0] = new Invader(0, 0, 2, 2, Formation);
		aliens[2][1] = new Invader(0, 0, 2, 1, Formation);
		aliens[2][2] = new Invader(0, 0, 2, 1, Formation);
		aliens[2][3] = new Invader(0, 0, 2, 1, Formation);
		aliens[2][4] = new Invader(0, 0, 2, 1, Formation);
		aliens[2][5] = new Invader(0, 0, 2, 2, Formation);
		aliens[1][1] = new Invader(0, 0, 2, 1, Formation);
		aliens[1][2] = new Invader(0, 0, 2, 1, Formation);
		aliens[1][3] = new Invader(0, 0, 2, 1, Formation);
		aliens[1][4] = new Invader(0, 0, 2, 1, Formation);
		// Among the levels here only this one writes row 0; rows 0 to 4 and columns 0 to 5 are all
		// reached, so the grid must be at least 5 by 6.
		aliens[0][2] = new Invader(0, 0, 2, 0, Formation);
		aliens[0][3] = new Invader(0, 0, 2, 0, Formation);
	}

	@Override
	public void getFree(ArrayList<AbstractAlien> out) {
		// Alternates the + 4 and + 1 offsets as the other levels do, with a (0, 5) pair between
		// two (1, 6) pairs.
		out.add(new Invader(Info.rand.nextInt(3) + 4, 15, 1, 6, Standby));
		out.add(new Invader(Info.rand.nextInt(3) + 1, 15, 1, 6, Standby));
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
		return 150;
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
		return 2.5f;
	}

}
