/*
 * Configures a level with a dense 6-column formation: four Ufos on row 4 and Invaders in every
 * cell of rows 0 to 3, giving 28 formation enemies. getFree then appends six Invaders built with
 * identical arguments except for their random first coordinate. The constant getters set a 2.5f
 * cool-time, a 240.0f time limit and general attack off.
 */
package com.dalnenor.game.level.lv04;

import com.dalnenor.fw.Info;
import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.element.Invader;
import com.dalnenor.game.obj.enemy.element.Ufo;

import java.util.ArrayList;

/**
 * Lv0407
 */
public class Lv_0407 extends AbsLevel{

    /**
     * Unlike Lv_0405, row 0 is filled from column 0 to 5, so only [4][1] and [4][4] keep the
     * caller's values. The array needs at least 5 rows of 6 columns.
     */
    @Override
    public void getFormation(AbstractAlien[][] formation)
    {
        //１段目
        formation[4][0] = new Ufo(.0f,.0f, 22, AbstractAlien.State.Formation);
        // All four Ufos here take 22, whereas Lv_0405 uses 21 on the outer columns.
        formation[4][2] = new Ufo(.0f,.0f, 22, AbstractAlien.State.Formation);
        formation[4][3] = new Ufo(.0f,.0f, 22, AbstractAlien.State.Formation);
        formation[4][5] = new Ufo(.0f,.0f, 22, AbstractAlien.State.Formation);

        //２段目
        formation[3][0] = new Invader(.0f,.0f, 3, 1, AbstractAlien.State.Formation);
        formation[3][1] = new Invader(.0f,.0f, 3, 1, AbstractAlien.State.Formation);
        formation[3][2] = new Invader(.0f,.0f, 3, 1, AbstractAlien.State.Formation);
        formation[3][3] = new Invader(.0f,.0f, 3, 1, AbstractAlien.State.Formation);
        formation[3][4] = new Invader(.0f,.0f, 3, 1, AbstractAlien.State.Formation);
        formation[3][5] = new Invader(.0f,.0f, 3, 1, AbstractAlien.State.Formation);

        //３段目
        formation[2][0] = new Invader(.0f,.0f, 3, 1, AbstractAlien.State.Formation);
        formation[2][1] = new Invader(.0f,.0f, 3, 1, AbstractAlien.State.Formation);
        // Only the two centre cells of this tier use 3, 0; the other four use 3, 1.
        formation[2][2] = new Invader(.0f,.0f, 3, 0, AbstractAlien.State.Formation);
        formation[2][3] = new Invader(.0f,.0f, 3, 0, AbstractAlien.State.Formation);
        formation[2][4] = new Invader(.0f,.0f, 3, 1, AbstractAlien.State.Formation);
        formation[2][5] = new Invader(.0f,.0f, 3, 1, AbstractAlien.State.Formation);

        //４段目
        formation[1][0] = new Invader(.0f,.0f, 2, 2, AbstractAlien.State.Formation);
        formation[1][1] = new Invader(.0f,.0f, 2, 2, AbstractAlien.State.Formation);
        formation[1][2] = new Invader(.0f,.0f, 2, 2, AbstractAlien.State.Formation);
        formation[1][3] = new Invader(.0f,.0f, 2, 2, AbstractAlien.State.Formation);
        formation[1][4] = new Invader(.0f,.0f, 2, 2, AbstractAlien.State.Formation);
        formation[1][5] = new Invader(.0f,.0f, 2, 2, AbstractAlien.State.Formation);

        //５段目
        formation[0][0] = new Invader(.0f,.0f, 1, 6, AbstractAlien.State.Formation);
        formation[0][1] = new Invader(.0f,.0f, 1, 6, AbstractAlien.State.Formation);
        // The centre pair of the bottom row uses 0, 5, and the two cells on each side use 1, 6.
        formation[0][2] = new Invader(.0f,.0f, 0, 5, AbstractAlien.State.Formation);
        formation[0][3] = new Invader(.0f,.0f, 0, 5, AbstractAlien.State.Formation);
        formation[0][4] = new Invader(.0f,.0f, 1, 6, AbstractAlien.State.Formation);
        formation[0][5] = new Invader(.0f,.0f, 1, 6, AbstractAlien.State.Formation);
    }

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
     * 240.0f matches Lv_0406, but this level has a 2.5f cool-time instead of 1.5f.
     */
    @Override
    public float getMaxTime()
    {
        return 240.0f;
    }

    /**
     * Appends six new Invaders to the end of the list without clearing it.
     */
    @Override
    public void getFree(ArrayList<AbstractAlien> freeList)
    {

        // Every entry passes 1, 4 with second coordinate 15.0f. The calls alternate between the
        // 4.0f and 1.0f bases, so with nextInt(3) yielding 0 to 2 their first coordinates fall in
        // 4–6, then 1–3, three times.
        freeList.add(new Invader( Info.rand.nextInt(3) + 4.0f , 15.0f, 1, 4, AbstractAlien.State.Standby));
        freeList.add(new Invader( Info.rand.nextInt(3) + 1.0f , 15.0f, 1, 4, AbstractAlien.State.Standby));
        freeList.add(new Invader( Info.rand.nextInt(3) + 4.0f , 15.0f, 1, 4, AbstractAlien.State.Standby));
        freeList.add(new Invader( Info.rand.nextInt(3) + 1.0f , 15.0f, 1, 4, AbstractAlien.State.Standby));
        freeList.add(new Invader( Info.rand.nextInt(3) + 4.0f , 15.0f, 1, 4, AbstractAlien.State.Standby));
        freeList.add(new Invader( Info.rand.nextInt(3) + 1.0f , 15.0f, 1, 4, AbstractAlien.State.Standby));
    }

}
