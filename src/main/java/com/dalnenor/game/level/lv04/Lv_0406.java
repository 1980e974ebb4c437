/*
 * Supplies another AbsLevel configuration: a sparse formation of two Ufos over eight Invaders, a
 * list of nine Standby enemies built in three groups of two Invaders plus one Ufo, and fixed
 * timing constants. It is the only level among these whose isGeneralAttack returns true, and its
 * 1.5f cool-time is the shortest of the four.
 */
package com.dalnenor.game.level.lv04;

import com.dalnenor.fw.Info;
import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.element.Invader;
import com.dalnenor.game.obj.enemy.element.Ufo;

import java.util.ArrayList;

/**
 * Lv0406
 */
public class Lv_0406 extends AbsLevel{

    /**
     * Only rows 2 to 4 and columns 1 to 4 are written. Rows 0 and 1 and columns 0 and 5 stay as
     * the caller left them, though the array still needs 5 rows and at least 5 columns.
     */
    @Override
    public void getFormation(AbstractAlien[][] formation)
    {
        //１段目
        formation[4][1] = new Ufo(.0f,.0f, 22, AbstractAlien.State.Formation);
        formation[4][4] = new Ufo(.0f,.0f, 22, AbstractAlien.State.Formation);

        //２段目
        formation[3][1] = new Invader(.0f,.0f, 3, 1, AbstractAlien.State.Formation);
        formation[3][2] = new Invader(.0f,.0f, 3, 1, AbstractAlien.State.Formation);
        formation[3][3] = new Invader(.0f,.0f, 3, 1, AbstractAlien.State.Formation);
        formation[3][4] = new Invader(.0f,.0f, 3, 1, AbstractAlien.State.Formation);

        //３段目
        formation[2][1] = new Invader(.0f,.0f, 3, 1, AbstractAlien.State.Formation);
        formation[2][2] = new Invader(.0f,.0f, 3, 1, AbstractAlien.State.Formation);
        formation[2][3] = new Invader(.0f,.0f, 3, 1, AbstractAlien.State.Formation);
        formation[2][4] = new Invader(.0f,.0f, 3, 1, AbstractAlien.State.Formation);
    }

    @Override
    public boolean isGeneralAttack()
    {
        return true;
    }

    @Override
    public int getMaxFreeCount()
    {
        return 5;
    }

    @Override
    public float getIntervalCoolTime()
    {
        return 1.5f;
    }

    @Override
    public float getWarningTime()
    {
        return 20.0f;
    }

    @Override
    public float getMaxTime()
    {
        return 240.0f;
    }

    /**
     * Each group adds two Invaders and then one Ufo, so list order alternates in that pattern.
     * Every entry uses second coordinate 15.0f.
     */
    @Override
    public void getFree(ArrayList<AbstractAlien> freeList)
    {

        freeList.add(new Invader( Info.rand.nextInt(3) + 4.0f , 15.0f, 1, 5, AbstractAlien.State.Standby));
        freeList.add(new Invader( Info.rand.nextInt(3) + 1.0f , 15.0f, 1, 6, AbstractAlien.State.Standby));
        // The Ufo's first coordinate uses nextInt(7) + 1.0f, a wider spread than the Invaders'
        // nextInt(3) draws, e.g. 1 to 7 if nextInt(7) yields 0 to 6. Its third argument changes
        // per group (6, 13, 18).
        freeList.add(new Ufo( Info.rand.nextInt(7) + 1.0f , 15.0f, 6, AbstractAlien.State.Standby));
        //２組目
        freeList.add(new Invader( Info.rand.nextInt(3) + 4.0f , 15.0f, 0, 4, AbstractAlien.State.Standby));
        freeList.add(new Invader( Info.rand.nextInt(3) + 1.0f , 15.0f, 0, 5, AbstractAlien.State.Standby));
        freeList.add(new Ufo( Info.rand.nextInt(7) + 1.0f , 15.0f, 13, AbstractAlien.State.Standby));
        //３組目
        freeList.add(new Invader( Info.rand.nextInt(3) + 4.0f , 15.0f, 2, 2, AbstractAlien.State.Standby));
        freeList.add(new Invader( Info.rand.nextInt(3) + 1.0f , 15.0f, 2, 2, AbstractAlien.State.Standby));
        freeList.add(new Ufo( Info.rand.nextInt(7) + 1.0f , 15.0f, 18, AbstractAlien.State.Standby));
    }

}
