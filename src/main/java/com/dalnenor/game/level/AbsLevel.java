/*
 * Per-stage settings returned as numbers and a flag, plus two methods that fill a caller-supplied
 * alien grid and a caller-supplied alien list.
 */
package com.dalnenor.game.level;

import com.dalnenor.game.obj.enemy.AbstractAlien;

import java.util.ArrayList;

public abstract class AbsLevel {

    public abstract int getMaxFreeCount();
    public abstract float getMaxTime();
    public abstract float getIntervalCoolTime();
    public abstract boolean isGeneralAttack();
    public abstract float getWarningTime();

    public abstract void getFormation(AbstractAlien[][] alien);
    public abstract void getFree(ArrayList<AbstractAlien> array);

}
