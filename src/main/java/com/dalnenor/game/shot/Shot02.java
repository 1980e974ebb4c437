/*
 * Draws one fixed frame of the arithmetic play screen: an alien formation labelled with sums, one
 * alien pulled out and flying free, a tilted sprite showing ">4", an eleven-key number pad, score
 * and level readouts, and a bottom banner. All layout is done first: key hit bounds, formation
 * positions, guard flags, formula texts and the free alien. Only then do the batches draw back to
 * front. The effect shower created here is also stored in the static Player.es, so code that reads
 * that field shares it. Everything else is local to each call.
 */
package com.dalnenor.game.shot;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.gl.region.TextureString;
import com.dalnenor.fw.gl.render.Camera2D;
import com.dalnenor.fw.gl.render.SpriteBatcher;
import com.dalnenor.fw.math.Math2;
import com.dalnenor.fw.obj.Background;
import com.dalnenor.fw.obj.Button;
import com.dalnenor.fw.obj.StaticObject;
import com.dalnenor.game.assets.AstBg;
import com.dalnenor.game.assets.AstCmn;
import com.dalnenor.game.assets.AstLang;
import com.dalnenor.game.main.Player;
import com.dalnenor.game.obj.effect.Effect;
import com.dalnenor.game.obj.effect.EffectShower;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.AlienPack;

import javax.microedition.khronos.opengles.GL10;

public class Shot02 {

    public void present(Camera2D cam, SpriteBatcher batcher) {

        Button[] num = new Button[11];
        String[] numText = new String[num.length];

        // Key 0 spans two columns. Its width is 2·2.53 + 0.1025 = 5.1625 and its centre is (1.3675
        // + 4)/2 = 2.68375, so it sits exactly under keys 1 and 2.
        num[0] = new Button(2.68375f, 1.9f, 5.1625f, 1);
        num[10] = new Button(6.6325f, 1.9f, 2.53f, 1);

        // Rows are 1.1 apart with height 1, and columns are 2.6325 apart with width 2.53, which
        // leaves gaps of 0.1 and 0.1025 between keys.
        num[1] = new Button(1.3675f, 3.0f, 2.53f, 1);
        num[2] = new Button(4, 3.0f, 2.53f, 1);
        num[3] = new Button(6.6325f, 3.0f, 2.53f, 1);

        num[4] = new Button(1.3675f, 4.1f, 2.53f, 1);
        num[5] = new Button(4, 4.1f, 2.53f, 1);
        num[6] = new Button(6.6325f, 4.1f, 2.53f, 1);

        num[7] = new Button(1.3675f, 5.2f, 2.53f, 1);
        num[8] = new Button(4, 5.2f, 2.53f, 1);
        num[9] = new Button(6.6325f, 5.2f, 2.53f, 1);


        for (int i = 0; i < num.length; i++) {
            numText[i] = (i < 10) ? String.valueOf(i) : "*";

            // boundsBig grows each key by half a gap on every side (0.1025/2 = 0.05125 and 0.1/2 =
            // 0.05), so neighbouring hit areas meet edge to edge with no dead strip between keys.
            num[i].boundsBig.set(num[i].position.x - num[i].outWidth / 2 - 0.05125f,
                    num[i].position.y - num[i].outHeight / 2 - 0.05f,
                    num[i].position.x + num[i].outWidth / 2 + 0.05125f,
                    num[i].position.y + num[i].outHeight / 2 + 0.05f);
        }

        StaticObject kuru = new StaticObject(4.0f, 7.2f, 2.5f, 2.5f);

        EffectShower es = new EffectShower(10);
        Player.es = es;

        Background bg = new Background(4, 13.0f, 8.0f, 11.1f);
        bg.position.y = 5.2f;
        bg.velocity.y = 0;


        AlienPack pack = new AlienPack(0, 2);

        final String[][] str = {
                {"3+6", "2+4", "7+1", "3+4", "1+2", "4+2"},
                {"3+6", "2+4", "7+1", "3+4", "1+2", "4+2"},
                {"3+6", "2+4", "7+1", "3+4", "1+2", "3+1"},
                {"3+6", "2+4", "7+1", "3+4", "1+2", "4+2"},
                {"3+6", "2+4", "7+1", "3+4", "1+2", "4+2"}
        };

        pack.state = AlienPack.State.Attack;

        // Columns spread symmetrically around x = 4, with column 0 at 4 − 2.5·interval and column
        // 5 at 4 + 2.5·interval. A higher row index gives a higher y, so row 0 is the bottom row.
        float interval = Math2.getAlpha(0, 10, 0.2f, 1, 2.5f);
        for (int x = 0; x < 6; x++) {
            boolean firstup = false;
            for (int y = 0; y < 5; y++) {
                if (pack.formation[y][x] != null) {
                    pack.formation[y][x].position.set(4 + (x - 2.5f) * interval, 12.1f + (0.6f * y - 2.2f) * interval);

                    // the lowest alien of each column is exposed, the ones above it are guarded
                    if (!firstup) {
                        pack.formation[y][x].isGuard = false;
                        firstup = true;
                        // Only the aliens above that are still in the Formation state get marked
                        // as guarded; the others keep their existing isGuard.
                        for (int i = y + 1; i < 5; i++) {
                            if (pack.formation[i][x] != null) {
                                if (pack.formation[i][x].state == AbstractAlien.State.Formation)
                                    pack.formation[i][x].isGuard = true;
                            }
                        }
                    }
                }
            }
        }

        for (int y = 0; y < pack.formation.length; y++) {
            for (int x = 0; x < pack.formation[0].length; x++) {
                if (pack.formation[y][x] != null) {
                    // Each alien's last formula slot is overwritten from str[row][column]. Labels
                    // are drawn from outFormula[hp − 1], so this text shows only for an alien
                    // whose hp equals the array length. Row 2 differs from the other rows only in
                    // column 5.
                    pack.formation[y][x].outFormula[pack.formation[y][x].outFormula.length - 1] = str[y][x];
                }
            }
        }

        int x = 2, y = 5;
        // Despite the names, this reads formation[2][5], row 2 and column 5. The alien stays in
        // the formation array, but its Free state makes the formation loop below skip it, so it is
        // drawn only through pack.free, at angle −110 − 90 = −200.
        AbstractAlien alien = pack.formation[x][y];

        pack.free.add(alien);
        alien.state = AbstractAlien.State.Free;
        alien.position.x = 6.2f;
        alien.position.y = 7.1f;
        alien.outAngle = -110;

        GL10 gl = Info.glGraphics.getGL();
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);

        batcher.beginBatch(AstBg.bg_Tx);
        // Three copies are stacked, centred at 5.2 + 11.1 = 16.3, 5.2 and −5.9, so the screen
        // stays covered at this offset.
        float ay = bg.position.y + bg.outHeight;
        batcher.drawSprite(bg.position.x, ay, bg.outWidth, bg.outHeight, AstBg.bg_Rg);
        batcher.drawSprite(bg.position.x, bg.position.y, bg.outWidth, bg.outHeight, AstBg.bg_Rg);
        batcher.drawSprite(bg.position.x, bg.position.y - bg.outHeight, bg.outWidth, bg.outHeight, AstBg.bg_Rg);
        batcher.endBatch();

        batcher.beginBatch(AstCmn.cmn_Tx);
        kuru.angle = -73;
        batcher.drawSpriteObjR(kuru, AstCmn.kurukuru_Rg, 1, 0.8f, 0.8f, 0.8f, 0.5f);
        batcher.endBatch();

        batcher.beginBatch(AstCmn.cmn_Tx);
        // Rows are drawn from the top (4) down to 0, so lower rows overlap the rows above them.
        for (y = 4; y >= 0; y--) {
            for (x = 0; x < 6; x++) {
                int yy = y;
                AbstractAlien shot = pack.formation[yy][x];
                if (shot != null) {
                    if (shot.state == AbstractAlien.State.Formation) {
                        // pack.state was set to Attack above, so alpha is 1 here; only the
                        // Displaying state would fade the alien by 1 − stateTime.
                        shot.a = pack.state == AlienPack.State.Displaying ? 1 - pack.stateTime : 1;

                        if (shot.charType < 6) {
                            batcher.drawSpriteObj(shot, shot.getKeyFrame());
                        } else if (shot.charType == 6) {
                            batcher.drawSpriteObj(shot, AstCmn.ufoA_Rg);
                        }

                        // Guarded aliens get no label. The text sits 0.5 + 0.135 + 0.05 = 0.685
                        // below the alien's centre.
                        if (!shot.isGuard)
                            AstCmn.font.drawTextC(batcher, shot.outFormula[shot.hp - 1],  shot.position.x, shot.position.y - 0.5f - 0.54f / 4 - 0.2f / 4, 0.18f, 0.27f,   1, 1, 1, 1);

                    } else if (shot.state == AbstractAlien.State.Explosion1) {
                        shot.a = shot.stateTime;

                        if (shot.charType < 6) {
                            batcher.drawSpriteObj(shot, shot.getKeyFrame());
                        } else if (shot.charType == 6) {
                            batcher.drawSpriteObj(shot, AstCmn.ufoA_Rg);
                        }

                        // The alien fades with alpha stateTime while the explosion frame is chosen
                        // by 1 − stateTime, so both follow the same timer.
                        batcher.drawSprite(shot.position.x, shot.position.y, 1, 1, 1, 1, 1, 1,  AstCmn.explosionA_Anim.getKeyFrame(1 - shot.stateTime, 1));
                    }
                }
            }
        }

        for (int z = 0; z < pack.free.size(); z++) {
            AbstractAlien shot = pack.free.get(z);
            // Free and Return aliens go to the else branch. Of the other states, only Explosion2
            // and Explosion3 draw anything.
            if (shot.state != AbstractAlien.State.Free && shot.state != AbstractAlien.State.Return) {
                if (shot.state == AbstractAlien.State.Explosion2 || shot.state == AbstractAlien.State.Explosion3) {
                    shot.a = shot.stateTime;
                    shot.angle = shot.outAngle - 90;
                    float scale;
                    if (shot.charType < 6) {
                        batcher.drawSpriteObjR(shot, shot.getKeyFrame());
                        scale = 1;
                    } else if (shot.charType == 6) {
                        batcher.drawSpriteObjR(shot, AstCmn.ufoA_Rg);
                        scale = 1;
                    } else {
                        // Types above 6 get two extra explosions offset by ±0.8, and their central
                        // explosion uses scale 1.2 instead of 1.
                        batcher.drawSpriteObjR(shot, AstCmn.ufoB_Rg);

                        batcher.drawSprite(shot.position.x - 0.8f, shot.position.y - 0.2f, 1, 1, 1, 1, 1, 1, AstCmn.explosionA_Anim.getKeyFrame(1 - shot.stateTime, 1));
                        batcher.drawSprite(shot.position.x + 0.8f, shot.position.y - 0.4f, 1, 1, 1, 1, 1, 1, AstCmn.explosionA_Anim.getKeyFrame(1 - shot.stateTime, 1));
                        scale = 1.2f;
                    }

                    batcher.drawSprite(shot.position.x , shot.position.y , scale, scale, 1, 1, 1, 1, AstCmn.explosionA_Anim.getKeyFrame(1 - shot.stateTime, 1));

                }
            } else {
                shot.angle = shot.outAngle - 90;
                if (shot.charType < 6) {
                    batcher.drawSpriteObjR(shot, shot.getKeyFrame());
                } else if (shot.charType == 6) {
                    batcher.drawSpriteObjR(shot, AstCmn.ufoA_Rg);
                } else {
                    batcher.drawSpriteObjR(shot, AstCmn.ufoB_Rg);
                }

                AstCmn.font.drawTextC(batcher, shot.outFormula[shot.hp - 1],  shot.position.x, shot.position.y - 0.5f - 0.54f / 4 - 0.2f / 4, 0.18f, 0.27f,   1, 1, 1, 1f);
            }
        }

        int es_len = es.effectList.size();
        for (int i = 0; i < es_len; i++) {
            Effect shot = es.effectList.get(i);
            switch (shot.state) {
                case Effect:
                    switch (shot.type) {
                        case 1:
                            batcher.drawSprite(shot.position.x, shot.position.y, 1, 1, 1, 1, 1, 1, shot.getKeyFrame());
                            break;
                        case 2:
                            // Only effects in the Effect state of type 1 or 2 are drawn. Type 2
                            // shrinks as stateTime rises: at 0.5 the scale is 8 − 4 = 4 and the
                            // alpha is 0.375.
                            float scale = 8 - shot.stateTime * 8;
                            batcher.drawSprite(shot.position.x, shot.position.y, scale, scale, 1, 0.97f, 0.83f, 0.75f * shot.stateTime, shot.getKeyFrame());
                            break;
                    }
            }
        }
        batcher.endBatch();

        batcher.beginBatch(AstCmn.cmn_Tx);
        for (int i = 0; i < num.length; i++) {
            // Digit keys get a faint grey mask (alpha 0.05, or 0.2 while touched), and the "*" key
            // gets a reddish mask (0.1, or 0.25). Key labels brighten from 0.4 to 0.6 alpha when
            // touched.
            if (i < 10) {
                batcher.drawSprite(num[i].position.x, num[i].position.y, num[i].outWidth, num[i].outHeight, 0.8f, 0.8f, 0.8f, num[i].isTouch() ? 0.2f : 0.05f, AstCmn.mask_Rg);
            } else {
                batcher.drawSprite(num[i].position.x, num[i].position.y, num[i].outWidth, num[i].outHeight, 1, 0.4f, 0.4f, num[i].isTouch() ? 0.25f : 0.1f, AstCmn.mask_Rg);
            }
            AstCmn.font.drawTextC(batcher, numText[i], num[i].position.x, num[i].position.y, 0.3f, 0.4f,
                    0.8f, 0.8f, 0.8f, num[i].isTouch() ? 0.6f : 0.4f);
        }

        AstCmn.font.drawTextC(batcher, ">" + 4, kuru.position.x ,kuru.position.y , 1.5f*0.55f, 1.1f, 0.8f, 0.8f, 0.8f, 0.8f);


        batcher.endBatch();
        batcher.beginBatch(AstCmn.cmn_Tx);

        // The readouts are right-aligned at x 4.0 and 7.8, and the tinted labels drawn next start
        // left-aligned at 1.4 and 5.8.
        AstCmn.font.drawTextR(batcher, "170", 4.0f, 13.0f, 0.256f, 0.4f , 1, 1, 1, 1);
        AstCmn.font.drawTextR(batcher, "1-3", 7.8f, 13.0f, 0.256f, 0.4f, 1, 1, 1, 1);
        batcher.endBatch();

        AstLang.lang_score_Ts.drawSprite(batcher, 1.4f, 13.0f, 2.4f,0.6f, 1, 0.36f, 0.21f,  1, TextureString.Align.Left);

        AstLang.lang_level_Ts.drawSprite(batcher, 5.8f, 13.0f, 2.4f,0.6f, 1, 0.36f, 0.21f,  1, TextureString.Align.Left);


        cam.setViewportAndMatrices();
        batcher.beginBatch(AstCmn.cmn_Tx);
        batcher.drawSpriteR(4, 0.85f, 10.0f, 1.3f, 2, AstCmn.bg11_Rg);
        batcher.endBatch();
        AstLang.simple_008_Ts.drawSprite(batcher, 4, 0.85f, 7.2f, 0.6f, 2, 1, 1, 1, 1, TextureString.Align.Center);
    }
}
