/*
 * Shows a two-page screen, page 0 with help text and page 1 with five credit entries. Arrow
 * buttons switch pages, and the close button or the back key leaves for MainMenuScreen. update
 * reads touch and key events, changes nowScreenNo and calls resume so the background texture
 * matches the new page. present draws covers, text, icons and arrows for the current page. The
 * help strings are loaded in the constructor and removed in dispose.
 */
package com.dalnenor.game.screen;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.abs.AbstractScreen;
import com.dalnenor.fw.gl.region.TextureString;
import com.dalnenor.fw.gl.render.Camera2D;
import com.dalnenor.fw.gl.render.SpriteBatcher;
import com.dalnenor.fw.io.input.Input;
import com.dalnenor.fw.math.Math2;
import com.dalnenor.fw.math.Vector2;
import com.dalnenor.fw.obj.Button;
import com.dalnenor.fw.util.OverlapTester;
import com.dalnenor.game.assets.AstAudio;
import com.dalnenor.game.assets.AstBg;
import com.dalnenor.game.assets.AstCmn;
import com.dalnenor.game.assets.AstLang;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/** ヘルプ＆クレジット画面 */
public class HelpScreen extends AbstractScreen {

    static final int CREDITS_CNT = 5;
    static final int SCREEN_CNT = 2;

    float           progressTime;
    int             nowScreenNo;

    float[]         creditsY;

    Button          hizaGames;

    Button          closeButton;
    Button          backButton;
    Button          nextButton;

    Vector2         touchPoint;

    @Override
    protected boolean isOutBannerAd() { return true; }

    public HelpScreen() {
        guiCam = new Camera2D( Info.glGraphics, 8.0f, 13.6f );
        nowScreenNo = 0;
        // Credits 表示位置の初期設定
        creditsY = new float[CREDITS_CNT];
        float creditY = 9.85f;
        for( int i = 0; i < CREDITS_CNT; i++ ) {
            creditsY[i] = creditY;
            creditY -= 1.5f;
        }

        hizaGames = new Button( btnList, 4.0f, 0.65f, 3.0f, 1.0f );
        closeButton = new Button( btnList, 7.5f, 13.13f, 1f, 1.5f );
        // outHeight is set apart from the 1.5-unit bounds height that touches are tested against.
        closeButton.outHeight = 1.0f;
        backButton = new Button( btnList, 0.5f, 6.85f, 0.9f, 2.0f );
        // The same back_Rg sprite is drawn for both arrows; only this button has its outWidth
        // negated.
        backButton.outWidth = -backButton.outWidth;
        nextButton = new Button( btnList, 7.5f,  6.85f, 0.9f, 2.0f );
        touchPoint = new Vector2();

        batcher = new SpriteBatcher( Info.glGraphics, 50 );

        AstLang.load_helpTS();
    }

    @Override
    public void update( float deltaTime ) {
        // Subtracts 60 whenever progressTime would pass 60; the value feeds the logo zoom and the
        // arrow alpha in present.
        progressTime += (deltaTime - ((progressTime+deltaTime > 60.0f) ? 60 : 0));

        // Back is enabled only past page 0 and next only before the last page, which keeps
        // nowScreenNo within 0 to SCREEN_CNT - 1.
        backButton.setEnabled( nowScreenNo > 0 );
        nextButton.setEnabled( nowScreenNo < SCREEN_CNT - 1 );

        List<Input.TouchEvent> touchEvents = Info.activity.getInput().getTouchEvents();
        List<Input.KeyEvent> keyEvents = Info.activity.getInput().getKeyEvents();

        int len = touchEvents.size();
        boolean flag = false;
        Input.TouchEvent event;
        for( int i = 0; i < len; i++ ) {
            event = touchEvents.get( i );
            touchPoint.set( event.x, event.y );
            guiCam.touchToWorld( touchPoint );
            // Other event types only update the pointer's position in btnList; actions fire on
            // touch-up.
            if( event.type == Input.TouchEvent.TOUCH_DRAGGED ) {
                btnList.putPointer( event.pointer, touchPoint );
            } else if( event.type == Input.TouchEvent.TOUCH_UP ) {
                // 離した時
                btnList.removePointer( event.pointer );
                // 閉じる
                if( OverlapTester.pointInRectangle( closeButton.bounds, touchPoint )) {
                    AstAudio.playSound(AstAudio.clickSound );
                    closeButton.setUp();
                    // Close only sets flag and leaves the loop, so key events are still read
                    // before the fade to MainMenuScreen.
                    flag = true;
                    break;
                }
                // 戻る
                if( backButton.isEnabled && OverlapTester.pointInRectangle( backButton.bounds, touchPoint ) ) {
                    AstAudio.playSound(AstAudio.clickSound );
                    backButton.setUp();
                    nowScreenNo -= 1;
                    // resume swaps the background texture for the new page; returning here skips
                    // the key events and btnList.update_After for this frame.
                    resume();
                    return;
                }
                // 次へ
                if( nextButton.isEnabled && OverlapTester.pointInRectangle( nextButton.bounds, touchPoint ) ) {
                    AstAudio.playSound(AstAudio.clickSound );
                    nextButton.setUp();
                    nowScreenNo += 1;
                    resume();
                    return;
                }
            }
        }
        // チェックするのは KEY_UP のみ
        len = keyEvents.size();
        for( int i = 0; i < len; i++ ) {
            Input.KeyEvent event2 = keyEvents.get( i );
            if( event2.type == Input.KeyEvent.KEY_UP ) {
                // 戻るキー
                if( event2.keyCode == android.view.KeyEvent.KEYCODE_BACK ) {
                    // A back-key release closes the screen the same way as the close button.
                    AstAudio.playSound(AstAudio.clickSound );
                    flag = true;
                    break;
                }
            }
        }

        if( flag ) {
            setFadeout( new MainMenuScreen() );
            return;
        }

        // Reached only when no page change or close happened in this frame.
        btnList.update_After( deltaTime );
    }

    @Override
    public void present( float deltaTime ) {
        GL10 gl = Info.glGraphics.getGL();
        gl.glClear( GL10.GL_COLOR_BUFFER_BIT );
        guiCam.setViewportAndMatrices();
        gl.glEnable( GL10.GL_TEXTURE_2D );

        float iconClose;

        //
        // Background
        batcher.beginBatch( AstBg.bg_Tx );
        // Fills the gap between the covers drawn next: the bottom cover spans 0 to 1.3 and the top
        // cover 12.4 to 13.6, leaving 11.1 centered on 6.85.
        batcher.drawSprite( 4.0f, 6.85f, 8.0f, 11.1f, AstBg.bg_Rg );
        batcher.endBatch();

        //
        // Covers
        batcher.beginBatch( AstCmn.cmn_Tx );
        // 上下カバー
        batcher.drawSprite( 4.0f, 13.0f, 8.0f, 1.2f, AstCmn.bg04_Rg );
        batcher.drawSprite( 4.0f, 0.65f, 8.0f, 1.3f, AstCmn.bg04_Rg );
        batcher.endBatch();

        gl.glEnable( GL10.GL_BLEND );
        gl.glBlendFunc( GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA );

        //
        // Text
        // 上部
        if( nowScreenNo != 0 ) {
            AstLang.lang_credits_Ts.drawSprite( batcher, 3.975f, 13.0f, 5.55f, 0.6f, 1,1,1,1, TextureString.Align.Left );
        } else {
            AstLang.lang_help_Ts.drawSprite( batcher, 3.975f, 13.0f, 5.55f, 0.6f, 1,1,1,1, TextureString.Align.Left );
        }
        // 閉じる
        float textC = 0; if( !closeButton.isTouch() ) { textC = 1.0f; }
        iconClose = textC;
        AstLang.lang_close_Ts.drawSprite( batcher, closeButton, false, textC, textC, textC, 1f, TextureString.Align.Center );

        // Content
        if( nowScreenNo != 0 ) {
            for( int i = 0; i < CREDITS_CNT; i++ ) {
                AstLang.hp_Ts[i].drawSprite( batcher, 4.0f,  creditsY[i] + 0.3f, 7.2f, 0.5f, 1,1,1,1, TextureString.Align.Center );
                AstLang.url_Ts[i].drawSprite( batcher, 4.0f, creditsY[i] - 0.3f, 7.2f, 0.5f, 1,1,1,1, TextureString.Align.Center );
            }
        } else {
            AstLang.help_Ts[0].drawSprite( batcher, 4.52f, 2.45f, 6.0f, 0.5f, 1,1,1,1, TextureString.Align.Center );
        }

        batcher.beginBatch( AstCmn.cmn_Tx );

        // ロゴ
        if( !Info.ad.isEnabledBanner ) {
            hizaGames.outZoom = Math2.getAlpha( 0.0f, 2.0f, 1.0f, 0.05f, progressTime );
            // The zoom is clamped to at least 1.0.
            hizaGames.outZoom = hizaGames.outZoom < 1.0f ? 1.0f : hizaGames.outZoom;
            batcher.drawSpriteObj( hizaGames, AstCmn.logo_Rg );
        }

        // アイコン
        if( nowScreenNo != 0 ) {
            batcher.drawSprite( 0.6f, 13.0f, 1.0f, 1.0f, AstCmn.info_Rg );
        } else {
            batcher.drawSprite( 0.6f, 13.0f, 1.0f, 1.0f, AstCmn.help_Rg );
        }
        batcher.drawSpriteObj( closeButton, AstCmn.close_Rg, 0.75f, iconClose, iconClose, iconClose, 1f );

        // 矢印
        if( backButton.isEnabled ) {
            backButton.a = Math2.getAlpha( 0.0f, 1.0f, 0.5f, 0.5f, progressTime );
            batcher.drawSpriteObj( backButton, AstCmn.back_Rg );
        }
        if( nextButton.isEnabled ) {
            nextButton.a = Math2.getAlpha( 0.0f, 1.0f, 0.5f, 0.5f, progressTime );
            batcher.drawSpriteObj( nextButton, AstCmn.back_Rg );
        }
        batcher.endBatch();

        gl.glDisable( GL10.GL_BLEND );
    }

    @Override
    public void resume() {
        // Also called after each page change, not only when the screen resumes, to load that
        // page's background.
        if( nowScreenNo != 0 ) {
            AstBg.setBackgroundTexture( AstBg.FILE_NAME_BG_NOTHING );
        } else {
            AstBg.setBackgroundTexture( AstBg.FILE_NAME_BG_HELP1 );
        }
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void dispose() {
        // Releases the help strings loaded by load_helpTS in the constructor.
        AstLang.remove_helpTS();
    }

    @Override
    public void updateRewarded( float deltaTime ) {
    }

}
