/*
 * Runs the level-select screen: a map of eight star buttons per world, a ship sprite that moves to
 * the chosen star, and a result panel that lists that level's five stored records and offers play,
 * or retry and next. The constructor and initWorld build the per-world star layout and the ship,
 * initLevel builds the panel strings, update turns touches and the back key into selection and
 * state changes, and present draws whatever the current state and enable flags allow. The selected
 * world and level are held both in fields and in Settings.ySelWorld and Settings.ySelLevel, and
 * the constructor reads them back, so reopening the screen returns to the last choice. Player
 * flags carry results in from the game screen: isNoMoveShip, isRetry, ranking and isEvaluateMsg.
 */
package com.dalnenor.game.screen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.abs.AbstractScreen;
import com.dalnenor.fw.gl.region.TextureString;
import com.dalnenor.fw.gl.render.Camera2D;
import com.dalnenor.fw.gl.render.SpriteBatcher;
import com.dalnenor.fw.io.input.Input;
import com.dalnenor.fw.io.share.Share;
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
import com.dalnenor.game.obj.ship.Ship;
import com.dalnenor.pj014.R;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/*******************************************************************************
 * 画面クラス
 ******************************************************************************/
public class LevelSelectScreen extends AbstractScreen {


    // 列挙型 -------------------------------------------------------------------

    static public enum State {
        /**
         * Normal enables the world arrows and the star buttons; Ready shows the result panel for
         * selLevel and enables only the r_ buttons, as set at the start of update.
         */
        Normal, Ready
    };


    // 定数 ---------------------------------------------------------------------

    static final int BTN_LEN = 8;


    // オブジェクト -------------------------------------------------------------

    StaticObject icon;
    /**
     * Drawn as a logo whose zoom follows progressTime, and only while the banner ad is not
     * enabled.
     */
    Button hizaGames;
    /**
     * Close and share respond to a touch regardless of state, while reviewButton is enabled only
     * after Settings.rateMsgEnabled has been cleared by answering the rating dialog.
     */
    Button closeButton, reviewButton, shareButton;
    /**
     * Both arrows switch worlds and are enabled only in Normal state while a neighbouring world
     * exists (selWorld above 0 for back, below 3 for next); they draw the same back_Rg region, and
     * backButton's negated outWidth flips it to face the other way.
     */
    Button backButton, nextButton;
    /**
     * One star per level of the current world, rebuilt with new positions by initWorld; index i is
     * level i, and a star is enabled only while its Settings.levelState entry is non-zero and
     * state is Normal.
     */
    Button[] playButton;
    /**
     * Result-panel controls, enabled only in Ready state; r_playButton is enabled when isRetry is
     * false, and r_retryButton with r_nextButton when it is true.
     */
    Button r_closeButton, r_leftButton, r_rightButton, r_playButton, r_retryButton, r_nextButton;
    /**
     * Recreated by initWorld for each world and retargeted with setTarget when the selection
     * changes; its level field picks which star's enabled flag gates tapping the ship.
     */
    Ship ship;

    // 変数 ---------------------------------------------------------------------

    float progressTime;     // 経過時間
    /**
     * Set to Ready by tapping a star or the ship, or by initWorld when Player.isNoMoveShip is set;
     * set back to Normal by the panel's close button, a tap above or below the panel, or the back
     * key.
     */
    State state;
    /**
     * Kept equal to Settings.ySelWorld and Settings.ySelLevel[selWorld]; each handler that changes
     * these fields also writes the Settings copies.
     */
    int selWorld, selLevel; // 選択中のワールドと面数
    /**
     * True when the panel shows the same world and level as Player.world and Player.level while
     * Player.isRetry is set; it swaps the play button for retry and next and enables the ranking
     * highlight.
     */
    boolean isRetry;        // リトライフラグ
    /**
     * Display text built only by initWorld and initLevel, so present does no string building per
     * frame.
     */
    String worldString, levelString, worldScoreString;
    /**
     * Five panel rows with index 0 as rank 1; present draws index 4 lowest and index 0 highest.
     */
    String[] highScores;
    /**
     * Reused for every touch event and converted in place to camera coordinates by
     * guiCam.touchToWorld.
     */
    Vector2 touchPoint;     // タッチポイント


    // コンストラクタ -----------------------------------------------------------

    public LevelSelectScreen() {

        // カメラ
        guiCam = new Camera2D(Info.glGraphics, 8, 13.6f);

        // タイトル
        icon = new StaticObject(0.6f, 13f, 0.9f, 0.9f);
        hizaGames = new Button(btnList, 4f, 0.65f, 3f, 1f);
        closeButton = new Button(btnList, 7.5f, 13.13f, 1f, 1.5f);
        // The constructor is given a height of 1.5 while outHeight is set to 1; the share and
        // review buttons below use the same pair of values.
        closeButton.outHeight = 1f;
        shareButton = new Button(btnList, 6.45f, 13.13f, 1f, 1.5f);
        shareButton.outHeight = 1f;
        reviewButton = new Button(btnList, 5.4f, 13.13f, 1f, 1.5f);
        reviewButton.outHeight = 1f;

        // 各ボタン
        backButton = new Button(btnList, 0.5f, 6.8f, 1f, 2f);
        backButton.outWidth = -backButton.outWidth;
        nextButton = new Button(btnList, 7.5f, 6.8f, 1f, 2f);

        // 各レベルボタン
        playButton = new Button[BTN_LEN];

        // 各リザルト画面のボタン
        r_closeButton = new Button(btnList, 7.4f, 9.25f, 1f, 1f);
        r_closeButton.outWidth = 0.8f;
        r_closeButton.outHeight = 0.8f;
        r_leftButton = new Button(btnList, 0.25f, 6.85f, 1.5f, 1.5f);
        r_leftButton.outWidth = 0.4f;
        r_leftButton.outHeight = 0.8f;
        // r_leftButton shares the backS_Rg region with r_rightButton; this 180 degree angle, used
        // when present draws it with drawSpriteObjR, turns it to face the opposite way.
        r_leftButton.angle = 180f;
        r_rightButton = new Button(btnList, 7.75f, 6.85f, 1.5f, 1.5f);
        r_rightButton.outWidth = 0.4f;
        r_rightButton.outHeight = 0.8f;
        // r_playButton is centred at x 4, while r_retryButton and r_nextButton sit at 2.05 and
        // 5.95 on the same row, since they are enabled only when r_playButton is not.
        r_playButton = new Button(btnList, 4f, 4.55f, 3.7f, 1f);
        r_retryButton = new Button(btnList, 2.05f, 4.55f, 3.7f, 1f);
        r_nextButton = new Button(btnList, 5.95f, 4.55f, 3.7f, 1f);

        // 変数
        state = State.Normal;
        selWorld = Settings.ySelWorld;
        selLevel = Settings.ySelLevel[selWorld];
        touchPoint = new Vector2();
        progressTime = 0f;

        // 描画用オブジェクト
        batcher = new SpriteBatcher(Info.glGraphics, 500);

        // initWorld needs playButton allocated and selLevel set, since it positions the ship from
        // playButton[selLevel]; initLevel reads only selWorld, selLevel and Player.
        initWorld();
        initLevel();
    }


    // 初期化 -------------------------------------------------------------------

    /**
     * 各ワールド別の初期化処理.
     */
    public void initWorld() {

        // 各レベルボタン
        switch (selWorld) {
            // Each world has its own star layout; worlds 0 to 2 are listed and any other index, 3
            // included, takes the default layout.
            case 0:
                playButton[0] = new Button(btnList, 4.63f, 2.24f, 1f, 1f);
                playButton[1] = new Button(btnList, 6.89f, 2.72f, 1f, 1f);
                playButton[2] = new Button(btnList, 6.32f, 5.06f, 1f, 1f);
                playButton[3] = new Button(btnList, 4.08f, 5.73f, 1f, 1f);
                playButton[4] = new Button(btnList, 2.57f, 7.42f, 1f, 1f);
                playButton[5] = new Button(btnList, 4.62f, 8.56f, 1f, 1f);
                playButton[6] = new Button(btnList, 2.90f, 10.26f, 1f, 1f);
                playButton[7] = new Button(btnList, 5.19f, 11.39f, 1f, 1f);
                break;
            case 1:
                playButton[0] = new Button(btnList, 5.70f, 2.24f, 1f, 1f);
                playButton[1] = new Button(btnList, 3.46f, 2.76f, 1f, 1f);
                playButton[2] = new Button(btnList, 2.95f, 4.88f, 1f, 1f);
                playButton[3] = new Button(btnList, 4.62f, 6.5f, 1f, 1f);
                playButton[4] = new Button(btnList, 2.42f, 7.13f, 1f, 1f);
                playButton[5] = new Button(btnList, 2.10f, 9.07f, 1f, 1f);
                playButton[6] = new Button(btnList, 4.32f, 10.07f, 1f, 1f);
                playButton[7] = new Button(btnList, 6.30f, 11.48f, 1f, 1f);
                break;
            case 2:
                playButton[0] = new Button(btnList, 4.56f, 2.4f, 1f, 1f);
                playButton[1] = new Button(btnList, 2.86f, 4.02f, 1f, 1f);
                playButton[2] = new Button(btnList, 4.99f, 5.26f, 1f, 1f);
                playButton[3] = new Button(btnList, 5.82f, 7.51f, 1f, 1f);
                playButton[4] = new Button(btnList, 3.32f, 6.78f, 1f, 1f);
                playButton[5] = new Button(btnList, 3.54f, 9.13f, 1f, 1f);
                playButton[6] = new Button(btnList, 5.51f, 10.54f, 1f, 1f);
                playButton[7] = new Button(btnList, 3.32f, 11.34f, 1f, 1f);
                break;
            default:
                playButton[0] = new Button(btnList, 5.5f, 2.28f, 1f, 1f);
                playButton[1] = new Button(btnList, 3.27f, 3.21f, 1f, 1f);
                playButton[2] = new Button(btnList, 4.66f, 5.02f, 1f, 1f);
                playButton[3] = new Button(btnList, 2.75f, 6.25f, 1f, 1f);
                playButton[4] = new Button(btnList, 3.88f, 8.24f, 1f, 1f);
                playButton[5] = new Button(btnList, 5.98f, 9.52f, 1f, 1f);
                playButton[6] = new Button(btnList, 3.88f, 10.79f, 1f, 1f);
                playButton[7] = new Button(btnList, 1.48f, 11.25f, 1f, 1f);
                break;
        }

        // 船
        if (Player.isNoMoveShip) {
            // 動かない
            state = State.Ready;
            // Coming back with isNoMoveShip set opens the panel at once and parks the ship 0.7 to
            // the right of the selected star, with that star as its target; the flag is cleared so
            // the next initWorld, for example after switching worlds, starts the ship at the
            // bottom again.
            ship = new Ship(playButton[selLevel].position.x + 0.7f, playButton[selLevel].position.y,
                    1.5f, 1f, selLevel, playButton[selLevel].position);
            Player.isNoMoveShip = false;
        }
        else {
            // Otherwise the ship starts at the bottom centre, x 4 and y 0.7, and is given the
            // selected star as its target.
            ship = new Ship(4, 0.7f, 1.5f, 1f, selLevel, playButton[selLevel].position);
        }
        ship.angle = -90f;

        // 各ワールドの合計得点
        worldString = String.valueOf(selWorld + 1);
        // Sums, for each level, the highscore of record entry 0, using Settings.records[0].length
        // as the level count for every world. Example: highscores of 100, 0 and 250 with the rest
        // zero give worldScoreString "350".
        int score = 0;
        for (int j = 0; j < Settings.records[0].length; j++) {
            score += Settings.records[selWorld][j][0].highscore;
        }
        worldScoreString = String.valueOf(score);
    }

    /**
     * 各レベル別の初期化処理.
     */
    public void initLevel() {

        // For world index 1 and level index 4 this gives "2 - 5", since both are shown one-based.
        levelString = String.valueOf(selWorld + 1) + " - " + String.valueOf(selLevel + 1);
        highScores = new String[5];
        for (int j = 0; j < 5; j++) {
            // Each row is the one-based rank, a "!" character and that record's toString, so
            // record index 0 becomes the row starting "1!".
            highScores[j] = String.valueOf(j + 1) + "!" + Settings.records[selWorld][selLevel][j].toString();
        }

        // リトライフラグ
        isRetry = Player.isRetry && selWorld == Player.world && selLevel == Player.level;
    }


    // 更新 ---------------------------------------------------------------------

    /**
     * 更新処理
     *
     * @param deltaTime 経過時刻
     */
    @Override
    public void update(float deltaTime) {

        // 経過時間更新(オーバーフロー対策で60)
        progressTime += deltaTime - ((progressTime + deltaTime) > 60 ? 60 : 0);

        // 各ボタン処理
        backButton.setEnabled((selWorld > 0 && state == State.Normal));
        // Enable flags are recomputed from state and Settings at the start of every frame, so a
        // state change made by a tap later in this call only affects which buttons respond from
        // the next frame on.
        nextButton.setEnabled((selWorld < 3 && state == State.Normal));
        // reviewButton becomes enabled once rateMsgEnabled is false, which both the yes and no
        // listeners of the rating dialog below set.
        reviewButton.setEnabled(!Settings.rateMsgEnabled);
        for (int i = 0; i < BTN_LEN; i++) {
            // A zero levelState keeps a star disabled; present draws a lock over such stars and a
            // check mark over stars whose value is 2.
            playButton[i].setEnabled(Settings.levelState[selWorld][i] != 0 && state == State.Normal);
        }
        r_closeButton.setEnabled(state == State.Ready);
        r_leftButton.setEnabled(state == State.Ready && selLevel > 0);
        r_rightButton.setEnabled(state == State.Ready && selLevel < BTN_LEN - 1);
        // isRetry decides which action row is enabled: play alone, or retry and next together.
        r_playButton.setEnabled(state == State.Ready && !isRetry);
        r_retryButton.setEnabled(state == State.Ready && isRetry);
        r_nextButton.setEnabled(state == State.Ready && isRetry);
        // 次の面が解放されてない場合進むボタンを非表示
        int n = selLevel + 1;
        int m = selWorld;
        // Works out the level after the selected one to decide whether next and right may be
        // enabled. Example with 8 levels: selLevel 7 in world 1 wraps to level 0 of world 2; in
        // the last world, m reaching Settings.WORLD_CNT disables next and sets n to -1 so the
        // levelState lookup below is skipped instead of going out of range.
        if (n >= Settings.levelState[0].length) {
            n = 0;
            m++;
            if (m >= Settings.WORLD_CNT) {
                r_nextButton.setEnabled(false);
                n = -1;
            }
        }
        // A locked following level disables both next and the right arrow; at selLevel 7 the right
        // arrow is already off from the BTN_LEN check, so there this only affects next.
        if (n != -1 && Settings.levelState[m][n] == 0) {
            r_nextButton.setEnabled(false);
            r_rightButton.setEnabled(false);
        }

        // 入力イベント処理
        List<Input.TouchEvent> touchEvents = Info.activity.getInput().getTouchEvents();
        List<Input.KeyEvent> keyEvents = Info.activity.getInput().getKeyEvents();
        int len = touchEvents.size();
        boolean backPressed = false;

        for (int i = 0; i < len; i++) {

            Input.TouchEvent evt = touchEvents.get(i);
            // Coordinates go through guiCam so the bounds checks below compare camera units, not
            // pixels.
            touchPoint.set(evt.x, evt.y);
            guiCam.touchToWorld(touchPoint);

            // Only drag and touch-up are handled. Every other event type is ignored here.
            if (evt.type == Input.TouchEvent.TOUCH_DRAGGED) {
                // ドラッグ
                btnList.putPointer(evt.pointer, touchPoint);
            }
            else if (evt.type == Input.TouchEvent.TOUCH_UP) {
                // タッチアップ

                btnList.removePointer(evt.pointer);

                //---------------------------------------------------------------------
                // 各ボタン処理
                //---------------------------------------------------------------------

                for (int btn = 0; btn < BTN_LEN; btn++) {
                    // Tests run in a fixed order: stars, ship, top bar, world arrows, panel
                    // buttons and finally the tap-outside test, so the first match wins and later
                    // buttons never see that touch-up.
                    if (playButton[btn].isEnabled
                            && OverlapTester.pointInRectangle(playButton[btn].bounds, touchPoint)) {

                        AstAudio.playSound(AstAudio.clickSound);
                        playButton[btn].setUp();
                        // Stores the choice in both the field and Settings, rebuilds the panel
                        // strings and sends the ship toward the tapped star before opening the
                        // panel.
                        selLevel = btn;
                        Settings.ySelLevel[selWorld] = selLevel;
                        initLevel();
                        ship.setTarget(selLevel, playButton[selLevel].position);

                        state = State.Ready;
                        return;
                    }
                }
                // Tapping the ship opens the panel without changing the selection; it is gated by
                // the enabled flag of the star at ship.level, which is false for a locked star and
                // in Ready state.
                if (playButton[ship.level].isEnabled
                        && OverlapTester.pointInRectangle(ship.bounds, touchPoint)) {

                    AstAudio.playSound(AstAudio.clickSound);
                    state = State.Ready;
                    return;
                }
                // The close button has no enabled check. It only sets backPressed and leaves the
                // touch loop, so the fade to the main menu happens after the key loop below.
                if (OverlapTester.pointInRectangle(closeButton.bounds, touchPoint)) {
                    AstAudio.playSound(AstAudio.clickSound);
                    closeButton.setUp();
                    backPressed = true;
                    break;
                }
                if (OverlapTester.pointInRectangle(shareButton.bounds, touchPoint)) {
                    AstAudio.playSound(AstAudio.clickSound);
                    shareButton.setUp();

                    // Passes the app name and the store page address with the current language
                    // appended as the hl query value; the three middle arguments are empty
                    // strings.
                    Share shareObj = new Share();
                    shareObj.shareGame(
                            Info.resources.getString(R.string.app_name2),
                            "",
                            "",
                            "",
                            "https://play.google.com/store/apps/details?id=YOUR_APP_ID" + "&hl=" + Info.lang);
                    return;
                }
                if (reviewButton.isEnabled
                        && OverlapTester.pointInRectangle(reviewButton.bounds, touchPoint)) {

                    AstAudio.playSound(AstAudio.clickSound);
                    reviewButton.setUp();
                    // Opens the store page through an ACTION_VIEW intent handed to the activity.
                    Intent intent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID"));
                    Info.activity.startActivity(intent);
                    return;
                }
                if (backButton.isEnabled
                        && OverlapTester.pointInRectangle(backButton.bounds, touchPoint)) {

                    AstAudio.playSound(AstAudio.clickSound);
                    backButton.setUp();
                    // The enabled check keeps selWorld at 0 or above. Settings.ySelWorld is
                    // written before resume() because resume() picks the background texture from
                    // it; initWorld then rebuilds the stars and ship, and initLevel the panel
                    // text, for the world's remembered level.
                    selWorld--;
                    Settings.ySelWorld = selWorld;
                    selLevel = Settings.ySelLevel[selWorld];
                    resume();
                    initWorld();
                    initLevel();
                    return;
                }
                if (nextButton.isEnabled
                        && OverlapTester.pointInRectangle(nextButton.bounds, touchPoint)) {

                    AstAudio.playSound(AstAudio.clickSound);
                    nextButton.setUp();
                    // Same steps as the back arrow in the other direction; the enabled check keeps
                    // selWorld at 3 or below.
                    selWorld++;
                    Settings.ySelWorld = selWorld;
                    selLevel = Settings.ySelLevel[selWorld];
                    resume();
                    initWorld();
                    initLevel();
                    return;
                }

                //---------------------------------------------------------------------
                // 各リザルトボタン処理
                //---------------------------------------------------------------------

                if (r_closeButton.isEnabled
                        && OverlapTester.pointInRectangle(r_closeButton.bounds, touchPoint)) {

                    AstAudio.playSound(AstAudio.clickSound);
                    r_closeButton.setUp();
                    // Closing only hides the panel; selLevel and the ship's target stay as they
                    // are.
                    state = State.Normal;
                    return;
                }
                if (r_leftButton.isEnabled
                        && OverlapTester.pointInRectangle(r_leftButton.bounds, touchPoint)) {

                    AstAudio.playSound(AstAudio.clickSound);
                    r_leftButton.setUp();
                    // r_leftButton is enabled only when selLevel is above 0, so the index stays in
                    // range; the ship is retargeted to the newly selected star.
                    selLevel--;
                    Settings.ySelLevel[Settings.ySelWorld] = selLevel;
                    initLevel();
                    ship.setTarget(selLevel, playButton[selLevel].position);
                    return;
                }
                if (r_rightButton.isEnabled
                        && OverlapTester.pointInRectangle(r_rightButton.bounds, touchPoint)) {

                    AstAudio.playSound(AstAudio.clickSound);
                    r_rightButton.setUp();
                    // The right arrow is enabled only below the last index and when the following
                    // level is unlocked, so it never selects a locked star.
                    selLevel++;
                    Settings.ySelLevel[Settings.ySelWorld] = selLevel;
                    initLevel();
                    ship.setTarget(selLevel, playButton[selLevel].position);
                    return;
                }
                if (r_playButton.isEnabled
                        && OverlapTester.pointInRectangle(r_playButton.bounds, touchPoint)) {

                    AstAudio.playSound(AstAudio.clickSound);
                    r_playButton.setUp();
                    // Play and retry do the same work: Player.init is called with the current
                    // world and level, a fade to a new GameScreen starts and the music is paused.
                    Player.init(selWorld, selLevel);
                    setFadeout(new GameScreen());
                    AstAudio.pauseMusic();
                    return;
                }
                if (r_retryButton.isEnabled
                        && OverlapTester.pointInRectangle(r_retryButton.bounds, touchPoint)) {

                    AstAudio.playSound(AstAudio.clickSound);
                    r_retryButton.setUp();
                    Player.init(selWorld, selLevel);
                    setFadeout(new GameScreen());
                    AstAudio.pauseMusic();
                    return;
                }
                if (r_nextButton.isEnabled
                        && OverlapTester.pointInRectangle(r_nextButton.bounds, touchPoint)) {

                    AstAudio.playSound(AstAudio.clickSound);
                    r_nextButton.setUp();
                    // Advances to the following level, wrapping to level 0 of the next world after
                    // the last index; update enables this button only when that level exists and
                    // is unlocked, so the incremented world stays inside the arrays. The ship is
                    // aimed at (4, 20), above the 13.6-high camera, so it is sent toward a point
                    // beyond the visible area during the fade.
                    selLevel++;
                    if (selLevel >= Settings.levelState[0].length) {
                        selLevel = 0;
                        selWorld++;
                    }
                    Settings.ySelWorld = selWorld;
                    Settings.ySelLevel[selWorld] = selLevel;
                    ship.setTarget(0, new Vector2(4, 20));
                    Player.init(selWorld, selLevel);
                    setFadeout(new GameScreen());
                    AstAudio.pauseMusic();
                    return;
                }
                // The panel mask spans y 3.85 to 9.85 (centre 6.85, height 6), and 9 - 5.15 and 9
                // + 0.85 are those same edges, so a tap above or below the panel that hit no
                // button closes it.
                if (state == State.Ready
                        && (touchPoint.y < 9 - 5.15f || touchPoint.y > 9 + 0.85f)) {

                    AstAudio.playSound(AstAudio.clickSound);
                    state = State.Normal;
                    return;
                }

            } // TOUCH_UP
        }

        //---------------------------------------------------------------------
        // バックキー処理
        //---------------------------------------------------------------------

        len = keyEvents.size();
        // Only the first back-key release in this frame's list is acted on: in Ready it closes the
        // panel, in Normal it requests the main menu the same way the close button does.
        for (int i = 0; i < len; i++) {
            Input.KeyEvent evt = keyEvents.get(i);
            if (evt.type == Input.KeyEvent.KEY_UP
                    && evt.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                AstAudio.playSound(AstAudio.clickSound);
                if (state == State.Normal) {
                    backPressed = true;
                }
                else {
                    state = State.Normal;
                }
                break;
            }
        }
        // Reaching here with backPressed set starts the fade to MainMenuScreen and skips the ship
        // and button updates for this frame.
        if (backPressed) {
            setFadeout(new MainMenuScreen());
            return;
        }

        //---------------------------------------------------------------------
        // 船とボタンの更新
        //---------------------------------------------------------------------

        ship.update(deltaTime);
        // The ship and the shared button list advance by deltaTime only on frames that did not
        // return early above.
        btnList.update_After(deltaTime);

        //---------------------------------------------------------------------
        // レビュー広告
        //---------------------------------------------------------------------

        if (Player.isEvaluateMsg) {

            // The dialog is built inside a Runnable posted through Info.handler instead of
            // directly in this call; isEvaluateMsg is cleared right after posting, so one request
            // yields one dialog even though update runs every frame.
            Info.handler.post(
                    new Runnable() {

                        @Override
                        public void run() {
                            // Yes and no both clear Settings.rateMsgEnabled, which also enables
                            // reviewButton in the top bar; yes additionally opens the store page.
                            DialogInterface.OnClickListener yesListener
                                    = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AstAudio.playSound(AstAudio.clickSound);
                                    Settings.rateMsgEnabled = false;
                                    Intent intent = new Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID"));
                                    Info.activity.startActivity(intent);
                                }
                            };
                            DialogInterface.OnClickListener noListener
                                    = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    AstAudio.playSound(AstAudio.clickSound);
                                    Settings.rateMsgEnabled = false;
                                }
                            };
                            // The third button has a null listener, so choosing it only closes the
                            // dialog and leaves rateMsgEnabled unchanged.
                            AlertDialog.Builder builder = new AlertDialog.Builder(Info.activity);
                            builder.setPositiveButton(
                                    Info.resources.getString(R.string.msg_yes), yesListener);
                            builder.setNeutralButton(
                                    Info.resources.getString(R.string.msg_no), noListener);
                            builder.setNegativeButton(
                                    Info.resources.getString(R.string.msg_next), null);
                            // The message joins three resource strings, the first two separated by
                            // one line break and the last set off by a blank line.
                            builder.setMessage(
                                    Info.resources.getString(R.string.msg_thank_you) + '\n' +
                                            Info.resources.getString(R.string.msg_review) + "\n\n" +
                                            Info.resources.getString(R.string.msg_Encourage));
                            builder.show();
                        }
                    });
            Player.isEvaluateMsg = false;
        }
    }


    // 描画処理 -----------------------------------------------------------------

    /**
     * 描画処理.
     *
     * @param deltaTime 経過時刻
     */
    @Override
    public void present(float deltaTime) {

        // Draws in layers: with the default camera the background and frames, then the blended
        // title items; then the star overlays, ship and world score under a second viewport; then
        // the button labels; and the result panel last, so it covers the map when state is Ready.
        GL10 gl = Info.glGraphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        guiCam.setViewportAndMatrices();

        //---------------------------------------------------------------------
        // 背景オブジェクト描画
        //---------------------------------------------------------------------

        gl.glEnable(GL10.GL_TEXTURE_2D);

        // 背景絵
        batcher.beginBatch(AstBg.bg_Tx);
        // The background spans x 0 to 8 and y 1.3 to 12.4 (centre 6.85, height 11.1), between the
        // bottom frame centred at y 0.65 and the title frame centred at y 13.
        batcher.drawSprite(4, 6.85f, 8, 11.1f, AstBg.bg_Rg);
        batcher.endBatch();

        // タイトルフレーム
        batcher.beginBatch(AstCmn.cmn_Tx);
        batcher.drawSprite(4, 9 + 4, 8, 1.2f, AstCmn.bg04_Rg);

        // 下部フレーム
        batcher.drawSprite(4, 9 - 8.35f, 8, 1.3f, AstCmn.bg04_Rg);
        batcher.endBatch();

        //---------------------------------------------------------------------
        // タイトル描画
        //---------------------------------------------------------------------

        gl.glEnable(GL10.GL_BLEND);
        // GL_ONE with GL_ONE_MINUS_SRC_ALPHA is the blend for premultiplied-alpha textures; it
        // stays on until the glDisable at the end of present.
        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);

        // アイコン
        batcher.beginBatch(AstCmn.cmn_Tx);
        batcher.drawSpriteObj(icon, AstCmn.icon_Rg);

        // ワールド表示
        AstCmn.font.drawTextL(batcher, worldString,
                AstLang.width_level + 1.2f + 0.15f, 9 + 4, 0.256f, 0.4f);

        // ロゴ
        if (!Info.ad.isEnabledBanner) {
            // progressTime feeds this and the other animated values; update subtracts 60 whenever
            // the sum would pass 60 (59.99 plus 0.02 gives 0.01). The zoom is then clamped so it
            // is never below 1.
            hizaGames.outZoom = Math2.getAlpha(0, 2, 1, 0.05f, progressTime);
            if (hizaGames.outZoom < 1) hizaGames.outZoom = 1;
            batcher.drawSpriteObj(hizaGames, AstCmn.logo_Rg);
        }

        // 閉じるボタン
        float a = !closeButton.isTouch() ? 1 : 0f;
        // The colour a is 1 normally and 0 while the button is touched, so a pressed top-bar icon
        // is drawn with a zero colour tint at full alpha.
        batcher.drawSpriteObj(closeButton, AstCmn.close_Rg, 0.75f, a, a, a, 1);

        // 評価ボタン
        if (reviewButton.isEnabled) {
            a = !reviewButton.isTouch() ? 1 : 0f;
            batcher.drawSpriteObj(reviewButton, AstCmn.rate_Rg, 0.75f, a, a, a, 1);
        }
        a = !shareButton.isTouch() ? 1 : 0f;
        batcher.drawSpriteObj(shareButton, AstCmn.share_Rg, 0.75f, a, a, a, 1);

        // 各ボタン
        if (backButton.isEnabled) {
            // The world arrows are drawn only when enabled, so they disappear in Ready state and
            // at the first or last world; their alpha comes from Math2.getAlpha over progressTime.
            backButton.a = Math2.getAlpha(0, 1, 0.5f, 0.5f, progressTime);
            batcher.drawSpriteObj(backButton, AstCmn.back_Rg);
        }
        if (nextButton.isEnabled) {
            nextButton.a = Math2.getAlpha(0, 1, 0.5f, 0.5f, progressTime);
            batcher.drawSpriteObj(nextButton, AstCmn.back_Rg);
        }
        batcher.endBatch();

        //---------------------------------------------------------------------
        // 星形のボタンと船、得点表示
        //---------------------------------------------------------------------

        guiCam.setViewportAndMatrices(0f, 1.3f, 8, 11.1f);

        // The values given to setViewportAndMatrices match the background sprite's extent,
        // starting at y 1.3 with a size of 8 by 11.1.
        batcher.beginBatch(AstCmn.cmn_Tx);
        for (int i = 0; i < BTN_LEN; i++) {

            // 船
            if (Settings.levelState[selWorld][selLevel] != 0) {

                // The ship and its flame are drawn only while the selected level is unlocked; the
                // flame's size is firePw times a factor taken from progressTime, and its centre
                // sits 0.69 plus half that size below the ship.
                batcher.drawSpriteObjR(ship, AstCmn.ship_Rg);
                if (ship.firePw > 0) {
                    float len = Math2.getAlpha(0, 0.5f, 0.1f, 0.9f, progressTime);
                    batcher.drawSprite(ship.position.x, ship.position.y - 0.69f - ship.firePw * len / 2,
                            ship.firePw * len, ship.firePw * len, AstCmn.fire_Rg);
                }
            }

            // A zero levelState draws a lock offset 0.3 right and 0.3 down from the star's centre;
            // a value of 2 draws a check mark 0.1 to the right.
            if (Settings.levelState[selWorld][i] == 0) {
                // 鍵がかかっている星
                batcher.drawSprite(playButton[i].position.x + 0.3f, playButton[i].position.y - 0.3f,
                        0.7f, 0.7f, 1f, 1f, 1f, 1f, AstCmn.lock_Rg);
            } else if (Settings.levelState[selWorld][i] == 2) {
                // チェックが付いた星
                batcher.drawSprite(playButton[i].position.x + 0.1f, playButton[i].position.y,
                        0.90f, 0.6f, 1f, 1f, 1f, 1f, AstCmn.check_Rg);
            }
        }

        // ワールドの合計得点
        switch (Settings.ySelWorld) {
            // The world total is right-aligned at a per-world spot, keyed on Settings.ySelWorld,
            // which is kept equal to selWorld; worlds 0 to 2 are listed and any other index uses
            // the default position.
            case 0:
                AstCmn.font.drawTextR(batcher, worldScoreString, 3.06f, 11.81f, 0.23f, 0.35f);
                break;
            case 1:
                AstCmn.font.drawTextR(batcher, worldScoreString, 3.04f, 1.9f, 0.23f, 0.35f);
                break;
            case 2:
                AstCmn.font.drawTextR(batcher, worldScoreString, 7.32f, 11.81f, 0.23f, 0.35f);
                break;
            default:
                AstCmn.font.drawTextR(batcher, worldScoreString, 3.05f, 1.89f, 0.23f, 0.35f);
                break;
        }

        batcher.endBatch();

        //---------------------------------------------------------------------
        // 各ボタンの文字描画部
        //---------------------------------------------------------------------

        // 座標系を既定に戻す
        guiCam.setViewportAndMatrices();

        AstLang.lang_level_Ts.drawSprite(
                batcher, 2.75f, 9 + 4, 3.1f, 0.6f, 1, 1, 1, 1, TextureString.Align.Left);

        // Labels reuse the icon's pressed tint, so a top-bar label and its icon darken together.
        a = !closeButton.isTouch() ? 1 : 0f;
        AstLang.lang_close_Ts.drawSprite(
                batcher, closeButton, false, a, a, a, 1, TextureString.Align.Center);

        if (reviewButton.isEnabled) {
            a = !reviewButton.isTouch() ? 1 : 0f;
            AstLang.lang_review_Ts.drawSprite(
                    batcher, reviewButton, false, a, a, a, 1, TextureString.Align.Center);
        }
        a = !shareButton.isTouch() ? 1 : 0f;
        AstLang.lang_share_Ts.drawSprite(
                batcher, shareButton, false, a, a, a, 1, TextureString.Align.Center);

        //---------------------------------------------------------------------
        // リザルト部
        //---------------------------------------------------------------------

        if (state == State.Ready) {

            // The panel is drawn after everything else so its black mask at 0.85 alpha, spanning y
            // 3.85 to 9.85, dims the map behind it; the ribbon at y 9 carries the world and level
            // text.
            batcher.beginBatch(AstCmn.cmn_Tx);

            // 背景
            batcher.drawSprite(4, 9 - 2.15f, 8, 6, 0, 0, 0, 0.85f, AstCmn.mask_Rg);
            batcher.drawSprite(4, 9, 5, 1.25f, AstCmn.ribbon_Rg);

            // レベル
            AstCmn.font.drawTextC(batcher, levelString, 4, 9 + 0.18f,
                    0.288f, 0.45f, 0.01f, 0.15f, 0.3f, 1);

            // 得点
            float y = 9 - 3.445f;
            // Rows run from rank 5 at y 5.555 (9 - 3.445) upward in steps of 0.61 to rank 1 at y
            // 7.995; when isRetry is set, the row whose index equals Player.ranking gets a bar
            // behind it whose alpha follows progressTime.
            for (int j = 4; j >= 0; j--) {
                if (isRetry && j == Player.ranking) {
                    float alpha = Math2.getAlpha(1, 1, 0.3f, 0.1f, progressTime);
                    batcher.drawSprite(4, y, 6.8f, 0.61f, 1, 1, 1, alpha, AstCmn.bg06_Rg);
                }
                AstCmn.font.drawTextC(batcher, highScores[j], 4, y,
                        0.27f, 0.41f, 1, 1, 1, 1);
                y += 0.61f;
            }
            // a is the shared alpha for the close and arrow buttons, while b tints a pressed panel
            // button to 0.2 rather than the top bar's 0.
            a = Math2.getAlpha(0, 1, 0.5f, 0.5f, progressTime);
            float b = 0;

            // 各ボタン
            if (r_closeButton.isEnabled) {
                b = !r_closeButton.isTouch() ? 1 : 0.2f;
                batcher.drawSpriteObj(r_closeButton, AstCmn.btn_batu, 1, b, b, b, a);
            }
            if (r_leftButton.isEnabled) {
                b = !r_leftButton.isTouch() ? 1 : 0.2f;
                batcher.drawSpriteObjR(r_leftButton, AstCmn.backS_Rg, 1, b, b, b, a);
            }
            if (r_rightButton.isEnabled) {
                b = !r_rightButton.isTouch() ? 1 : 0.2f;
                batcher.drawSpriteObj(r_rightButton, AstCmn.backS_Rg, 1, b, b, b, a);
            }
            if (r_playButton.isEnabled) {
                b = !r_playButton.isTouch() ? 1 : 0.2f;
                // Each action button is a frame plus an icon 1.35 left of its centre; its label is
                // drawn in a later pass after endBatch, 0.45 right of the centre.
                batcher.drawSpriteObj(r_playButton, AstCmn.btn_waku_sml3, 1, b, b, b, 1);
                batcher.drawSprite(r_playButton.position.x - 1.35f, r_playButton.position.y,
                        0.7f, 0.7f, b, b, b, 1, AstCmn.play_Rg);
            }
            if (r_retryButton.isEnabled) {
                b = !r_retryButton.isTouch() ? 1 : 0.2f;
                batcher.drawSpriteObj(r_retryButton, AstCmn.btn_waku_sml3, 1, b, b, b, 1);
                batcher.drawSprite(r_retryButton.position.x - 1.35f, r_retryButton.position.y,
                        0.75f, 0.75f, b, b, b, 1, AstCmn.retry_Rg);
            }
            if (r_nextButton.isEnabled) {
                b = !r_nextButton.isTouch() ? 1 : 0.2f;
                batcher.drawSpriteObj(r_nextButton, AstCmn.btn_waku_sml3, 1, b, b, b, 1);
                batcher.drawSprite(r_nextButton.position.x - 1.35f, r_nextButton.position.y,
                        0.7f, 0.7f, b, b, b, 1, AstCmn.next_Rg);
            }

            batcher.endBatch();

            //---------------------------------------------------------------------
            // 各ボタンの文字描画
            //---------------------------------------------------------------------

            if (r_playButton.isEnabled) {
                b = !r_playButton.isTouch() ? 1 : 0.2f;
                AstLang.lang_play_Ts.drawSprite(
                        batcher, r_playButton.position.x + 0.45f, r_playButton.position.y, 2.4f, 0.4f, 0, b, b, b, 1,
                        TextureString.Align.Center);
            }
            if (r_retryButton.isEnabled) {
                b = !r_retryButton.isTouch() ? 1 : 0.2f;
                AstLang.lang_retry_Ts.drawSprite(
                        batcher, r_retryButton.position.x + 0.45f, r_retryButton.position.y, 2.4f, 0.4f, 0, b, b, b, 1,
                        TextureString.Align.Center);
            }
            if (r_nextButton.isEnabled) {
                b = !r_nextButton.isTouch() ? 1 : 0.2f;
                AstLang.lang_next_Ts.drawSprite(
                        batcher, r_nextButton.position.x + 0.45f, r_nextButton.position.y, 2.4f, 0.4f, 0, b, b, b, 1,
                        TextureString.Align.Center);
            }
        }

        gl.glDisable(GL10.GL_BLEND);
    }


    // 各種イベントメソッド -----------------------------------------------------

    @Override
    public void pause() {

        super.pause();
    }

    @Override
    public void resume() {

        // Chooses the background from Settings.ySelWorld rather than selWorld, which is why the
        // world arrows write Settings.ySelWorld before calling resume(); world 3 and any larger
        // index use the fourth file.
        switch (Settings.ySelWorld) {
            case 0:
                AstBg.setBackgroundTexture(AstBg.FILE_NAME_BG_SEL1);
                break;
            case 1:
                AstBg.setBackgroundTexture(AstBg.FILE_NAME_BG_SEL2);
                break;
            case 2:
                AstBg.setBackgroundTexture(AstBg.FILE_NAME_BG_SEL3);
                break;
            default:
                AstBg.setBackgroundTexture(AstBg.FILE_NAME_BG_SEL4);
                break;
        }
    }

    @Override
    public void dispose() {
    }

    @Override
    protected boolean isOutBannerAd() {
        // Answers true to the base class's banner-ad query without checking any state.
        return true;
    }

    @Override
    public void updateRewarded(float deltaTime) {

    }

}
