/*
 * Supplies fixed timing and count values for an AbsLevel and fills a caller-provided grid with two
 * Ufo and twelve Invader objects in State.Formation. getFree then appends seven State.Standby
 * objects, each with a first argument randomized through Info.rand.
 */
package com.dalnenor.game.level.lv01;

import com.dalnenor.fw.Info;
import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.AbstractAlien.State;
import com.dalnenor.game.obj.enemy.element.Invader;
import com.dalnenor.game.obj.enemy.element.Ufo;
import com.dalnenor.game.obj.enemy.element.UfoBig;

import java.util.ArrayList;

public class Lv_0108 extends AbsLevel {

	@Override
	public float getMaxTime() {
		return 195;
	}

	@Override
	public float getWarningTime() {
		return 20;
	}
	
	@Override
	public float getIntervalCoolTime() {
		return 3.0f;
	}
	
	@Override
	public int getMaxFreeCount() {
		return 6;
	}
	
	@Override
	public boolean isGeneralAttack() {
		return false;
	}

	@Override
	public void getFormation(AbstractAlien[][] pLevel) {
		// Every row uses only columns 1 to 4, but first index 4 still means pLevel needs at least
		// 5 rows.
		pLevel[4][1] = new Ufo(0, 0, 6, State.Formation);
		pLevel[4][4] = new Ufo(0, 0, 6, State.Formation);
		
		pLevel[3][1] = new Invader(0, 0, 0, 5, State.Formation);
		pLevel[3][2] = new Invader(0, 0, 0, 5, State.Formation);
		pLevel[3][3] = new Invader(0, 0, 0, 5, State.Formation);
		pLevel[3][4] = new Invader(0, 0, 0, 5, State.Formation);

		pLevel[2][1] = new Invader(0, 0, 0, 4, State.Formation);
		pLevel[2][2] = new Invader(0, 0, 0, 5, State.Formation);
		pLevel[2][3] = new Invader(0, 0, 0, 5, State.Formation);
		pLevel[2][4] = new Invader(0, 0, 0, 4, State.Formation);

		pLevel[1][1] = new Invader(0, 0, 0, 4, State.Formation);
		pLevel[1][2] = new Invader(0, 0, 0, 4, State.Formation);
		pLevel[1][3] = new Invader(0, 0, 0, 4, State.Formation);
		pLevel[1][4] = new Invader(0, 0, 0, 4, State.Formation);
	}

	/**
	 * Appends to the given list without clearing it: six Invader objects, each with fourth
	 * argument 3, and one UfoBig in fifth position. List order fixes where the UfoBig sits among
	 * them.
	 */
	@Override
	public void getFree(ArrayList<AbstractAlien> pAddAlienList) {
		// アップデートできるものだけ生成して返す
		pAddAlienList.add(new Invader(4 + Info.rand.nextInt(3), 15, 0, 3, State.Standby));
		pAddAlienList.add(new Invader(1 + Info.rand.nextInt(3), 15, 0, 3, State.Standby));
		pAddAlienList.add(new Invader(4 + Info.rand.nextInt(3), 15, 0, 3, State.Standby));
		pAddAlienList.add(new Invader(1 + Info.rand.nextInt(3), 15, 0, 3, State.Standby));
		// Its first argument is 1 + nextInt(7), a wider band than the Invader entries use. For a
		// 0..6 draw that gives 1..7, against 1..3 or 4..6 for the Invaders.
		pAddAlienList.add(new UfoBig(1 + Info.rand.nextInt(7), 15, 0, State.Standby));
		pAddAlienList.add(new Invader(4 + Info.rand.nextInt(3), 15, 0, 3, State.Standby));
		pAddAlienList.add(new Invader(1 + Info.rand.nextInt(3), 15, 0, 3, State.Standby));
	}

}
