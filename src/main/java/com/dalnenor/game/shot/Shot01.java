/*
 * Draws one fixed frame of a screen with eight selectable points, building every object inside
 * present from hard-coded coordinates, so repeated calls draw the same picture. present clears the
 * screen and draws the background and two bars opaque. It then turns on blending for the header
 * icon, the touch-dimmed buttons and the next arrow. Next it switches the camera to the play-area
 * rectangle to draw the ship, its flame, the check marks and the locks. It then returns to the
 * default camera for the localized labels and ends with a tilted banner and caption along the
 * bottom.
 */
package com.dalnenor.game.shot;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.gl.region.TextureString;
import com.dalnenor.fw.gl.render.Camera2D;
import com.dalnenor.fw.gl.render.SpriteBatcher;
import com.dalnenor.fw.math.Math2;
import com.dalnenor.fw.obj.Button;
import com.dalnenor.fw.obj.StaticObject;
import com.dalnenor.game.assets.AstBg;
import com.dalnenor.game.assets.AstCmn;
import com.dalnenor.game.assets.AstLang;
import com.dalnenor.game.obj.ship.Ship;

import javax.microedition.khronos.opengles.GL10;

public class Shot01 {
    public void present(Camera2D cam, SpriteBatcher batcher) {

        StaticObject icon = new StaticObject(0.6F, 13.0F, 0.9F, 0.9F);
        Button logo = new Button(4.0F, 0.65F, 3, 1);
        Button close = new Button(7.5F, 13.13F, 1, 1.5F);
        close.outHeight = 1;
        Button share = new Button(6.45F, 13.13F, 1, 1.5F);
        share.outHeight = 1;
        Button rate = new Button(5.4F, 13.13F, 1, 1.5F);
        rate.outHeight = 1;

        Button back = new Button(0.5F, 6.8F, 1, 2);
        back.outWidth = -back.outWidth;
        Button next = new Button(7.5F, 6.8F, 1, 2);
        Button[] select = new Button[]{
                new Button(4.63F, 2.24F, 1, 1),
                new Button(6.89F, 2.72F, 1, 1),
                new Button(6.32F, 5.06F, 1, 1),
                new Button(4.08F, 5.73F, 1, 1),
                new Button(2.57F, 7.42F, 1, 1),
                new Button(4.62F, 8.56F, 1, 1),
                new Button(2.90F, 10.26F, 1, 1),
                new Button(5.19F, 11.39F, 1, 1)
        };

        // The ship sits 0.7 right of selection point 4, at (2.57 + 0.7, 7.42) = (3.27, 7.42), and
        // angle −90 is used by the rotated draw below.
        Ship ship = new Ship(select[4].position.x + 0.7F, select[4].position.y,
                1.5F, 1, (4), select[4].position);
        ship.angle = -90;


        GL10 gl = Info.glGraphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        cam.setViewportAndMatrices();

        // Blending is still off here, so the background and the two bars are written opaque over
        // the cleared screen.
        gl.glEnable(GL10.GL_TEXTURE_2D);
        batcher.beginBatch(AstBg.bg_Tx);
        batcher.drawSprite(4.0f, 6.85f, 8.0f, 11.1f, AstBg.bg_Rg);
        batcher.endBatch();

        batcher.beginBatch(AstCmn.cmn_Tx);
        batcher.drawSprite(4.0f, 13.0f, 8.0f, 1.2f, AstCmn.bg04_Rg);
        batcher.drawSprite(4.0f, 0.65f, 8.0f, 1.3f, AstCmn.bg04_Rg);
        batcher.endBatch();

        gl.glEnable(GL10.GL_BLEND);
        // GL_ONE with GL_ONE_MINUS_SRC_ALPHA is premultiplied-alpha blending, and everything after
        // this is composited over the bars.
        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);

        batcher.beginBatch(AstCmn.cmn_Tx);
        batcher.drawSpriteObj(icon, AstCmn.icon_Rg);
        AstCmn.font.drawTextL(batcher, "1", AstLang.width_level + 1.2f + 0.15f, 13.0f, 0.256f, 0.4f);
        // The logo fills the bottom bar only when banner ads are off.
        if (!Info.ad.isEnabledBanner)
            batcher.drawSpriteObj(logo, AstCmn.logo_Rg);
        // A touched button is dimmed to 0.2 per channel. The label below uses the same value so
        // that icon and text dim together.
        float closeAlpha = !close.isTouch() ? 1 : 0.2f;
        batcher.drawSpriteObj(close, AstCmn.close_Rg, 0.75f, closeAlpha, closeAlpha, closeAlpha, 1);

        if (rate.isEnabled) {
            float rateAlpha = !rate.isTouch() ? 1 : 0.2f;
            batcher.drawSpriteObj(rate, AstCmn.rate_Rg, 0.75f, rateAlpha, rateAlpha, rateAlpha, 1);
        }

        float shareAlpha = !share.isTouch() ? 1 : 0.2f;
        batcher.drawSpriteObj(share, AstCmn.share_Rg, 0.75f, shareAlpha, shareAlpha, shareAlpha, 1);

        if (next.isEnabled) {
            next.a = 1;
            batcher.drawSpriteObj(next, AstCmn.back_Rg);
        }
        batcher.endBatch();

        // The numbers match the background rectangle drawn earlier: width 8, height 11.1, bottom
        // edge at 6.85 − 5.55 = 1.3. The ship, markers and number below are drawn in that space
        // until the camera is reset.
        cam.setViewportAndMatrices(0, 1.3f, 8.0f, 11.1f);
        batcher.beginBatch(AstCmn.cmn_Tx);
        // Index i picks the marker. Points 0–3 get a check mark, 4 and 5 get nothing, and 6 and 7
        // get a lock, so point 4, where the ship sits, stays bare.
        for (int i = 0; i < 8; i++) {
            batcher.drawSpriteObjR(ship, AstCmn.ship_Rg);
            float alpha = Math2.getAlpha(0, 0.5f, 0.1f, 0.9f, 0.5f);
            // The flame is a square of side firePw·alpha centred at y − 0.69 − side/2, so its top
            // edge stays fixed 0.69 below the ship's centre whatever the size.
            batcher.drawSprite(ship.position.x, ship.position.y - 0.69f - ship.firePw * alpha / 2f, ship.firePw * alpha, ship.firePw * alpha, AstCmn.fire_Rg);

            if (i < 6) {
                if (i < 4)
                    batcher.drawSprite(select[i].position.x + 0.1f, select[i].position.y, 0.9f, 0.6f, 1, 1, 1, 1, AstCmn.check_Rg);
            } else {
                batcher.drawSprite(select[i].position.x + 0.3f, select[i].position.y - 0.3f, 0.7f, 0.7f, 1, 1, 1, 1, AstCmn.lock_Rg);
            }
        }
        AstCmn.font.drawTextR(batcher, "31580", 3.06f, 11.81f, 0.23f, 0.35f);
        batcher.endBatch();

        cam.setViewportAndMatrices();
        AstLang.lang_level_Ts.drawSprite(batcher, 2.75f, 13.0f, 3.1f, 0.6f, 1, 1, 1, 1, TextureString.Align.Left);
        AstLang.lang_close_Ts.drawSprite(batcher, close, false, closeAlpha, closeAlpha, closeAlpha, 1, TextureString.Align.Center);

        if (rate.isEnabled) {
            // rateAlpha is recomputed because the earlier variable only lives inside the first if
            // block.
            float rateAlpha = !rate.isTouch() ? 1 : 0.2f;
            AstLang.lang_review_Ts.drawSprite(batcher, rate, false, rateAlpha, rateAlpha, rateAlpha, 1, TextureString.Align.Center);
        }

        AstLang.lang_share_Ts.drawSprite(batcher, share, false, shareAlpha, shareAlpha, shareAlpha, 1, TextureString.Align.Center);

        cam.setViewportAndMatrices();
        batcher.beginBatch(AstCmn.cmn_Tx);
        // The banner and its caption share centre (4, 0.85) and the rotation argument 2, so the
        // text stays aligned with the tilted strip.
        batcher.drawSpriteR(4, 0.85f, 10.0f, 1.3f, 2, AstCmn.bg11_Rg);
        batcher.endBatch();
        AstLang.detail_features_08_Ts.drawSprite(batcher, 4, 0.85f, 7.2f, 0.6f, 2, 1, 1, 1, 1, TextureString.Align.Center);
    }
}
