/*
 * Raises the first three settings over Lv_0101 to Lv_0103, returning 3, 75f and 3.5f instead of 2,
 * 60f and 4.0f, keeps isGeneralAttack false and the warning value at 10f, and places two Ufo
 * objects over sixteen Invaders.
 */
package com.dalnenor.game.level.lv01;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.element.Invader;
import com.dalnenor.game.obj.enemy.element.Ufo;

import java.util.ArrayList;

public class Lv_0104 extends AbsLevel {

    @Override
    public int getMaxFreeCount() {
        return 3;
    }

    @Override
    public float getMaxTime() {
        return 75f;
    }

    @Override
    public float getIntervalCoolTime() {
        return 3.5f;
    }

    @Override
    public boolean isGeneralAttack() {
        return false;
    }

    @Override
    public float getWarningTime() {
        return 10f;
    }

    /**
     * Fills all six columns of rows 3 and 1 but only columns 1 to 4 of row 2, so the grid must be
     * at least five rows by six columns.
     */
    @Override
    public void getFormation(AbstractAlien[][] alien) {
        // The third Ufo argument rises to 3 here.
        alien[4][1] = new Ufo(0f, 0f, 3, AbstractAlien.State.Formation);
        alien[4][4] = new Ufo(0f, 0f, 3, AbstractAlien.State.Formation);

        alien[3][0] = new Invader(0f, 0f, 0, 1, AbstractAlien.State.Formation);
        // The four inner Invaders of row 3 are the only ones in these four levels that take 2 as
        // the fourth argument; the row's two ends take 1.
        alien[3][1] = new Invader(0f, 0f, 0, 2, AbstractAlien.State.Formation);
        alien[3][2] = new Invader(0f, 0f, 0, 2, AbstractAlien.State.Formation);
        alien[3][3] = new Invader(0f, 0f, 0, 2, AbstractAlien.State.Formation);
        alien[3][4] = new Invader(0f, 0f, 0, 2, AbstractAlien.State.Formation);
        alien[3][5] = new Invader(0f, 0f, 0, 1, AbstractAlien.State.Formation);

        alien[2][1] = new Invader(0f, 0f, 0, 1, AbstractAlien.State.Formation);
        alien[2][2] = new Invader(0f, 0f, 0, 1, AbstractAlien.State.Formation);
        alien[2][3] = new Invader(0f, 0f, 0, 1, AbstractAlien.State.Formation);
        alien[2][4] = new Invader(0f, 0f, 0, 1, AbstractAlien.State.Formation);

        // Row 1 mixes values: 0 in its outer four cells and 1 in the middle two.
        alien[1][0] = new Invader(0f, 0f, 0, 0, AbstractAlien.State.Formation);
        alien[1][1] = new Invader(0f, 0f, 0, 0, AbstractAlien.State.Formation);
        alien[1][2] = new Invader(0f, 0f, 0, 1, AbstractAlien.State.Formation);
        alien[1][3] = new Invader(0f, 0f, 0, 1, AbstractAlien.State.Formation);
        alien[1][4] = new Invader(0f, 0f, 0, 0, AbstractAlien.State.Formation);
        alien[1][5] = new Invader(0f, 0f, 0, 0, AbstractAlien.State.Formation);
    }

    /**
     * Adds nothing to the list.
     */
    @Override
    public void getFree(ArrayList<AbstractAlien> array) {
    }

}
