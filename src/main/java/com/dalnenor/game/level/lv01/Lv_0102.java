/*
 * Returns the same five setting values as Lv_0101 (2, 60f, 4.0f, false, 10f) but lays out two Ufo
 * objects and twelve Invaders, and adds no extra aliens.
 */
package com.dalnenor.game.level.lv01;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.element.Invader;
import com.dalnenor.game.obj.enemy.element.Ufo;

import java.util.ArrayList;

public class Lv_0102 extends AbsLevel {

    @Override
    public int getMaxFreeCount() {
        return 2;
    }

    @Override
    public float getMaxTime() {
        return 60f;
    }

    @Override
    public float getIntervalCoolTime() {
        return 4.0f;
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
     * Uses column 5, so each targeted row must hold at least six entries and the grid needs at
     * least five rows; cells not listed are not touched.
     */
    @Override
    public void getFormation(AbstractAlien[][] alien) {
        // UFO
        alien[4][1] = new Ufo(0f, 0f, 1, AbstractAlien.State.Formation);
        // Both Ufo objects take 1 as their third argument, where Lv_0101 passes 0.
        alien[4][4] = new Ufo(0f, 0f, 1, AbstractAlien.State.Formation);

        // Row 3 spans all six columns, and only its two end Invaders take 1 as the fourth
        // argument; every other Invader here takes 0.
        alien[3][0] = new Invader(0f, 0f, 0, 1, AbstractAlien.State.Formation);
        alien[3][1] = new Invader(0f, 0f, 0, 0, AbstractAlien.State.Formation);
        alien[3][2] = new Invader(0f, 0f, 0, 0, AbstractAlien.State.Formation);
        alien[3][3] = new Invader(0f, 0f, 0, 0, AbstractAlien.State.Formation);
        alien[3][4] = new Invader(0f, 0f, 0, 0, AbstractAlien.State.Formation);
        alien[3][5] = new Invader(0f, 0f, 0, 1, AbstractAlien.State.Formation);

        alien[2][1] = new Invader(0f, 0f, 0, 0, AbstractAlien.State.Formation);
        alien[2][2] = new Invader(0f, 0f, 0, 0, AbstractAlien.State.Formation);
        alien[2][3] = new Invader(0f, 0f, 0, 0, AbstractAlien.State.Formation);
        alien[2][4] = new Invader(0f, 0f, 0, 0, AbstractAlien.State.Formation);

        alien[1][2] = new Invader(0f, 0f, 0, 0, AbstractAlien.State.Formation);
        alien[1][3] = new Invader(0f, 0f, 0, 0, AbstractAlien.State.Formation);
    }

    /**
     * Left empty, so no extra aliens are added.
     */
    @Override
    public void getFree(ArrayList<AbstractAlien> array) {
    }

}
