/*
 * Builds a smaller formation than sub level 7 and a larger, mixed free pool. getFormation fills
 * columns 1 to 4 of rows 1 to 3 with Invaders and places two Ufos on row 4. getFree appends
 * thirteen Standby entries of three kinds: Ufo, Invader and one UfoBig. The constant getters set a
 * longer time limit and a longer interval than sub level 7.
 */
package com.dalnenor.game.level.lv03;

import com.dalnenor.fw.Info;
import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.AbstractAlien.State;
import com.dalnenor.game.obj.enemy.element.Invader;
import com.dalnenor.game.obj.enemy.element.Ufo;
import com.dalnenor.game.obj.enemy.element.UfoBig;

import java.util.ArrayList;

/**
 * <h1>sub level 8</h1>
 */
public class Lv_0308 extends AbsLevel {

	@Override
	public void getFormation(AbstractAlien[][] formation) {
		// Only columns 1 and 4 of row 4 get a Ufo, and rows 1 to 3 use only columns 1 to 4.
		// Columns 0 and 5, and all of row 0, are left unset, giving 14 entries.
		formation[4][1] = new Ufo(0.0f, 0.0f, 18, State.Formation);
		formation[4][4] = new Ufo(0.0f, 0.0f, 18, State.Formation);

		formation[3][1] = new Invader(0.0f, 0.0f, 2, 2, State.Formation);
		formation[3][2] = new Invader(0.0f, 0.0f, 2, 2, State.Formation);
		formation[3][3] = new Invader(0.0f, 0.0f, 2, 2, State.Formation);
		formation[3][4] = new Invader(0.0f, 0.0f, 2, 2, State.Formation);

		formation[2][1] = new Invader(0.0f, 0.0f, 2, 2, State.Formation);
		formation[2][2] = new Invader(0.0f, 0.0f, 2, 2, State.Formation);
		formation[2][3] = new Invader(0.0f, 0.0f, 2, 2, State.Formation);
		formation[2][4] = new Invader(0.0f, 0.0f, 2, 2, State.Formation);

		formation[1][1] = new Invader(0.0f, 0.0f, 2, 1, State.Formation);
		formation[1][2] = new Invader(0.0f, 0.0f, 2, 1, State.Formation);
		formation[1][3] = new Invader(0.0f, 0.0f, 2, 1, State.Formation);
		formation[1][4] = new Invader(0.0f, 0.0f, 2, 1, State.Formation);
	}

	@Override
	public void getFree(ArrayList<AbstractAlien> aliens) {
		// Ufo and UfoBig entries draw x from nextInt(7) + 1, which gives 1 to 7 when nextInt(7)
		// yields 0 to 6. That is a wider spread than the paired Invaders, which keep the 4–6 and
		// 1–3 split.
		aliens.add(new Ufo(Info.rand.nextInt(7) + 1.0f, 15.0f, 6, AbstractAlien.State.Standby));
		aliens.add(new Invader(Info.rand.nextInt(3) + 4.0f, 15.0f, 2, 1, AbstractAlien.State.Standby));
		aliens.add(new Invader(Info.rand.nextInt(3) + 1.0f, 15.0f, 2, 1, AbstractAlien.State.Standby));

		// The two Ufo entries differ only in their third argument: 13 here and 6 above.
		aliens.add(new Ufo(Info.rand.nextInt(7) + 1.0f, 15.0f, 13, AbstractAlien.State.Standby));
		aliens.add(new Invader(Info.rand.nextInt(3) + 4.0f, 15.0f, 2, 1, AbstractAlien.State.Standby));
		aliens.add(new Invader(Info.rand.nextInt(3) + 1.0f, 15.0f, 2, 1, AbstractAlien.State.Standby));

		// The single UfoBig is added after six earlier entries, so it sits in the middle of the
		// list order.
		aliens.add(new UfoBig(Info.rand.nextInt(7) + 1.0f, 15.0f, 2, AbstractAlien.State.Standby));

		aliens.add(new Invader(Info.rand.nextInt(3) + 4.0f, 15.0f, 2, 2, AbstractAlien.State.Standby));
		aliens.add(new Invader(Info.rand.nextInt(3) + 1.0f, 15.0f, 2, 2, AbstractAlien.State.Standby));

		// The last four alternate the argument pairs 1,5 and 1,6 while keeping the high/low x
		// alternation of the pairs above.
		aliens.add(new Invader(Info.rand.nextInt(3) + 4.0f, 15.0f, 1, 5, AbstractAlien.State.Standby));
		aliens.add(new Invader(Info.rand.nextInt(3) + 1.0f, 15.0f, 1, 6, AbstractAlien.State.Standby));
		aliens.add(new Invader(Info.rand.nextInt(3) + 4.0f, 15.0f, 1, 5, AbstractAlien.State.Standby));
		aliens.add(new Invader(Info.rand.nextInt(3) + 1.0f, 15.0f, 1, 6, AbstractAlien.State.Standby));
	}

	@Override
	public float getMaxTime() {
		// Returns 260, against 225 in sub level 7; the warning time stays at 20.
		return 260.0f;
	}

	@Override
	public float getWarningTime() {
		return 20.0f;
	}

	@Override
	public float getIntervalCoolTime() {
		return 3.0f;
	}

	@Override
	public int getMaxFreeCount() {
		// Raised from 5 in sub level 7.
		return 6;
	}

	@Override
	public boolean isGeneralAttack() {
		return false;
	}

}
