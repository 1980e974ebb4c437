/*
 * Shows the settings screen in an 8-by-13.6 world view and turns touches on its buttons into
 * changes of the shared static Settings, Info.ad and Player state. Each update checks the touch
 * events and key events of that frame against the button bounds. A button can toggle music or
 * sound effects, step through the display formats for numbers, dates, times and operators, spend
 * gems to turn ads off, or ask through a dialog to reset scores and settings. Close and the back
 * key fade out to a new MainMenuScreen. The *Cnt indices mirror the matching Settings values:
 * init() sets them from Settings and builds the gem text, and the reset dialog calls it again.
 * present draws opaque background bands, then the blended buttons, format samples and gem readout,
 * then the localized labels.
 */
package com.dalnenor.game.screen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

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
import com.dalnenor.game.main.Player;
import com.dalnenor.game.main.Settings;
import com.dalnenor.pj014.R;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * guiCam, batcher, btnList and setFadeout are not declared here, so they come from AbstractScreen;
 * each Button built with btnList is registered there for pointer highlighting.
 */
public class OptionsScreen extends AbstractScreen {

    /**
     * Seconds elapsed, kept within 0-60 by update and fed to the logo zoom in present.
     */
    float progressTime;

    /**
     * Each array sets its option's cycle order, and its index 0 is shown when the stored setting
     * matches no entry. For kakezanStr and warizanStr, only the first char of each entry is
     * compared and stored.
     */
    String[] shosuStr = new String[]{"999,9", "999.9"};
    /**
     * The year in these samples is only for display: present swaps every "2016" for Settings.yyyy
     * before drawing.
     */
    String[] yyyymmddStr = new String[]{"31-12-2016", "31/12/2016", "31.12.2016", "2016-12-31", "2016/12/31", "2016.12.31", "2016.12.31.", "12-31-2016", "12/31/2016", "12.31.2016"};
    String[] hhmmStr = new String[]{"23:59", "23.59"};
    String[] kakezanStr = new String[]{"*", "$"};
    String[] warizanStr = new String[]{"#", ";", "%"};

    /**
     * Indices into the arrays above; they change only in init and on button taps, where they wrap
     * back to 0 after the last entry.
     */
    int shosuCnt = 0;
    int yyyymmddCnt = 0;
    int hhmmCnt = 0;
    int kakezanCnt = 0;
    int warizanCnt = 0;

    StaticObject hizaGames;
    Button closeButton;
    Button noAdButton;
    Button bgmButton;
    Button seButton;
    Button agreeButton;
    Button resetButton;
    Button shosuButton;
    Button yyyymmddButton;
    Button hhmmButton;
    Button kakezanButton;
    Button warizanButton;

    String version;

    Vector2 touchPoint;

    /**
     * Gem cost of turning ads off: it is the threshold that enables noAdButton, the amount
     * deducted, and the subtrahend in Player.gemStr.
     */
    private final static int DISABLE_ADS = 2000;


    public OptionsScreen() {
        super();
        guiCam = new Camera2D(Info.glGraphics, 8, 13.6f);

        // The logo sits at the top (y 8.35) while a banner is enabled and at the bottom strip (y
        // 0.65) otherwise.
        hizaGames = new StaticObject(4, Info.ad.isEnabledBanner ? 8.35f : 0.65f, 3, 1);
        closeButton = new Button(btnList, 7.5f, 13.13f, 1, 1.5f);
        // outHeight is set to 1 on the close button only, while its touch bounds stay 1.5 high.
        closeButton.outHeight = 1;
        noAdButton = new Button(btnList, 1.25f, 10.82f, 1.5f, 1.5f);
        bgmButton = new Button(btnList, 1.25f, 2.71f, 1.5f, 1.5f);
        seButton = new Button(btnList, 2.9f, 2.71f, 1.5f, 1.5f);
        agreeButton = new Button(btnList, 4.55f, 2.71f, 1.5f, 1.5f);
        resetButton = new Button(btnList, 6.75f, 2.71f, 1.5f, 1.5f);
        shosuButton = new Button(btnList, 1.5f, 5.77f, 2f, 1);
        yyyymmddButton = new Button(btnList, 4, 5.77f, 2.8f, 1);
        hhmmButton = new Button(btnList, 6.5f, 5.77f, 2f, 1);
        kakezanButton = new Button(btnList, 1.9f, 4.63f, 2.8f, 1);
        warizanButton = new Button(btnList, 4.8f, 4.63f, 2.8f, 1);

        version = "v" + Info.getVersionName();

        // 表示形式を設定読み込み
        init();

        touchPoint = new Vector2();
        batcher = new SpriteBatcher(Info.glGraphics, 100);
    }

    /**
     * Finds each current Settings value by a linear search and stores its index; with no match the
     * loop leaves the index as it was, so it is 0 at construction but keeps its old value after a
     * reset.
     */
    public void init() {
        for (int i = 0; i < shosuStr.length; i++) {
            if (shosuStr[i].equals(Settings.shosu)) {
                shosuCnt = i;
                break;
            }
        }
        for (int i = 0; i < yyyymmddStr.length; i++) {
            if (yyyymmddStr[i].equals(Settings.yyyymmdd)) {
                yyyymmddCnt = i;
                break;
            }
        }
        for (int i = 0; i < hhmmStr.length; i++) {
            if (hhmmStr[i].equals(Settings.hhmm)) {
                hhmmCnt = i;
                break;
            }
        }
        for (int i = 0; i < kakezanStr.length; i++) {
            // Operators are stored in Settings as a single char, so they are matched against the
            // first char of each sample string.
            if (kakezanStr[i].charAt(0) == Settings.kakezan) {
                kakezanCnt = i;
                break;
            }
        }
        for (int i = 0; i < warizanStr.length; i++) {
            if (warizanStr[i].charAt(0) == Settings.warizan) {
                warizanCnt = i;
                break;
            }
        }
        // Builds the gem readout with the gem count and the balance left after paying DISABLE_ADS.
        // For example, 2500 gems give "*2500 & 500" and 1500 gems give "*1500 & -500"; present
        // looks for the '-' to colour the shortfall.
        Player.gemStr = "*" + String.valueOf(Settings.gemCount)
                + " & " + String.valueOf(Settings.gemCount - DISABLE_ADS);

    }

    // ---------------
    // ---- Method ----
    // ---------------

    public void update(float deltaTime) {
        // 経過時間（60秒で一周）
        progressTime += deltaTime - (progressTime + deltaTime > 60 ? 60 : 0);  // 0-60の範囲

        // Only enabled while banners are still shown. After a purchase clears isEnabledBanner,
        // the button greys out, so the gems cannot be deducted twice.
        noAdButton.setEnabled(Settings.gemCount >= DISABLE_ADS && Info.ad.isEnabledBanner);

        // Both lists are read each frame; touches are handled first, so a close tap and a back key
        // in the same frame fade out only once.
        List<Input.TouchEvent> touchEvents = Info.activity.getInput().getTouchEvents();
        List<Input.KeyEvent> keyEvents = Info.activity.getInput().getKeyEvents();

        // タッチ判定
        boolean touched = false;
        for (int i = 0, len = touchEvents.size(); i < len; i++) {
            // Each event is converted from screen to world coordinates before any bounds test,
            // because the buttons are laid out in camera units.
            Input.TouchEvent touchEvent = touchEvents.get(i);
            touchPoint.set(touchEvent.x, touchEvent.y);
            guiCam.touchToWorld(touchPoint);

            // Dragging only tracks the pointer for button highlighting. Every action below fires on
            // touch-up, when the pointer is removed.
            if (touchEvent.type == Input.TouchEvent.TOUCH_DRAGGED) {
                // Only updates the tracked pointer position used for the pressed look in present;
                // no setting changes on drag.
                btnList.putPointer(touchEvent.pointer, touchPoint);
            } else if (touchEvent.type == Input.TouchEvent.TOUCH_UP) {
                // The pointer is released first, so the button no longer counts as touched once
                // its action has run.
                btnList.removePointer(touchEvent.pointer);
                /*メニュー画面へ*/
                if (OverlapTester.pointInRectangle(closeButton.bounds, touchPoint)) {
                    AstAudio.playSound(AstAudio.clickSound);
                    closeButton.setUp();
                    touched = true;
                    // Breaking out leaves any later events of this frame unhandled; the fade below
                    // then replaces the screen.
                    break;
                }
                /*広告非表示*/
                if (noAdButton.isEnabled && OverlapTester.pointInRectangle(noAdButton.bounds, touchPoint)) {
                    AstAudio.playSound(AstAudio.clickSound);
                    noAdButton.setUp();
                    // Purchase: ad loading stops, both ad flags are cleared and the cost is taken
                    // and saved. For example, 2300 gems become 300. On the next update,
                    // isEnabledBanner being false disables the button.
                    Info.ad.loadStop();
                    Info.ad.isEnabledBanner = false;
                    Info.ad.isEnabledInterstitial = false;
                    Settings.gemCount = Settings.gemCount - DISABLE_ADS;
                    Settings.save(Info.activity.getFileIO());
                }
                /*BGM*/
                if (OverlapTester.pointInRectangle(bgmButton.bounds, touchPoint)) {
                    AstAudio.playSound(AstAudio.clickSound);
                    bgmButton.setUp();
                    // The music starts or pauses right away, so the change is heard without
                    // leaving the screen.
                    Settings.bgmEnabled = !Settings.bgmEnabled;
                    if (Settings.bgmEnabled) {
                        AstAudio.music.play();
                    } else {
                        AstAudio.music.pause();
                    }
                }
                /*SE*/
                if (OverlapTester.pointInRectangle(seButton.bounds, touchPoint)) {
                    AstAudio.playSound(AstAudio.clickSound);
                    seButton.setUp();
                    // Only the flag flips; the click above has already played under the old value.
                    Settings.seEnabled = !Settings.seEnabled;
                }
                /*ヨーロッパユーザー*/
                if (Info.ad.isEnabledAgreeButton && OverlapTester.pointInRectangle(agreeButton.bounds, touchPoint)) {
                    AstAudio.playSound(AstAudio.clickSound);
                    agreeButton.setUp();
                    Info.ad.checkGDPR(true);
                }
                /*スコアクリア*/
                if (OverlapTester.pointInRectangle(resetButton.bounds, touchPoint)) {
                    AstAudio.playSound(AstAudio.clickSound);
                    resetButton.setUp();
                    // The confirmation dialog is built in a Runnable posted to Info.handler, so it
                    // is created on that handler's thread and not on the thread running update.
                    Info.handler.post(new Runnable() {
                        @Override
                        public void run() {

                            DialogInterface.OnClickListener listner = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // On confirm, scores and settings are cleared and init() syncs
                                    // the indices and gem text with the new Settings. The ranking
                                    // and retry state are reset, and music restarts at full
                                    // volume. The negative button has a null listener, so it only
                                    // closes the dialog.
                                    Settings.clearScore();
                                    Settings.clearSetting(false);
                                    init();
                                    Player.ranking = 5;
                                    Player.isRetry = false;
                                    AstAudio.music.setVolume(1);
                                    AstAudio.music.play();
                                }
                            };
                            AlertDialog.Builder builder = new AlertDialog.Builder(Info.activity);
                            builder.setPositiveButton(Info.resources.getString(R.string.msg_yes), listner);
                            builder.setNegativeButton(Info.resources.getString(R.string.msg_no), null);
                            builder.setMessage(Info.resources.getString(R.string.msg_reset));
                            builder.show();
                        }
                    });
                    // Returning here skips the remaining touch events, the key loop and
                    // btnList.update_After for this frame.
                    return;
                }
                /*SHOSU*/
                if (OverlapTester.pointInRectangle(shosuButton.bounds, touchPoint)) {
                    AstAudio.playSound(AstAudio.clickSound);
                    shosuButton.setUp();
                    // Steps to the next format and wraps past the last; with two entries, 1 goes
                    // to 0. Settings takes the new value at once.
                    shosuCnt = (shosuCnt + 1) > (shosuStr.length - 1) ? 0 : shosuCnt + 1;
                    Settings.shosu = shosuStr[shosuCnt];
                }
                /*yyyymmdd*/
                if (OverlapTester.pointInRectangle(yyyymmddButton.bounds, touchPoint)) {
                    AstAudio.playSound(AstAudio.clickSound);
                    yyyymmddButton.setUp();
                    // With ten date samples, index 9 wraps back to 0.
                    yyyymmddCnt = (yyyymmddCnt + 1) > (yyyymmddStr.length - 1) ? 0 : yyyymmddCnt + 1;
                    Settings.yyyymmdd = yyyymmddStr[yyyymmddCnt];
                }
                /*hhmm*/
                if (OverlapTester.pointInRectangle(hhmmButton.bounds, touchPoint)) {
                    AstAudio.playSound(AstAudio.clickSound);
                    hhmmButton.setUp();
                    hhmmCnt = (hhmmCnt + 1) > (hhmmStr.length - 1) ? 0 : hhmmCnt + 1;
                    Settings.hhmm = hhmmStr[hhmmCnt];
                }
                /*kakezan*/
                if (OverlapTester.pointInRectangle(kakezanButton.bounds, touchPoint)) {
                    AstAudio.playSound(AstAudio.clickSound);
                    kakezanButton.setUp();
                    kakezanCnt = (kakezanCnt + 1) > (kakezanStr.length - 1) ? 0 : kakezanCnt + 1;
                    // Only the operator char is written back, matching the char comparison in
                    // init.
                    Settings.kakezan = kakezanStr[kakezanCnt].charAt(0);
                }
                /*warizan*/
                if (OverlapTester.pointInRectangle(warizanButton.bounds, touchPoint)) {
                    AstAudio.playSound(AstAudio.clickSound);
                    warizanButton.setUp();
                    warizanCnt = (warizanCnt + 1) > (warizanStr.length - 1) ? 0 : warizanCnt + 1;
                    Settings.warizan = warizanStr[warizanCnt].charAt(0);
                }
            }
        }
        // タッチ判定：戻るキーによる離脱
        for (int i = 0, len = keyEvents.size(); i < len; i++) {
            // Only KEY_UP with the back keycode counts; it plays the click and leaves the same way
            // the close button does.
            Input.KeyEvent event = keyEvents.get(i);
            // Only key-up events are acted on.
            if (event.type == Input.KeyEvent.KEY_UP) {
                if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                    AstAudio.playSound(AstAudio.clickSound);
                    touched = true;
                    break;
                }
            }
        }

        if (touched) {
            // A new MainMenuScreen is made on each exit, and returning skips update_After so
            // button state is not advanced once the fade has begun.
            setFadeout(new MainMenuScreen());
            return;
        }
        // Runs only on frames that neither exit nor open the reset dialog.
        btnList.update_After(deltaTime);
    }

    @Override
    public void updateRewarded(float deltaTime) {

    }

    // ---------------
    // ---- Draw -----
    // ---------------

    public void present(float deltaTime) {
        GL10 gl = Info.glGraphics.getGL();
        // Only the colour buffer is cleared; everything is drawn in 2D through guiCam.
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        guiCam.setViewportAndMatrices();

        gl.glEnable(GL10.GL_TEXTURE_2D);
        // The first batch draws the opaque background bands with blending off. Their centres and
        // heights tile the view with no gaps: 0-1.3, 1.3-3.8, 3.8-7.1, 7.1-9.8, 9.8-12.4 and
        // 12.4-13.6.
        batcher.beginBatch(AstCmn.cmn_Tx);
        {
            // ** BG
            batcher.drawSprite(4, 13, 8, 1.2f, AstCmn.bg04_Rg);
            batcher.drawSprite(4, 11.1f, 8, 2.6f, AstCmn.bg05_Rg);
            batcher.drawSprite(4, 8.45f, 8, 2.7f, AstCmn.bg02_Rg);
            batcher.drawSprite(4, 5.45f, 8, 3.3f, AstCmn.bg05_Rg);
            batcher.drawSprite(4, 2.55f, 8, 2.5f, AstCmn.bg01_Rg);
            batcher.drawSprite(4, 0.65f, 8, 1.3f, AstCmn.bg04_Rg);
        }
        batcher.endBatch();

        gl.glEnable(GL10.GL_BLEND);
        // GL_ONE with GL_ONE_MINUS_SRC_ALPHA is the blend for textures whose colour is already
        // multiplied by alpha.
        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
        batcher.beginBatch(AstCmn.cmn_Tx);
        {
            // ** header
            batcher.drawSprite(0.6f, 13, 1, 1, AstCmn.options_Rg);
            // Light buttons are drawn white at rest and black while pressed.
            float tint = !closeButton.isTouch() ? 1 : 0;
            batcher.drawSpriteObj(closeButton, AstCmn.close_Rg, 0.75f, tint, tint, tint, 1);

            // Dark-framed buttons invert that: 0.1 at rest and 0.6 while pressed.
            tint = !noAdButton.isTouch() ? 0.1f : 0.6f;
            batcher.drawSpriteObj(noAdButton, AstCmn.btn_waku_big, 1, tint, tint, tint, 1);
            batcher.drawSpriteObj(noAdButton, AstCmn.ad_Rg, 0.7f, tint, tint, tint, 1);
            // The off mark appears only when ads are still on but the button is disabled, which is
            // when there are too few gems.
            if (!noAdButton.isEnabled && Info.ad.isEnabledBanner) {
                batcher.drawSprite(noAdButton.position.x, noAdButton.position.y, 0.8f, 0.8f, AstCmn.off_Rg);
            }
            // The gem icon and count are drawn only while banners are enabled; afterwards the
            // acquired label takes their place.
            if (Info.ad.isEnabledBanner) {
                float SS = 0.475f;
                float chrSize = 0.95f;
                float baseX = noAdButton.position.x + 1;
                batcher.drawSprite(baseX + SS, noAdButton.position.y, chrSize, chrSize, AstCmn.gem_Rg);
                AstCmn.font.drawTextL(batcher, Player.gemStr, baseX + chrSize - 0.175f, noAdButton.position.y - 0.25f, 0.22f, 0.35f, 0.1f, 0.1f, 0.1f, 1);
                if (!noAdButton.isEnabled) {
                    // 不足分（マイナス部分）を強調表示
                    int posGem = Player.gemStr.lastIndexOf("-");
                    int posStrLen = Player.gemStr.length();
                    baseX += (Player.gemStr.length() - 0.795f - 2 + 0.8f) * 0.22f + chrSize;
                    AstCmn.font.drawTextL(batcher, Player.gemStr.substring(posGem), baseX - (posStrLen - posGem) * 0.22f, noAdButton.position.y - 0.25f, 0.22f, 0.35f, 1, 0.36f, 0.21f, 1);
                }
            }

            tint = !bgmButton.isTouch() ? 1 : 0;
            batcher.drawSpriteObj(bgmButton, AstCmn.btn_waku_big, 1, tint, tint, tint, 1);
            batcher.drawSpriteObj(bgmButton, AstCmn.bgm_Rg, 0.75f, tint, tint, tint, 1);
            // A crossed-out overlay marks a disabled sound option; the button itself stays
            // tappable.
            if (!Settings.bgmEnabled) {
                batcher.drawSpriteObj(bgmButton, AstCmn.off_Rg);
            }

            tint = !seButton.isTouch() ? 1 : 0;
            batcher.drawSpriteObj(seButton, AstCmn.btn_waku_big, 1, tint, tint, tint, 1);
            batcher.drawSpriteObj(seButton, AstCmn.se_Rg, 0.75f, tint, tint, tint, 1);
            if (!Settings.seEnabled) {
                batcher.drawSpriteObj(seButton, AstCmn.off_Rg);
            }

            if (Info.ad.isEnabledAgreeButton) {
                float ss = 0.65f;
                tint = !agreeButton.isTouch() ? 1 : 0;
                batcher.drawSpriteObj(agreeButton, AstCmn.btn_waku_big, 1, tint, tint, tint, 1);
                batcher.drawSpriteObj(agreeButton, AstCmn.lock_Rg, ss, tint, tint, tint, 1);
            }

            tint = !resetButton.isTouch() ? 1 : 0;
            batcher.drawSpriteObj(resetButton, AstCmn.btn_waku_big, 1, tint, tint, tint, 1);
            batcher.drawSpriteObj(resetButton, AstCmn.reset_Rg, 0.75f, tint, tint, tint, 1);

            tint = !shosuButton.isTouch() ? 0.1f : 0.6f;
            batcher.drawSpriteObj(shosuButton, AstCmn.btn_waku_sml1, 1, tint, tint, tint, 1);
            // Each format button shows its currently selected sample string.
            AstCmn.font.drawTextW(batcher, shosuStr[shosuCnt], shosuButton.position.x, shosuButton.position.y, 1.1f, 0.3f, tint, tint, tint, 1);
            tint = !yyyymmddButton.isTouch() ? 0.1f : 0.6f;
            batcher.drawSpriteObj(yyyymmddButton, AstCmn.btn_waku_sml2, 1, tint, tint, tint, 1);
            // The sample year is replaced with Settings.yyyy so the date preview uses the stored
            // year.
            AstCmn.font.drawTextW(batcher, yyyymmddStr[yyyymmddCnt].replaceAll("2016", Settings.yyyy), yyyymmddButton.position.x, yyyymmddButton.position.y, 2.2f, 0.3f, tint, tint, tint, 1);
            tint = !hhmmButton.isTouch() ? 0.1f : 0.6f;
            batcher.drawSpriteObj(hhmmButton, AstCmn.btn_waku_sml1, 1, tint, tint, tint, 1);
            AstCmn.font.drawTextW(batcher, hhmmStr[hhmmCnt], hhmmButton.position.x, hhmmButton.position.y, 1.1f, 0.3f, tint, tint, tint, 1);
            tint = !kakezanButton.isTouch() ? 0.1f : 0.6f;
            batcher.drawSpriteObj(kakezanButton, AstCmn.btn_waku_sml2, 1, tint, tint, tint, 1);
            // Operator buttons preview the symbol in a fixed sum, so only the operator changes
            // between taps.
            AstCmn.font.drawTextW(batcher, "2" + kakezanStr[kakezanCnt] + "3=6", kakezanButton.position.x, kakezanButton.position.y, 1.2f, 0.3f, tint, tint, tint, 1);
            tint = !warizanButton.isTouch() ? 0.1f : 0.6f;
            batcher.drawSpriteObj(warizanButton, AstCmn.btn_waku_sml2, 1, tint, tint, tint, 1);
            AstCmn.font.drawTextW(batcher, "6" + warizanStr[warizanCnt] + "2=3", warizanButton.position.x, warizanButton.position.y, 1.2f, 0.3f, tint, tint, tint, 1);
            // The version text is right-aligned at x 7.9 so its length does not push it off
            // screen.
            AstCmn.font.drawTextR(batcher, version, 7.9f, 12.15f, 0.24f, 0.3f, 0.1f, 0.1f, 0.1f, 1);

            // footer
            hizaGames.outZoom = Math2.getAlpha(0, 2, 1, 0.05f, progressTime);
            hizaGames.outZoom = hizaGames.outZoom < 1.0f ? 1 : hizaGames.outZoom;
            batcher.drawSpriteObj(hizaGames, AstCmn.logo_Rg);

        }
        batcher.endBatch();
        // draw text
        AstLang.lang_settings_Ts.drawSprite(batcher, 3.975f, 13, 5.55f, 0.6f, 1, 1, 1, 1, TextureString.Align.Left);
        {
            float ff = !closeButton.isTouch() ? 1 : 0;
            AstLang.lang_close_Ts.drawSprite(batcher, closeButton, false, ff, ff, ff, 1, TextureString.Align.Center);
        }
        AstLang.lang_no_ad_Ts.drawSprite(batcher, 4, 11.92f, 7, 0.5f, 0, 0, 0, 1, TextureString.Align.Left);
        // Once ads are off, this label is shown at the button's height in place of the gem
        // readout.
        if (!Info.ad.isEnabledBanner) {
            AstLang.lang_acquired_Ts.drawSprite(batcher, 4.875f, noAdButton.position.y, 5.25f, 0.5f, 0, 0, 0, 1, TextureString.Align.Left);
        }
        AstLang.lang_format_Ts.drawSprite(batcher, 4, 6.62f, 7, 0.5f, 0, 0, 0, 1, TextureString.Align.Left);
        {
            float ff = !bgmButton.isTouch() ? 1 : 0;
            AstLang.lang_music_Ts.drawSprite(batcher, bgmButton, true, ff, ff, ff, 1, TextureString.Align.Center);
            ff = !seButton.isTouch() ? 1 : 0;
            AstLang.lang_sound_Ts.drawSprite(batcher, seButton, true, ff, ff, ff, 1, TextureString.Align.Center);
            // This label is drawn under the same flag as the agree button itself.
            if (Info.ad.isEnabledAgreeButton) {
                ff = !agreeButton.isTouch() ? 1 : 0;
                AstLang.lang_agree_Ts.drawSprite(batcher, agreeButton, true, ff, ff, ff, 1, TextureString.Align.Center);
            }
            ff = !resetButton.isTouch() ? 1 : 0;
            AstLang.lang_reset_Ts.drawSprite(batcher, resetButton, true, ff, ff, ff, 1, TextureString.Align.Center);
        }

        // Blending is switched off again so the next frame's background batch draws opaque.
        gl.glDisable(GL10.GL_BLEND);

    }

    public void resume() {
        // On resume the shared background is set to its no-image file, because this screen draws
        // its own bands.
        AstBg.setBackgroundTexture(AstBg.FILE_NAME_BG_NOTHING);
    }

    public void pause() {
        super.pause();
    }

    public void dispose() {
    }

    @Override
    protected boolean isOutBannerAd() {
        // This screen always reports true to the base class for this banner check.
        return true;
    }

}
