/*
 * Shows a reward screen that adds the gems to Settings.gemCount as soon as it is built. It also
 * plays a sound and bursts 20 star particles from the screen center. update counts stateTime down
 * from three seconds and hands back to backScreen through updateGet when it reaches zero, while
 * advancing the stars. present draws a rotating glow that fades in the last half second, the
 * stars, and a centered gem icon with the amount text.
 */
package com.dalnenor.game.screen;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.abs.AbstractScreen;
import com.dalnenor.fw.gl.region.TextureString;
import com.dalnenor.fw.gl.render.Camera2D;
import com.dalnenor.fw.gl.render.SpriteBatcher;
import com.dalnenor.fw.io.input.Input;
import com.dalnenor.fw.obj.Button;
import com.dalnenor.fw.util.Pool;
import com.dalnenor.game.assets.AstAudio;
import com.dalnenor.game.assets.AstBg;
import com.dalnenor.game.assets.AstCmn;
import com.dalnenor.game.assets.AstLang;
import com.dalnenor.game.main.Settings;
import com.dalnenor.game.obj.star.Star;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/** ジェム追加画面 */
public class GetGemScreen extends AbstractScreen {

    public static enum State {
        Get,
        Back,
        ;
    };

    Button              hizaGames;
    protected State     state;
    float               progressTime;
    float               stateTime;

    // ジェム（星演出）関係
    final Pool<Star>    starPool;
    final List<Star>    starList;

    AbstractScreen      backScreen;
    String addGemStr;

    @Override
    protected boolean isOutBannerAd() { return true; }

    public GetGemScreen( AbstractScreen backScreen, int addGem ) {
        hizaGames = new Button( btnList, 4.0f, Info.ad.isEnabledBanner ? 2.0f : 0.65f, 3.0f, 1.0f );
        state = State.Get;
        progressTime = 0.0f;
        // Countdown in seconds before the screen returns to backScreen; update clamps it at zero.
        stateTime = 3.0f;

        // ジェム追加
        this.backScreen = backScreen;
        addGemStr = "+" + String.valueOf( addGem );
        // The gems are added here, before anything is drawn, so the total changes whether or not
        // the countdown ever finishes.
        Settings.gemCount += addGem;

        Pool.PoolObjectFactory<Star> factory = new Pool.PoolObjectFactory<Star>() {
            @Override public Star createObject()    { return new Star(); }
        };
        starPool = new Pool<Star>( factory, 20 );
        starList = new ArrayList<Star>();
        for( int i = 0; i < 20; i++ ) {
            Star p = starPool.newObject();
            p.init( 4.0f, 7.45f );
            starList.add( p );
        }

        AstAudio.playSound( AstAudio.gemSound );

        guiCam = new Camera2D( Info.glGraphics, 8, 13.6f );
        batcher = new SpriteBatcher( Info.glGraphics, 1000 );
    }

    /**
     * Final fields must be assigned in every constructor, hence the nulls in this otherwise unused
     * one.
     */
    @SuppressWarnings( "unused" )
    private GetGemScreen() {
        starPool = null;
        starList = null;
    }

    @Override
    public void update( float deltaTime ) {
        // Subtracts 60 whenever progressTime would pass 60. Since 60 is fifteen 4-second turns,
        // the glow angle derived from it in present continues without a visible jump.
        progressTime += (deltaTime - ((progressTime+deltaTime > 60.0f) ? 60 : 0));
        stateTime = ((stateTime - deltaTime < 0) ? 0 : (stateTime - deltaTime));

        List<Input.TouchEvent> touchEvents = Info.activity.getInput().getTouchEvents();
        List<Input.KeyEvent> keyEvents = Info.activity.getInput().getKeyEvents();

        switch( state ) {
        case Get:
            updateGet( touchEvents, keyEvents, deltaTime );
            break;
        default:
            break;
        }

        // パーティクル更新
        updateStar( deltaTime );
    }

    /**
     * Runs once stateTime reaches zero. It switches to Back so this branch is not entered again,
     * resets the previous screen and fades to it.
     */
    private void updateGet( List<Input.TouchEvent> touchEvents, List<Input.KeyEvent> keyEvents, float deltaTime ) {
        // 画面遷移
        if( stateTime <= 0.0f ) {
            state = State.Back;
            stateTime = 0.0f;

            backScreen.reset();
            setFadeout( backScreen );
            return;
        }
    }

    public void updateStar( float deltaTime ) {
        int len = starList.size();
        // Walks backward so that removing index i does not shift stars still to be visited;
        // finished stars go back to the pool.
        for( int i = len - 1; i >= 0; i-- ) {
            Star p = starList.get(i);
            p.update( deltaTime );

            if( p.state == Star.State.Nothing ) {
                starPool.free( p );
                starList.remove( i );
            }
        }
    }

    @Override
    public void present( float deltaTime ) {
        GL10 gl = Info.glGraphics.getGL();
        gl.glClear( GL10.GL_COLOR_BUFFER_BIT );
        gl.glEnable( GL10.GL_TEXTURE_2D );

        guiCam.setViewportAndMatrices();

        float r;

        //
        // Background
        batcher.beginBatch( AstBg.bg_Tx );
        batcher.drawSprite( 4.0f, 7.45f, 8.0f, 12.3f, AstBg.bg_Rg );
        batcher.endBatch();

        gl.glEnable( GL10.GL_BLEND );
        // Source factor one suits colors already multiplied by their alpha.
        gl.glBlendFunc( GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA );

        //
        // Main
        batcher.beginBatch( AstCmn.cmn_Tx );

        // ロゴ
        if( !Info.ad.isEnabledBanner ) {
            batcher.drawSpriteObj( hizaGames, AstCmn.logo_Rg );
        }

        // 背景回転
        r = progressTime / 4f * 360;
        float showBackGround;
        if( stateTime < 0.5f ) {
            // The glow alpha falls linearly to zero over the last half second; for example,
            // stateTime 0.25 gives 0.125.
            showBackGround = stateTime/0.5f * 0.25f;
        }
        else {
            showBackGround = 0.25f;
        }
        batcher.drawSpriteR( 4.0f, 7.45f, 5.0f, 5.0f, r, 1f, 1f, 1f, showBackGround, AstCmn.kurukuruBig_Rg );

        // パーティクル
        int particleCnt = starList.size();
        for( int i = 0; i < particleCnt; i++ ) {
            Star p = starList.get( i );
            float a;
            // Alpha is 1 at stateTime 0.25 and 0 at 0.75, when the star becomes Nothing; before
            // 0.25 the value is above 1.
            a = 1.0f - ((p.stateTime - (0.25f)) * 2.0f);
            float rotation = p.rotationTime * 360;
            batcher.drawSpriteR( p.position.x, p.position.y, 0.5f, 0.5f, rotation, 1f,0.81f, 0.43f,  a, AstCmn.star_Rg );
        }

        // --- ジェム追加
        float sliceCenter_x = (addGemStr.length() * 0.525f + 1.0f)/2f;
        float gem_Width = 1.0f;
        float gem_move = 1.0f;
        // アイコン
        batcher.drawSprite( 4.0f - sliceCenter_x + gem_Width/2f, 7.45f, 0.95f, 0.95f, 1,1,1,1, AstCmn.gem_Rg );
        // テキスト
        AstCmn.font.drawTextL( batcher, addGemStr, 4.0f - sliceCenter_x + gem_move, 7.45f, 0.33f, 0.525f, 1,1,1, 1);

        batcher.endBatch();

        // Text
        AstLang.lang_congratulations_Ts.drawSprite( batcher, 4.0f, 9.80f, 7.2f, 0.6f, 0, 1,1,1, 1, TextureString.Align.Center );
        AstLang.lang_get_gem_Ts.drawSprite( batcher, 4.0f, 5.1f, 7.2f, 0.6f, 0, 1,1,1, 1, TextureString.Align.Center );

        gl.glDisable( GL10.GL_BLEND );
    }

    @Override
    public void resume() {
        AstBg.setBackgroundTexture( AstBg.FILE_NAME_BG_GETGEM );
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void dispose() {
    }

    @Override
    public void updateRewarded( float deltaTime ) {
    }

}
