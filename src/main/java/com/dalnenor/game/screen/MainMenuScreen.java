/*
 * Runs the game's main menu: it lays out the menu buttons, advances looping timers, handles
 * touches and the back key, and draws the animated menu each frame. Each update wraps the timers,
 * enables the ad and gift buttons from ad and gift state, then hit-tests every touch release
 * against the buttons in a fixed order. The first match plays a click and either fades to another
 * screen or opens an external page or service, then returns at once. The timers and the enabled
 * flags set in update are read again in present, so input and drawing stay in step.
 */
package com.dalnenor.game.screen;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.abs.AbstractScreen;
import com.dalnenor.fw.gl.region.TextureString;
import com.dalnenor.fw.gl.render.Camera2D;
import com.dalnenor.fw.gl.render.SpriteBatcher;
import com.dalnenor.fw.io.input.Input;
import com.dalnenor.fw.math.Math2;
import com.dalnenor.fw.math.Vector2;
import com.dalnenor.fw.obj.Button;
import com.dalnenor.fw.obj.StaticObject;
import com.dalnenor.fw.util.OverlapTester;
import com.dalnenor.game.assets.AstAudio;
import com.dalnenor.game.assets.AstBg;
import com.dalnenor.game.assets.AstCmn;
import com.dalnenor.game.assets.AstLang;
import com.dalnenor.game.main.Settings;
import com.dalnenor.pj014.MainActivity;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * メインメニュー画面
 */
public class MainMenuScreen extends AbstractScreen {
    //オブジェクト
    Button playButton;
    Button helpButton;
    Button settingsButton;
    Button googleLeaderboardsButton;
    Button googleMedalButton;
    Button moregamesButton;
    Button hizaGames;
    Button adButton;
    Button freegiftButton;
    
    /**
     * Game icon drawn at the top-left corner; it has no input handling.
     */
    StaticObject icon;
    
    //Animation
    float moveTime1;
    /**
     * Each moveTime value is a phase in the range 0 to 1 that makes one button bob in a small
     * circle; the three advance at different rates so the buttons drift out of step.
     */
    float moveTime2;
    float moveTime3;
    
    //ボタン定義有効チェック用
    Vector2 touchPoint;
    
    //変数
    float progressTime;
    
    /**
     * コンストラクタ
     */
    public MainMenuScreen() {
        //カメラ情報生成
        guiCam = new Camera2D(Info.glGraphics, 8, 13.6f);
        
        //----------------------------
        //ボタン初期化
        //----------------------------
        icon = new StaticObject(0.6f, 13, 0.9f, 0.9f);
        
        // The logo button sits at y 2 when a banner ad is enabled and at y 0.65 otherwise, keeping
        // it clear of the banner strip at the bottom.
        hizaGames = new Button(btnList, 4, Info.ad.isEnabledBanner ? 2 : 0.65f, 3f, 1);
        
        playButton = new Button(btnList, 6.15f, 8.3f, 2.3f, 2.3f);
        helpButton = new Button(btnList, 6.45f, 13.13f, 1f, 1.5f);
        // outHeight is set only for the two top-bar buttons, whose bounds are 1.5 tall while they
        // are drawn inside the 1.2-tall bar.
        helpButton.outHeight = 1;
        settingsButton = new Button(btnList, 7.5f, 13.13f, 1f, 1.5f);
        settingsButton.outHeight = 1;
        googleLeaderboardsButton = new Button(btnList, 1.25f, 11.31f, 1.5f, 1.5f);
        googleMedalButton = new Button(btnList, 2.9f, 11.31f, 1.5f, 1.5f);
        moregamesButton = new Button(btnList, 6.75f, 11.31f, 1.5f, 1.5f);
        
        adButton = new Button(btnList, 6.15f, 4, 1.7f, 1.7f);
        // A rewarded ad is requested only if none is loaded yet, so returning to the menu does not
        // restart a load that already finished; an interstitial load is requested on every
        // construction.
        if(!Info.ad.isLoadedReward) Info.ad.loadReward();
        Info.ad.loadInterstitial();
        freegiftButton = new Button(btnList, 1.85f, 4, 1.7f, 1.7f);
        
        
        //Vector2
        touchPoint = new Vector2();
        
        //SpriteBatcher初期化
        batcher = new SpriteBatcher(Info.glGraphics, 100);
        
        // progressTime starts at zero so the intro animations of the logo and fire sprite replay
        // each time this screen is built.
        progressTime = 0;
    }


    /**
     * 更新処理
     */
    @Override
    public void update(float deltaTime) {
        
        // Wraps progressTime within 0 to 60 seconds: for example 59.9 plus a delta of 0.2 gives
        // 60.1, which is over 60, so 60 is subtracted and the result is 0.1.
        progressTime += deltaTime - (progressTime + deltaTime > 60 ? 60 : 0);
        
        // Same wrap at 1: the phase rises by 0.27 per second, so one full circle takes about 3.7
        // seconds; the rates 0.25 and 0.23 below give 4 and about 4.35 seconds.
        moveTime1 += 0.27f * deltaTime - (moveTime1 + 0.27f * deltaTime > 1 ? 1 : 0);
        
        moveTime2 += 0.25f * deltaTime - (moveTime2 + 0.25f * deltaTime > 1 ? 1 : 0);
        moveTime3 += 0.23f * deltaTime - (moveTime3 + 0.23f * deltaTime > 1 ? 1 : 0);
        
        // These enabled flags gate both the click handling further down and whether the ad button
        // is drawn at all.
        adButton.setEnabled(Info.ad.isLoadedReward);
        freegiftButton.setEnabled(Settings.fg.isFreeGift());
        
        //----------------------------
        //イベント処理
        //----------------------------
        List<Input.TouchEvent> touchEvents = Info.activity.getInput().getTouchEvents();
        List<Input.KeyEvent> keyEvents = Info.activity.getInput().getKeyEvents();
        
        // A frame with no touch events skips straight to the key events.
        int len = touchEvents.size();
        boolean requestExit = false;
        
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            // The touch is converted to world units of the 8 by 13.6 camera before it is compared
            // with the button bounds.
            guiCam.touchToWorld(touchPoint);
            // Drag events only feed pointer positions to btnList. Button actions fire only on
            // touch-up events, after the pointer has been removed.
            if (event.type == Input.TouchEvent.TOUCH_DRAGGED) {
                btnList.putPointer(event.pointer, touchPoint);
            } else if (event.type == Input.TouchEvent.TOUCH_UP) {
                // The pointer is removed before any hit test, so a button no longer counts as
                // touched once its action runs.
                btnList.removePointer(event.pointer);
                
                //----------------------------
                //ボタン操作
                //----------------------------
                if (OverlapTester.pointInRectangle(playButton.bounds, touchPoint)) {
                    AstAudio.playSound(AstAudio.clickSound);
                    playButton.setUp();
                    // When the screenshot flag is set, the play button leads to ScreenShotScreen
                    // instead of level selection.
                    if(!Info.isScreenShot) setFadeout(new LevelSelectScreen());
                    else setFadeout(new ScreenShotScreen());
                    return;
                }
                
                if (OverlapTester.pointInRectangle(hizaGames.bounds, touchPoint)) {
                    AstAudio.playSound(AstAudio.clickSound);
                    hizaGames.setUp();
                    
                    // Opens a store developer page through an ACTION_VIEW intent; the more-games
                    // button below opens the same address.
                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
                    Info.activity.startActivity(in);
                    return;
                }
                
                if (OverlapTester.pointInRectangle(helpButton.bounds, touchPoint)) {
                    AstAudio.playSound(AstAudio.clickSound);
                    helpButton.setUp();
                    setFadeout(new HelpScreen());
                    return;
                }
                
                if (OverlapTester.pointInRectangle(settingsButton.bounds, touchPoint)) {
                    AstAudio.playSound(AstAudio.clickSound);
                    settingsButton.setUp();
                    // In debug mode a toast of Info.lang is shown before the options screen fades
                    // in.
                    if(Info.isDebugMode) Info.showToast(Info.lang, 1, Gravity.CENTER);
                    setFadeout(new OptionsScreen());
                    return;
                }
                
                if (OverlapTester.pointInRectangle(googleLeaderboardsButton.bounds, touchPoint)) {
                    AstAudio.playSound(AstAudio.clickSound);
                    googleLeaderboardsButton.setUp();
                    // If the leaderboards cannot be shown, the wanted action is stored in the
                    // activity's act field and a sign-in intent is started instead.
                    if (!Info.showLeaderboards()) {
                        ((MainActivity) Info.activity).act = MainActivity.SignInAction.Leaderboards;
                        Info.startSignInIntent();
                    }
                    return;
                }
                
                if (OverlapTester.pointInRectangle(googleMedalButton.bounds, touchPoint)) {
                    AstAudio.playSound(AstAudio.clickSound);
                    googleMedalButton.setUp();
                    // Same pattern as the leaderboards: on failure the achievements request is
                    // recorded and sign-in starts.
                    if (!Info.showAchievements()) {
                        ((MainActivity) Info.activity).act = MainActivity.SignInAction.Achievements;
                        Info.startSignInIntent();
                    }
                    return;
                }
                
                if (OverlapTester.pointInRectangle(moregamesButton.bounds, touchPoint)) {
                    AstAudio.playSound(AstAudio.clickSound);
                    moregamesButton.setUp();
                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
                    Info.activity.startActivity(in);
                    return;
                }
                
                // The ad button takes taps only while a rewarded ad is loaded, as set at the top
                // of update.
                if(adButton.isEnabled) {
                    if (OverlapTester.pointInRectangle(adButton.bounds, touchPoint)) {
                        AstAudio.playSound(AstAudio.clickSound);
                        adButton.setUp();
                        Info.ad.showReward();
                       return;
                    }
                }
                
                if(freegiftButton.isEnabled) {
                    if (OverlapTester.pointInRectangle(freegiftButton.bounds, touchPoint)) {
                        // The screen changes only when getFreeGift returns true; otherwise the tap
                        // is ignored and the loop goes on to the next event.
                        if(Settings.fg.getFreeGift()) {
                            // nextInt(11) yields 0 to 10, so the gift is worth 55 to 65 gems; this
                            // screen is passed on to GetGemScreen.
                            setFadeout(new GetGemScreen(this, (int)Info.rand.nextInt(11) + 55));
                            return;
                        }
                    }
                }
            }
        }
        
        // Key events are read only when no button action has returned earlier in this frame.
        len = keyEvents.size();
        for (int i = 0; i < len; i++) {
            Input.KeyEvent event = keyEvents.get(i);
            // Only the first back-key release is used.
            if (event.type == Input.KeyEvent.KEY_UP && event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                AstAudio.playSound(AstAudio.clickSound);
                // The exit flag ends the loop, and the activity is finished after the loop.
                requestExit = true;
                break;
            }
        }
        
        //バックキーが押された場合
        if(requestExit) {
            //アプリ終了
            Info.activity.finish();
            // Returning here skips the button animation update, since the activity is closing.
            return;
        }
        
        //アニメーション更新
        btnList.update_After(deltaTime);
    }
    
    /**
     * A finished rewarded ad fades to GetGemScreen with 95 to 105 gems, larger than the free gift
     * range of 55 to 65.
     */
    @Override
    public void updateRewarded(float deltaTime) {
        setFadeout(new GetGemScreen(this, (int)Info.rand.nextInt(11) + 95));
    }
    

    /**
     * 描画処理
     */
    @Override
    public void present(float deltaTime) {
        //カメラ更新
        GL10 gl = Info.glGraphics.getGL();
        // Only the color buffer is cleared; the menu uses no depth buffer.
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        
        // Applies the 8 by 13.6 world-unit projection used both for drawing and for converting
        // touches in update.
        guiCam.setViewportAndMatrices();
        
        //----------------------------
        //背景
        //----------------------------
        gl.glEnable(GL10.GL_TEXTURE_2D);
        
        //背景
        batcher.beginBatch(AstBg.bg_Tx);
            // The background is drawn before blending is turned on, so it covers the cleared
            // screen opaquely.
            batcher.drawSprite(4, 5.6f, 8, 8.6f, AstBg.bg2_Rg);
        batcher.endBatch();
        
        //前景
        batcher.beginBatch(AstCmn.cmn_Tx);
            // Top bar, upper panel and bottom strip all come from the shared common texture, so
            // they are drawn in one batch.
            batcher.drawSprite(4, 13, 8, 1.2f, AstCmn.bg04_Rg);
            batcher.drawSprite(4, 11.15f, 8, 2.5f, AstCmn.bg01_Rg);
            batcher.drawSprite(4, 0.65f, 8, 1.3f, AstCmn.bg04_Rg);
        batcher.endBatch();

        //半透明有効
        gl.glEnable(GL10.GL_BLEND);
        // GL_ONE with GL_ONE_MINUS_SRC_ALPHA is the premultiplied-alpha blend mode, used for every
        // sprite drawn after this.
        gl.glBlendFunc (GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
        
        //中身
        batcher.beginBatch(AstCmn.cmn_Tx);
            batcher.drawSpriteObj(icon, AstCmn.icon_Rg);
            
            // The logo is drawn at half alpha while it is touched.
            hizaGames.a = !hizaGames.isTouch() ? 1 : 0.5f;
            hizaGames.outZoom = Math2.getAlpha(0, 2f, 1, 0.05f, progressTime);
            // The zoom is clamped to at least 1, so the logo never shrinks below its normal size.
            hizaGames.outZoom = hizaGames.outZoom < 1 ? 1 : hizaGames.outZoom;
            batcher.drawSpriteObj(hizaGames, AstCmn.logo_Rg);
            // c is 1 (white tint) when the button is idle and 0 (black) while it is pressed,
            // giving simple press feedback.
            float c = !helpButton.isTouch() ? 1 : 0;
            batcher.drawSpriteObj(helpButton, AstCmn.help_Rg, 0.75f, c, c, c, 1);
            c = !settingsButton.isTouch() ? 1 : 0;
            batcher.drawSpriteObj(settingsButton, AstCmn.options_Rg, 0.75f, c, c, c, 1);
            c = !googleLeaderboardsButton.isTouch() ? 1 : 0;
            // Each round button draws its frame at full size, then its icon at 0.75 scale with the
            // same tint.
            batcher.drawSpriteObj(googleLeaderboardsButton, AstCmn.btn_waku_big, 1, c, c, c, 1);
            batcher.drawSpriteObj(googleLeaderboardsButton, AstCmn.leaderboards_Rg, 0.75f, c, c, c, 1);
            c = !googleMedalButton.isTouch() ? 1 : 0;
            batcher.drawSpriteObj(googleMedalButton, AstCmn.btn_waku_big, 1, c, c, c, 1);
            batcher.drawSpriteObj(googleMedalButton, AstCmn.achievements_Rg, 0.75f, c, c, c, 1);
            c = !moregamesButton.isTouch() ? 1 : 0;
            batcher.drawSpriteObj(moregamesButton, AstCmn.btn_waku_big, 1, c, c, c, 1);
            batcher.drawSpriteObj(moregamesButton, AstCmn.hizagames_Rg, 0.75f, c, c, c, 1);
            
            float t = 0;
            float logo_alpha = Math2.getAlpha(t, t+0.5f, 0.1f, 0.9f, progressTime);
            // The fire sprite's size and offset both follow logo_alpha: at 1 it is 1.3 wide at y
            // 4.05, while at 0.5 it is 0.65 wide and 0.325 higher, at y 4.375.
            batcher.drawSprite(4, 4.05f + (1 - logo_alpha) * 0.65f, 1.3f * logo_alpha, 1.3f * logo_alpha, AstCmn.fire_Rg);

            // A dark copy at 80 percent alpha, shifted by +0.05 and -0.05, acts as a drop shadow;
            // both copies move around a circle of radius 0.05 and grow by 5 percent while the
            // button is pressed.
            batcher.drawSprite(playButton.position.x + (float)Math.cos(moveTime1 * 2 * (float)Math.PI) * 0.05f + 0.05f, playButton.position.y + (float)Math.sin(moveTime1 * 2 * (float)Math.PI) * 0.05f - 0.05f, playButton.bounds.width * (!playButton.isTouch() ? 1 : 1.05f), playButton.bounds.height * (!playButton.isTouch() ? 1 : 1.05f), 0.2f, 0.2f, 0.2f, 0.8f, AstCmn.btn_hukidasi);
            batcher.drawSprite(playButton.position.x + (float)Math.cos(moveTime1 * 2 * (float)Math.PI) * 0.05f, playButton.position.y + (float)Math.sin(moveTime1 * 2 * (float)Math.PI) * 0.05f, playButton.bounds.width * (!playButton.isTouch() ? 1 : 1.05f), playButton.bounds.height * (!playButton.isTouch() ? 1 : 1.05f), AstCmn.btn_hukidasi);
            batcher.drawSprite(playButton.position.x + (float)Math.cos(moveTime1 * 2 * (float)Math.PI) * 0.05f, playButton.position.y + (float)Math.sin(moveTime1 * 2 * (float)Math.PI) * 0.05f, 1.25f * (!playButton.isTouch() ? 1 : 1.05f), 1.25f * (!playButton.isTouch() ? 1 : 1.05f), 0.2f, 0.2f, 0.2f, 1, AstCmn.play_Rg);
        
            // Gem counter, which shows Settings.gemCount prefixed with an asterisk.
            batcher.drawSprite(0.75f, 9.15f, 0.95f, 0.95f, AstCmn.gem_Rg);
            AstCmn.font.drawTextL(batcher, "*" + Settings.gemCount, 1.05f, 8.9f, 0.22f, 0.35f, 1, 1, 1, 1);
            
            if(adButton.isEnabled) {
                // The ad button uses minus cosine, so its circle runs mirrored to the play
                // button's, and its bubble is rotated by -90 degrees.
                batcher.drawSpriteR(adButton.position.x - (float)Math.cos(moveTime2 * 2 * (float)Math.PI) * 0.05f + 0.05f, adButton.position.y + (float)Math.sin(moveTime2 * 2 * (float)Math.PI) * 0.05f - 0.05f, adButton.bounds.width * (!adButton.isTouch() ? 1 : 1.05f), adButton.bounds.height * (!adButton.isTouch() ? 1 : 1.05f), -90, 0.2f, 0.2f, 0.2f, 0.8f, AstCmn.btn_hukidasi);
                batcher.drawSpriteR(adButton.position.x - (float)Math.cos(moveTime2 * 2 * (float)Math.PI) * 0.05f, adButton.position.y + (float)Math.sin(moveTime2 * 2 * (float)Math.PI) * 0.05f, adButton.bounds.width * (!adButton.isTouch() ? 1 : 1.05f), adButton.bounds.height * (!adButton.isTouch() ? 1 : 1.05f), -90, AstCmn.btn_hukidasi);
                batcher.drawSprite(adButton.position.x - (float)Math.cos(moveTime2 * 2 * (float)Math.PI) * 0.05f, adButton.position.y + (float)Math.sin(moveTime2 * 2 * (float)Math.PI) * 0.05f + 0.16f, 1f * (!adButton.isTouch() ? 1 : 1.05f), 1f * (!adButton.isTouch() ? 1 : 1.05f), 0.2f, 0.2f, 0.2f, 1, AstCmn.movie_Rg);
                // A small arrow and gem icon under the movie icon show what the ad gives.
                batcher.drawSprite(adButton.position.x - (float)Math.cos(moveTime2 * 2 * (float)Math.PI) * 0.05f - 0.22f, adButton.position.y + (float)Math.sin(moveTime2 * 2 * (float)Math.PI) * 0.05f - 0.54f, 0.4f, 0.4f, 0.2f, 0.2f, 0.2f, 1, AstCmn.arrowR_Rg);
                batcher.drawSprite(adButton.position.x - (float)Math.cos(moveTime2 * 2 * (float)Math.PI) * 0.05f + 0.22f, adButton.position.y + (float)Math.sin(moveTime2 * 2 * (float)Math.PI) * 0.05f - 0.54f, 0.45f, 0.45f, AstCmn.gem_Rg);
            }
            
            if(Settings.fg.isFreeGift()) {
                // One full turn every 4 seconds; because 60 is a multiple of 4, the spinner does
                // not jump when progressTime wraps.
                batcher.drawSpriteR(freegiftButton.position.x, freegiftButton.position.y, 5, 5, (float)progressTime / (float)4 * (float)360, 1, 1, 1, 0.25f, AstCmn.kurukuruBig_Rg);
            }
            // The gift button is always drawn, whether or not a gift is ready, and its bubble is
            // rotated by -180 degrees.
            batcher.drawSpriteR(freegiftButton.position.x + (float)Math.cos(moveTime3 * 2 * (float)Math.PI) * 0.05f + 0.05f, freegiftButton.position.y + (float)Math.sin(moveTime3 * 2 * (float)Math.PI) * 0.05f - 0.05f, freegiftButton.bounds.width * (!freegiftButton.isTouch() ? 1 : 1.05f), freegiftButton.bounds.height * (!freegiftButton.isTouch() ? 1 : 1.05f), -180, 0.2f, 0.2f, 0.2f, 0.6f, AstCmn.btn_hukidasi);
            batcher.drawSpriteR(freegiftButton.position.x + (float)Math.cos(moveTime3 * 2 * (float)Math.PI) * 0.05f, freegiftButton.position.y + (float)Math.sin(moveTime3 * 2 * (float)Math.PI) * 0.05f, freegiftButton.bounds.width * (!freegiftButton.isTouch() ? 1 : 1.05f), freegiftButton.bounds.height * (!freegiftButton.isTouch() ? 1 : 1.05f), -180, AstCmn.btn_hukidasi);
            batcher.drawSprite(freegiftButton.position.x + (float)Math.cos(moveTime3 * 2 * (float)Math.PI) * 0.05f, freegiftButton.position.y + (float)Math.sin(moveTime3 * 2 * (float)Math.PI) * 0.05f, 1.05f * (!freegiftButton.isTouch() ? 1 : 1.05f), 1.05f * (!freegiftButton.isTouch() ? 1 : 1.05f), 0.2f, 0.2f, 0.2f, 1, AstCmn.bonus_Rg);
        
            if(!Settings.fg.isFreeGift()) {
                // While no gift is ready, a time string built from Settings.fg is drawn 1.175
                // below the button's bobbing center, where the free-gift label goes once a gift is
                // ready.
                AstCmn.font.drawTextC(batcher, Settings.timeFormatHMS(Settings.fg.toString(), Settings.hhmm), freegiftButton.position.x + (float)Math.cos(moveTime3 * 2 * (float)Math.PI) * 0.05f, freegiftButton.position.y + (float)Math.sin(moveTime3 * 2 * (float)Math.PI) * 0.05f - 0.05f - 0.225f - 0.85f - 0.05f, 0.22f, 0.35f, 0.2f, 0.2f, 0.2f, 1);
            }
            
        // The text labels below are drawn after this sprite batch ends; each label call is handed
        // the batcher.
        batcher.endBatch();
        
        //アプリタイトル
        AstLang.app_name_Ts.drawSprite(batcher, 3.5f, 13, 4.6f, 0.6f, 1, 1, 1, 1, TextureString.Align.Left);
        // The tint values are computed again from the touch state so each label matches its
        // button's pressed color.
        c = !helpButton.isTouch() ? 1 : 0;
        AstLang.lang_help_Ts.drawSprite(batcher, helpButton, false, c, c, c, 1, TextureString.Align.Center);
        c = !settingsButton.isTouch() ? 1 : 0;
        AstLang.lang_settings_Ts.drawSprite(batcher, settingsButton, false, c, c, c, 1, TextureString.Align.Center);
        c = !googleLeaderboardsButton.isTouch() ? 1 : 0;
        AstLang.lang_leaderboards_Ts.drawSprite(batcher, googleLeaderboardsButton, true, c, c, c, 1, TextureString.Align.Center);
        c = !googleMedalButton.isTouch() ? 1 : 0;
        AstLang.lang_achievements_Ts.drawSprite(batcher, googleMedalButton, true, c, c, c, 1, TextureString.Align.Center);
        c = !moregamesButton.isTouch() ? 1 : 0;
        AstLang.lang_hiza_games_Ts.drawSprite(batcher, moregamesButton, true, c, c, c, 1, TextureString.Align.Center);
        
        // The play label follows the play button's bobbing and sits 1.425 below its center.
        AstLang.lang_play_Ts.drawSprite(batcher, playButton.position.x + (float)Math.cos(moveTime1 * 2 * (float)Math.PI) * 0.05f, playButton.position.y + (float)Math.sin(moveTime1 * 2 * (float)Math.PI) * 0.05f - 0.05f - 0.225f - 1.15f, 2.3f, 0.45f, 1, 1, 1, 1, TextureString.Align.Center);
        if(Settings.fg.isFreeGift()) {
            // The free-gift label replaces the time text and uses the same circle offset as the
            // gift button.
            AstLang.lang_free_gift_Ts.drawSprite(batcher, freegiftButton.position.x + (float)Math.cos(moveTime3 * 2 * (float)Math.PI) * 0.05f, freegiftButton.position.y + (float)Math.sin(moveTime3 * 2 * (float)Math.PI) * 0.05f - 0.05f - 0.225f - 0.85f, 2.3f, 0.45f, 0.2f, 0.2f, 0.2f, 1, TextureString.Align.Center);
        }
        
        // Blending is switched off so the next frame's background draws opaquely again.
        gl.glDisable(GL10.GL_BLEND);
    }


    /**
     * Each resume sets the main-menu background texture.
     */
    @Override
    public void resume() {
        //背景画像設定
        AstBg.setBackgroundTexture(AstBg.FILE_NAME_MAINMENU);
    }


    @Override
    public void pause() {
        // Pausing only defers to the base screen.
        super.pause();
    }
    
    @Override
    protected boolean isOutBannerAd() {
        // Returning true reports that a banner ad is wanted while this screen is shown.
        return true;
    }


    /**
     * Nothing to release here.
     */
    @Override
    public void dispose() {
    }

}
