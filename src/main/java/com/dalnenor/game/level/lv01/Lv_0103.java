/*
 * Returns the same five settings as Lv_0101 and Lv_0102, lays out two Ufo objects over fourteen
 * Invaders, and adds no extra aliens.
 */
package com.dalnenor.game.level.lv01;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.element.Invader;
import com.dalnenor.game.obj.enemy.element.Ufo;

import java.util.ArrayList;

public class Lv_0103 extends AbsLevel {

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
     * Needs at least five rows and six columns, since Invaders sit in columns 0 and 5; unassigned
     * cells such as [1][1] and [1][4] are left untouched.
     */
    @Override
    public void getFormation(AbstractAlien[][] alien) {
        // The third Ufo argument is 2 here.
        alien[4][1] = new Ufo(     0f,     0f, 2, AbstractAlien.State.Formation);
        alien[4][4] = new Ufo(     0f,     0f, 2, AbstractAlien.State.Formation);

        // The fourth Invader argument is 1 for most of this layout; only [2][1], [2][4] and the
        // four row-1 Invaders take 0.
        alien[3][1] = new Invader (0f, 0f, 0, 1, AbstractAlien.State.Formation);
        alien[3][2] = new Invader (0f, 0f, 0, 1, AbstractAlien.State.Formation);
        alien[3][3] = new Invader (0f, 0f, 0, 1, AbstractAlien.State.Formation);
        alien[3][4] = new Invader (0f, 0f, 0, 1, AbstractAlien.State.Formation);

        alien[2][0] = new Invader (0f, 0f, 0, 1, AbstractAlien.State.Formation);
        alien[2][1] = new Invader (0f, 0f, 0, 0, AbstractAlien.State.Formation);
        alien[2][2] = new Invader (0f, 0f, 0, 1, AbstractAlien.State.Formation);
        alien[2][3] = new Invader (0f, 0f, 0, 1, AbstractAlien.State.Formation);
        alien[2][4] = new Invader (0f, 0f, 0, 0, AbstractAlien.State.Formation);
        alien[2][5] = new Invader (0f, 0f, 0, 1, AbstractAlien.State.Formation);

        // Row 1 leaves columns 1 and 4 empty, which puts gaps between its four Invaders.
        alien[1][0] = new Invader (0f, 0f, 0, 0, AbstractAlien.State.Formation);
        alien[1][2] = new Invader (0f, 0f, 0, 0, AbstractAlien.State.Formation);
        alien[1][3] = new Invader (0f, 0f, 0, 0, AbstractAlien.State.Formation);
        alien[1][5] = new Invader (0f, 0f, 0, 0, AbstractAlien.State.Formation);
    }

    /**
     * Adds nothing to the list.
     */
    @Override
    public void getFree(ArrayList<AbstractAlien> array) {
    }

}
