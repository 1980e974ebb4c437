/*
 * Supplies one stage: fixed return values for the five settings, ten aliens written into the grid,
 * and no extra aliens added to the list.
 */
package com.dalnenor.game.level.lv01;

import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.element.Invader;
import com.dalnenor.game.obj.enemy.element.Ufo;

import java.util.ArrayList;

public class Lv_0101 extends AbsLevel {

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
     * Writes only the listed cells and leaves every other cell as the caller left it; the indices
     * reach [4][4], so the grid needs at least five rows of at least five columns.
     */
    @Override
    public void getFormation(AbstractAlien[][] alien) {
        // Two Ufo objects go in row 4, columns 1 and 4, and rows 3 and 2 each get four Invaders in
        // columns 1 to 4, all created in Formation state.
        alien[4][1] = new Ufo(     0f,     0f, 0, AbstractAlien.State.Formation);
        alien[4][4] = new Ufo(     0f,     0f, 0, AbstractAlien.State.Formation);

        alien[3][1] = new Invader (0f, 0f, 0, 0, AbstractAlien.State.Formation);
        alien[3][2] = new Invader (0f, 0f, 0, 0, AbstractAlien.State.Formation);
        alien[3][3] = new Invader (0f, 0f, 0, 0, AbstractAlien.State.Formation);
        alien[3][4] = new Invader (0f, 0f, 0, 0, AbstractAlien.State.Formation);

        alien[2][1] = new Invader (0f, 0f, 0, 0, AbstractAlien.State.Formation);
        alien[2][2] = new Invader (0f, 0f, 0, 0, AbstractAlien.State.Formation);
        alien[2][3] = new Invader (0f, 0f, 0, 0, AbstractAlien.State.Formation);
        alien[2][4] = new Invader (0f, 0f, 0, 0, AbstractAlien.State.Formation);
    }

    /**
     * Adds nothing, so the list passed in comes back unchanged.
     */
    @Override
    public void getFree(ArrayList<AbstractAlien> array) {
    }

}
