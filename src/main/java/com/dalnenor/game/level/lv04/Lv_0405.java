/*
 * Defines one level's enemy setup for the AbsLevel framework. getFormation fills a caller-supplied
 * 2D grid with Ufo and Invader objects at fixed cells, and getFree appends four randomly placed
 * Invaders in Standby state to a caller-supplied list. The other overrides return fixed per-level
 * constants. Nothing is kept in fields: every call builds new enemy objects and hands them back
 * only through the arguments.
 */
package com.dalnenor.game.level.lv04;

import com.dalnenor.fw.Info;
import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.element.Invader;
import com.dalnenor.game.obj.enemy.element.Ufo;

import java.util.ArrayList;

/**
 * Lv0405
 */
public class Lv_0405 extends AbsLevel{

    /**
     * Writes into existing cells indexed [row][column], where row 4 is the comment's first tier
     * and row 0 the fifth. Cells not assigned here ([4][1], [4][4], [0][0], [0][5]) keep whatever
     * the caller put there, e.g. null from a fresh array. The array needs at least 5 rows of 6
     * columns, or Java throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void getFormation(AbstractAlien[][] formation)
    {
        //１段目
        formation[4][0] = new Ufo(.0f,.0f, 21, AbstractAlien.State.Formation);
        // Inner columns 2 and 3 get 22 while outer columns 0 and 5 get 21, so the tier is
        // mirror-symmetric.
        formation[4][2] = new Ufo(.0f,.0f, 22, AbstractAlien.State.Formation);
        formation[4][3] = new Ufo(.0f,.0f, 22, AbstractAlien.State.Formation);
        formation[4][5] = new Ufo(.0f,.0f, 21, AbstractAlien.State.Formation);

        //２段目
        formation[3][0] = new Invader(.0f,.0f, 3, 1, AbstractAlien.State.Formation);
        formation[3][1] = new Invader(.0f,.0f, 3, 1, AbstractAlien.State.Formation);
        formation[3][2] = new Invader(.0f,.0f, 3, 1, AbstractAlien.State.Formation);
        formation[3][3] = new Invader(.0f,.0f, 3, 1, AbstractAlien.State.Formation);
        formation[3][4] = new Invader(.0f,.0f, 3, 1, AbstractAlien.State.Formation);
        formation[3][5] = new Invader(.0f,.0f, 3, 1, AbstractAlien.State.Formation);

        //３段目
        formation[2][0] = new Invader(.0f,.0f, 2, 2, AbstractAlien.State.Formation);
        formation[2][1] = new Invader(.0f,.0f, 2, 2, AbstractAlien.State.Formation);
        // Only the centre columns 2 and 3 of this tier use 3, 0; the cells on either side use 2,
        // 2.
        formation[2][2] = new Invader(.0f,.0f, 3, 0, AbstractAlien.State.Formation);
        formation[2][3] = new Invader(.0f,.0f, 3, 0, AbstractAlien.State.Formation);
        formation[2][4] = new Invader(.0f,.0f, 2, 2, AbstractAlien.State.Formation);
        formation[2][5] = new Invader(.0f,.0f, 2, 2, AbstractAlien.State.Formation);

        //４段目
        formation[1][0] = new Invader(.0f,.0f, 1, 6, AbstractAlien.State.Formation);
        formation[1][1] = new Invader(.0f,.0f, 1, 6, AbstractAlien.State.Formation);
        formation[1][2] = new Invader(.0f,.0f, 2, 2, AbstractAlien.State.Formation);
        formation[1][3] = new Invader(.0f,.0f, 2, 2, AbstractAlien.State.Formation);
        formation[1][4] = new Invader(.0f,.0f, 1, 6, AbstractAlien.State.Formation);
        formation[1][5] = new Invader(.0f,.0f, 1, 6, AbstractAlien.State.Formation);

        //５段目
        formation[0][1] = new Invader(.0f,.0f, 0, 5, AbstractAlien.State.Formation);
        formation[0][2] = new Invader(.0f,.0f, 0, 5, AbstractAlien.State.Formation);
        formation[0][3] = new Invader(.0f,.0f, 0, 5, AbstractAlien.State.Formation);
        formation[0][4] = new Invader(.0f,.0f, 0, 5, AbstractAlien.State.Formation);
    }

    /**
     * Unlike Lv_0406, this level returns false here.
     */
    @Override
    public boolean isGeneralAttack()
    {
        return false;
    }

    @Override
    public int getMaxFreeCount()
    {
        return 5;
    }

    @Override
    public float getIntervalCoolTime()
    {
        return 2.5f;
    }

    @Override
    public float getWarningTime()
    {
        return 20.0f;
    }

    /**
     * 195.0f is specific to this level, while the 20.0f warning time above is the same in all four
     * levels shown.
     */
    @Override
    public float getMaxTime()
    {
        return 195.0f;
    }

    /**
     * Adds two matched pairs of Invaders, all at second coordinate 15.0f. The list is only
     * appended to, never cleared, so earlier entries stay ahead of these.
     */
    @Override
    public void getFree(ArrayList<AbstractAlien> freeList)
    {
        // Within each pair, the calls differ only in the base 4.0f or 1.0f. If nextInt(3) yields 0
        // to 2, the first argument lands in 4–6 for one and 1–3 for the other.
        freeList.add(new Invader( Info.rand.nextInt(3) + 4.0f , 15.0f, 2, 2, AbstractAlien.State.Standby));
        freeList.add(new Invader( Info.rand.nextInt(3) + 1.0f , 15.0f, 2, 2, AbstractAlien.State.Standby));

        freeList.add(new Invader( Info.rand.nextInt(3) + 4.0f , 15.0f, 3, 1, AbstractAlien.State.Standby));
        freeList.add(new Invader( Info.rand.nextInt(3) + 1.0f , 15.0f, 3, 1, AbstractAlien.State.Standby));
    }

}
