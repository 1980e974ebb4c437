/*
 * Configures a level with a small formation of two Ufos over twelve Invaders in columns 1 to 4,
 * and the longest free-enemy list of these levels: sixteen Standby enemies in seven groups. A
 * UfoBig appears in groups 1 and 4, and Ufos lead groups 2 and 3. It also returns the largest
 * limits seen here: 6 from getMaxFreeCount, a 3.0f cool-time and a 405.0f max time.
 */
package com.dalnenor.game.level.lv04;

import com.dalnenor.fw.Info;
import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.element.Invader;
import com.dalnenor.game.obj.enemy.element.Ufo;
import com.dalnenor.game.obj.enemy.element.UfoBig;

import java.util.ArrayList;

/**
 * Lv0408
 */
public class Lv_0408 extends AbsLevel{

    /**
     * Rows 1 to 4 and columns 1 to 4 are written. Row 0 and columns 0 and 5 are left as passed in,
     * so the array needs 5 rows and at least 5 columns.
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

        //４段目
        formation[1][1] = new Invader(.0f,.0f, 3, 1, AbstractAlien.State.Formation);
        // The centre cells of row 1 use 3, 0, while its outer cells and the rows above use 3, 1.
        formation[1][2] = new Invader(.0f,.0f, 3, 0, AbstractAlien.State.Formation);
        formation[1][3] = new Invader(.0f,.0f, 3, 0, AbstractAlien.State.Formation);
        formation[1][4] = new Invader(.0f,.0f, 3, 1, AbstractAlien.State.Formation);
    }

    @Override
    public boolean isGeneralAttack()
    {
        return false;
    }

    @Override
    public int getMaxFreeCount()
    {
        return 6;
    }

    @Override
    public float getIntervalCoolTime()
    {
        return 3.0f;
    }

    @Override
    public float getWarningTime()
    {
        return 20.0f;
    }

    @Override
    public float getMaxTime()
    {
        return 405.0f;
    }

    /**
     * Appends sixteen enemies to the end of the list, each with second coordinate 15.0f. UfoBig
     * and Ufo entries draw their first coordinate from nextInt(7) + 1.0f, and Invaders from the
     * paired 4.0f and 1.0f bases.
     */
    @Override
    public void getFree(ArrayList<AbstractAlien> freeList)
    {
        //１組目
        freeList.add(new UfoBig( Info.rand.nextInt(7) + 1.0f , 15.0f, 3, AbstractAlien.State.Standby));
        // This pair uses 2, 2, as does group 3.
        freeList.add(new Invader( Info.rand.nextInt(3) + 4.0f , 15.0f, 2, 2, AbstractAlien.State.Standby));
        freeList.add(new Invader( Info.rand.nextInt(3) + 1.0f , 15.0f, 2, 2, AbstractAlien.State.Standby));

        //２組目
        freeList.add(new Ufo( Info.rand.nextInt(7) + 1.0f , 15.0f, 6, AbstractAlien.State.Standby));
        // Groups 2 and 5 pass 2, 1 to their Invaders, where groups 1 and 3 pass 2, 2.
        freeList.add(new Invader( Info.rand.nextInt(3) + 4.0f , 15.0f, 2, 1, AbstractAlien.State.Standby));
        freeList.add(new Invader( Info.rand.nextInt(3) + 1.0f , 15.0f, 2, 1, AbstractAlien.State.Standby));

        //３組目
        freeList.add(new Ufo( Info.rand.nextInt(7) + 1.0f , 15.0f, 13, AbstractAlien.State.Standby));
        freeList.add(new Invader( Info.rand.nextInt(3) + 4.0f , 15.0f, 2, 2, AbstractAlien.State.Standby));
        freeList.add(new Invader( Info.rand.nextInt(3) + 1.0f , 15.0f, 2, 2, AbstractAlien.State.Standby));

        //４組目
        freeList.add(new UfoBig( Info.rand.nextInt(7) + 1.0f , 15.0f, 3, AbstractAlien.State.Standby));

        //５組目
        freeList.add(new Invader( Info.rand.nextInt(3) + 4.0f , 15.0f, 2, 1, AbstractAlien.State.Standby));
        freeList.add(new Invader( Info.rand.nextInt(3) + 1.0f , 15.0f, 2, 1, AbstractAlien.State.Standby));

        //６組目
        freeList.add(new Invader( Info.rand.nextInt(3) + 4.0f , 15.0f, 1, 5, AbstractAlien.State.Standby));
        // Groups 6 and 7 use the same arguments (1, 5 then 1, 6) and differ only in their random
        // first coordinates.
        freeList.add(new Invader( Info.rand.nextInt(3) + 1.0f , 15.0f, 1, 6, AbstractAlien.State.Standby));

        //７組目
        freeList.add(new Invader( Info.rand.nextInt(3) + 4.0f , 15.0f, 1, 5, AbstractAlien.State.Standby));
        freeList.add(new Invader( Info.rand.nextInt(3) + 1.0f , 15.0f, 1, 6, AbstractAlien.State.Standby));
    }

}
