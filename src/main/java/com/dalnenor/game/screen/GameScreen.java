/*
 * Runs one play session of a level as a state machine over Ready, Running, Paused, Comple,
 * IsContinue and Over. Each frame, update clamps the time step, advances a 60-second looping
 * clock, reads the touch and key events from the activity input and hands them to the handler for
 * the current state. While Running, the World object plays the level; this screen copies its score
 * into Player and switches state when the world reports completion or failure. present draws the
 * world, then the overlays for the current state, the score and level text and a time bar in one
 * sprite batch, then the language text in a second pass. gameTerminate records the results and
 * fades to LevelSelectScreen, while a granted reward in IsContinue fades to GetGemScreen instead.
 */
package com.dalnenor.game.screen;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.abs.AbstractScreen;
import com.dalnenor.fw.gl.region.TextureString;
import com.dalnenor.fw.gl.render.Camera2D;
import com.dalnenor.fw.gl.render.SpriteBatcher;
import com.dalnenor.fw.io.input.Input.KeyEvent;
import com.dalnenor.fw.io.input.Input.TouchEvent;
import com.dalnenor.fw.math.Math2;
import com.dalnenor.fw.math.Vector2;
import com.dalnenor.fw.obj.Button;
import com.dalnenor.fw.util.FPSCounter;
import com.dalnenor.fw.util.OverlapTester;
import com.dalnenor.game.assets.AstAudio;
import com.dalnenor.game.assets.AstBg;
import com.dalnenor.game.assets.AstCmn;
import com.dalnenor.game.assets.AstLang;
import com.dalnenor.game.main.Player;
import com.dalnenor.game.main.Settings;
import com.dalnenor.game.world.World;
import com.dalnenor.pj014.R;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Places every GUI element in the coordinate space of an 8 by 13.6 unit camera, so all positions
 * below use those units with x = 4 as the horizontal centre.
 */
@SuppressLint("FloatMath")
public class GameScreen extends AbstractScreen {

    /**
     * Comple is a cleared level, IsContinue is the continue prompt shown after the world reports
     * Over, and Over is the final game-over display.
     */
    public enum State {
        Ready, Running, Paused, Comple, IsContinue, Over
    }

    ///////////////////////
    // 状態系
    ///////////////////////
    protected State state = State.Ready;
    /**
     * Always stays within 0 to 60 seconds because update wraps it, and it drives the pulsing
     * resume button and the spinning trophy backdrop.
     */
    float progressTime = 0;
    /**
     * Its meaning depends on the state: a countdown from 10 in Comple, from 31 in IsContinue and
     * from 8 in Over, clamped at 0 so the equality tests against 0 work, and set to 0 on entering
     * Running or Paused.
     */
    float stateTime = 0;
    /**
     * Phase in the range 0 to 1 for the bobbing countdown bubble; at 0.27 per second one cycle
     * takes about 3.7 seconds, while moveTime2 at 0.25 per second takes 4 seconds for the ad
     * button.
     */
    float moveTime1;
    float moveTime2;

    /**
     * Every button is registered in btnList, which tracks the pointers pressing it, and the bounds
     * are tested in GUI camera units.
     */
    Button resumeButton;
    Button quitButton;
    Button continueYesButton;
    Button continueNoButton;
    Button adButton;
    /**
     * One vector reused for every touch event and converted in place by guiCam.touchToWorld, so
     * each loop iteration overwrites the previous value.
     */
    Vector2 touchPoint;
    /**
     * Built once in the constructor, while scoreString is rebuilt only when the world score
     * changes.
     */
    String levelString;
    String scoreString;

    /**
     * Owns the gameplay; this screen only reads its state and score and calls update,
     * updateBackground, continueLevel and render.
     */
    World world;

    /**
     * Frames are logged only when Info.isDebugMode is set, at the end of present.
     */
    FPSCounter fpsCounter;

    ///////////////////////
    // コンストラクタ―
    ///////////////////////
    public GameScreen() {
        // Initialize game objects here
        guiCam = new Camera2D(Info.glGraphics, 8, 13.6f);
        // Resume and quit are placed at 4 minus and plus 0.825, mirrored about the centre; the
        // continue Yes and No buttons are likewise at 4 minus and plus 1.95.
        resumeButton = new Button(btnList, 3.175f, 7.1f, 1.5f, 1.5f);
        quitButton = new Button(btnList, 4.825f, 7.1f, 1.5f, 1.5f);
        continueYesButton = new Button(btnList, 2.05f, 6.2f, 3.7f, 1.0f);
        continueNoButton = new Button(btnList, 5.95f, 6.2f, 3.7f, 1.0f);
        adButton = new Button(btnList, 1.5f, 4.25f, 1.7f, 1.7f);
        // The rewarded ad is requested up front because updateIsContinue enables adButton only
        // while Info.ad.isLoadedReward is true.
        if (!Info.ad.isLoadedReward) Info.ad.loadReward();
        touchPoint = new Vector2();
        batcher = new SpriteBatcher(Info.glGraphics, 1000);
        // World and level are zero-based but shown one-based, so world 0 and level 2 read as
        // "1-3".
        levelString = "" + (Player.world + 1) + "-" + (Player.level + 1);
        scoreString = "0";
        fpsCounter = new FPSCounter();
        // The world draws through the same batcher as the GUI.
        this.world = new World(Info.glGraphics, batcher);
    }

    /**
     * Reached when the screen becomes active again, for example when coming back from
     * GetGemScreen. In IsContinue the prompt restarts its 31 second countdown and the gem text is
     * rebuilt from the current gem count. With 12 gems and a need of 5 the text is "*12 & 7"; with
     * 3 gems it would be "*3 & -2".
     */
    @Override
    public void reset() {
        super.reset();
        if (state == State.IsContinue) {
            stateTime = 31f;
            Player.gemStr = "*" + Settings.gemCount + " & " + (Settings.gemCount - Player.getNeedGem());
        }
    }

    @Override
    public void update(float deltaTime) {

        // Caps a long frame at 0.1 seconds so that one stall cannot move the world or the
        // countdowns forward by a large step.
        if (deltaTime > 0.1f)
            deltaTime = 0.1f;
        // 60秒周期でループ
        progressTime += deltaTime - (progressTime + deltaTime > 60 ? 60 : 0);

        List<TouchEvent> touchEvents = Info.activity.getInput().getTouchEvents();
        List<KeyEvent> keyEvents = Info.activity.getInput().getKeyEvents();

        // Exactly one handler runs per frame, and a handler that changes state returns at once, so
        // the new state's logic starts only on the next frame.
        switch (state) {
            case Ready:
                updateReady(touchEvents, keyEvents, deltaTime);
                break;
            case Running:
                updateRunning(touchEvents, keyEvents, deltaTime);
                break;
            case Paused:
                updatePaused(touchEvents, keyEvents, deltaTime);
                break;
            case Comple:
                updateComple(touchEvents, keyEvents, deltaTime);
                break;
            case IsContinue:
                updateIsContinue(touchEvents, keyEvents, deltaTime);
                break;
            case Over:
                updateGameover(touchEvents, keyEvents, deltaTime);
                break;
        }
    }

    /**
     * stateTime is 0 from the field initialiser, so this moves to Running on the first frame.
     * Level index 7 gets the second game track and every other level gets the first.
     */
    private void updateReady(List<TouchEvent> touchEvents, List<KeyEvent> keyEvents, float deltaTime) {

        boolean attack = stateTime == 0;
        if (attack) {
            state = State.Running;
            if (Player.level != 7)
                AstAudio.selectMusic(AstAudio.FILE_NAME_BGM_GAME, true);
            else
                AstAudio.selectMusic(AstAudio.FILE_NAME_BGM_GAME2, true);

            stateTime = 0f;
        }
    }

    /**
     * The back key is the only input read here; touches go straight into world.update.
     */
    private void updateRunning(List<TouchEvent> touchEvents, List<KeyEvent> keyEvents, float deltaTime) {

        boolean pause = false;

        int len = keyEvents.size();
        for (int i = 0; i < len; i++) {
            KeyEvent event = keyEvents.get(i);
            if (event.type == KeyEvent.KEY_UP && event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                pause = true;
                break;
            }
        }

        // Pausing is refused while the world is in Over_act, so the world can finish that phase
        // and report Over.
        if (pause && this.world.state != World.State.Over_act) {
            AstAudio.playSound(AstAudio.clickSound);

            state = State.Paused;
            AstAudio.pauseMusic();
            stateTime = 0f;
            return;
        }

        // The world is updated only in this state, so gameplay freezes in every other state while
        // updateBackground keeps the background moving.
        this.world.update(deltaTime, touchEvents);

        // Copies the score only on change, which avoids building a new string every frame.
        if (this.world.score != Player.score) {
            Player.score = this.world.score;
            scoreString = "" + Player.score;
        }

        // A cleared level is unlocked through Settings with the current world and level and shows
        // results for 10 seconds. A failure opens the continue prompt at 31 seconds, so the
        // floored number first shown is 30.
        if (this.world.state == World.State.Comple || this.world.state == World.State.Over) {
            if (this.world.state == World.State.Comple) {
                Settings.unlock(Player.world, Player.level);
                state = State.Comple;
                stateTime = 10.0f;
            } else {
                state = State.IsContinue;
                stateTime = 31f;
                Player.gemStr = "*" + Settings.gemCount + " & " + (Settings.gemCount - Player.getNeedGem());
            }
        }
    }

    /**
     * Drag events store the pointer in btnList for the pressed look, and a release clears it and
     * then tests resume before quit. A touch on resume returns immediately, so key events in the
     * same frame are ignored.
     */
    private void updatePaused(List<TouchEvent> touchEvents, List<KeyEvent> keyEvents, float deltaTime) {

        boolean quit = false;

        // タッチリスナを操作
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);

            if (event.type == TouchEvent.TOUCH_DRAGGED) {
                btnList.putPointer(event.pointer, touchPoint);
            } else if (event.type == TouchEvent.TOUCH_UP) {
                btnList.removePointer(event.pointer);

                if (OverlapTester.pointInRectangle(resumeButton.bounds, touchPoint)) {
                    AstAudio.playSound(AstAudio.clickSound);

                    state = State.Running;
                    AstAudio.playMusic();
                    stateTime = 0f;
                    return;
                }

                // quit.setUp clears the pressed look, since the confirmation dialog opens on top
                // of the paused screen.
                if (OverlapTester.pointInRectangle(quitButton.bounds, touchPoint)) {
                    quitButton.setUp();
                    quit = true;
                    break;
                }
            }
        }

        // The back key while paused asks for the same confirmation as the quit button.
        len = keyEvents.size();
        for (int i = 0; i < len; i++) {
            KeyEvent event = keyEvents.get(i);
            if (event.type == KeyEvent.KEY_UP && event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                quit = true;
                break;
            }
        }

        if (quit) {
            AstAudio.playSound(AstAudio.clickSound);

            // The dialog is built in a Runnable posted to Info.handler rather than inside this
            // update call; the return below skips the background and button updates for this
            // frame.
            Info.handler.post(new Runnable() {
                @Override
                public void run() {

                    DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AstAudio.playSound(AstAudio.clickSound);
                            // The state is checked again when Yes is clicked because the player
                            // may have resumed after the dialog was posted. Passing false keeps
                            // the rating counter in gameTerminate unchanged.
                            if (state == State.Paused) gameTerminate(false);
                        }
                    };

                    AlertDialog.Builder dlg = new AlertDialog.Builder(Info.activity);
                    dlg.setPositiveButton(Info.resources.getString(R.string.msg_yes), positiveListener);
                    dlg.setNegativeButton(Info.resources.getString(R.string.msg_no), null);
                    dlg.setMessage(Info.resources.getString(R.string.msg_quit));
                    dlg.show();
                }
            });
            return;
        }

        // While paused only the background animates and the button effects advance.
        world.updateBackground(deltaTime);
        btnList.update_After(deltaTime);
    }


    /**
     * A release anywhere on screen or the back key ends the results early; otherwise the 10 second
     * countdown reaching 0 does.
     */
    private void updateComple(List<TouchEvent> touchEvents, List<KeyEvent> keyEvents, float deltaTime) {
        stateTime -= deltaTime;
        stateTime = (stateTime < 0.0f) ? 0f : stateTime;

        boolean isDPressed = false;
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            if (event.type == TouchEvent.TOUCH_UP) {
                AstAudio.playSound(AstAudio.clickSound);
                isDPressed = true;
                break;
            }
        }
        len = keyEvents.size();
        for (int i = 0; i < len; i++) {
            KeyEvent event = keyEvents.get(i);
            if (event.type == KeyEvent.KEY_UP && event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                AstAudio.playSound(AstAudio.clickSound);
                isDPressed = true;
                break;
            }
        }

        // Passing true counts this play toward the rating prompt in gameTerminate.
        if (stateTime == 0 || isDPressed) {
            gameTerminate(true);
            return;
        }

        world.updateBackground(deltaTime);
    }


    /**
     * Counts down the prompt, animates the bubbles and handles Yes, No and the ad button in that
     * order for each released touch.
     */
    private void updateIsContinue(List<TouchEvent> touchEvents, List<KeyEvent> keyEvents, float deltaTime) {
        stateTime -= deltaTime;
        stateTime = (stateTime < 0.0f) ? 0f : stateTime;

        // 0〜1の周期でループ
        float time1 = 0.27f * deltaTime;
        // Wraps the phase back into 0 to 1: 0.99 plus 0.027 gives 1.017, which becomes 0.017.
        moveTime1 += time1 - (moveTime1 + time1 > 1 ? 1 : 0);
        float time2 = 0.25f * deltaTime;
        moveTime2 += time2 - (moveTime2 + time2 > 1 ? 1 : 0);

        // Recomputed every frame, so Yes becomes active as soon as the gem count reaches the
        // amount needed.
        continueYesButton.setEnabled(Player.getNeedGem() <= Settings.gemCount);
        continueNoButton.setEnabled(true);
        adButton.setEnabled(Info.ad.isLoadedReward);

        boolean quit = false;
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);

            if (event.type == TouchEvent.TOUCH_DRAGGED) {
                btnList.putPointer(event.pointer, touchPoint);
            } else if (event.type == TouchEvent.TOUCH_UP) {
                btnList.removePointer(event.pointer);

                // Only Yes and the ad button require isEnabled, while No always works. Yes
                // restarts the level music, calls world.continueLevel and goes back to Running.
                if (continueYesButton.isEnabled &&
                        OverlapTester.pointInRectangle(continueYesButton.bounds, touchPoint)) {
                    AstAudio.playSound(AstAudio.clickSound);

                    state = State.Running;
                    if (Player.level != 7)
                        AstAudio.selectMusic(AstAudio.FILE_NAME_BGM_GAME, true);
                    else
                        AstAudio.selectMusic(AstAudio.FILE_NAME_BGM_GAME2, true);

                    stateTime = 0f;
                    world.continueLevel();
                    return;
                }

                // Pressing No behaves like the countdown running out: it leads to the Over state
                // below.
                if (OverlapTester.pointInRectangle(continueNoButton.bounds, touchPoint)) {
                    AstAudio.playSound(AstAudio.clickSound);

                    continueNoButton.setUp();
                    quit = true;
                    break;
                }

                if (adButton.isEnabled &&
                        OverlapTester.pointInRectangle(adButton.bounds, touchPoint)) {
                    AstAudio.playSound(AstAudio.clickSound);

                    adButton.setUp();
                    // Returns without changing state. The reward, if granted, is handled in
                    // updateRewarded while the state is still IsContinue.
                    Info.ad.showReward();
                    return;
                }
            }
        }

        len = keyEvents.size();
        for (int i = 0; i < len; i++) {
            KeyEvent event = keyEvents.get(i);
            if (event.type == KeyEvent.KEY_UP && event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                AstAudio.playSound(AstAudio.clickSound);
                quit = true;
                break;
            }
        }

        // A timeout, No or the back key all end in Over, which shows for 8 seconds with the
        // game-over track.
        if (stateTime == 0 || quit) {
            this.state = State.Over;
            AstAudio.selectMusic(AstAudio.FILE_NAME_BGM_GAMEOVER, true);
            stateTime = 8.0f;
            return;
        }

        this.world.updateBackground(deltaTime);
        btnList.update_After(deltaTime);
    }

    /**
     * Same as the results handling: any release or the back key skips the 8 second display.
     */
    private void updateGameover(List<TouchEvent> touchEvents, List<KeyEvent> keyEvents, float deltaTime) {
        stateTime -= deltaTime;
        stateTime = (stateTime < 0.0f) ? 0f : stateTime;

        boolean isDPressed = false;
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            if (event.type == TouchEvent.TOUCH_UP) {
                AstAudio.playSound(AstAudio.clickSound);
                isDPressed = true;
                break;
            }
        }

        len = keyEvents.size();
        for (int i = 0; i < len; i++) {
            KeyEvent event = keyEvents.get(i);
            if (event.type == KeyEvent.KEY_UP && event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                AstAudio.playSound(AstAudio.clickSound);
                isDPressed = true;
                break;
            }
        }

        // Also passes true, so a game over counts toward the rating prompt just like a clear.
        if (stateTime == 0 || isDPressed) {
            gameTerminate(true);
            return;
        }

        world.updateBackground(deltaTime);
    }

    /**
     * A reward delivered in any other state is ignored. The amount given to GetGemScreen is 95
     * plus nextInt(11), a value from 95 to 105 inclusive, and the screen receives this instance.
     */
    @Override
    public void updateRewarded(float deltaTime) {
        if (this.state == State.IsContinue) {
            setFadeout(new GetGemScreen(this, 95 + Info.rand.nextInt(11)));
        }
    }

    /**
     * gameTerminate:ゲーム終了クリーンナップ
     */
    private void gameTerminate(boolean clear) {

        // Counters and achievements are updated before the score is stored, whichever way the
        // level ended.
        Settings.playGameCount++;
        Settings.incrementPlayDay();
        Settings.submitAchievements();

        // The ranking returned for the score is kept in Player for the next screens.
        Player.ranking = Settings.addScore(Player.world, Player.level, Player.score, false);
        Settings.retrySubmitScore();
        Player.isRetry = true;
        Player.isNoMoveShip = true;
        // Only calls passing true count. On every tenth such call the counter reaches 10, which
        // passes the test against 9; the message is flagged if enabled, and the counter goes back
        // to 0.
        if (clear) {
            Settings.rateMsgCount++;
            if (Settings.rateMsgCount > 9) {
                if (Settings.rateMsgEnabled) Player.isEvaluateMsg = true;
                Settings.rateMsgCount = 0;
            }
        }
        // The fade and the opening music start together, and stateTime is reset so no countdown
        // carries over.
        setFadeout(new LevelSelectScreen());
        AstAudio.selectMusic(AstAudio.FILE_NAME_BGM_OPENING, true);
        stateTime = 0f;


        // 広告表示
        if (!Player.isEvaluateMsg) Info.ad.showInterstitial(3);
    }

    /**
     * The world is drawn first with its own setup, and then the GUI camera takes over. The blend
     * function GL_ONE with GL_ONE_MINUS_SRC_ALPHA expects colours premultiplied by alpha.
     */
    @Override
    public void present(float deltaTime) {
        GL10 gl = Info.glGraphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        gl.glEnable(GL10.GL_TEXTURE_2D);

        world.render(state);
        guiCam.setViewportAndMatrices();
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);

        // One batch on the common texture holds the state overlays, the score and level numbers
        // and the time bar, and endBatch below must come before the language pass.
        batcher.beginBatch(AstCmn.cmn_Tx);

        switch (state) {
            case Ready:
                presentReady();
                break;
            case Running:
                presentRunning();
                break;
            case Paused:
                presentPaused();
                break;
            case Comple:
                presentComple();
                break;
            case IsContinue:
                presentIsContinue();
                break;
            case Over:
                presentOver();
                break;
        }

        // spite描画

        AstCmn.font.drawTextR(batcher, scoreString, 4, 13, 0.256f, 0.4f, 1, 1, 1, 1);
        AstCmn.font.drawTextR(batcher, levelString, 7.8f, 13, 0.256f, 0.4f, 1, 1, 1, 1);

        batcher.drawSprite(4, 0.65f, 8, 1.3f, AstCmn.bg04_Rg);
        // per is the fraction of time left. The bar is centred at 4 times per with width 8 times
        // per, so its left edge stays at x = 0: at per 0.5 it spans 0 to 4.
        float per = Player.time / Player.maxTime;
        // Below warningTime the tint switches between red and amber depending on Math2.getAlpha
        // for the current time; above it the bar is always amber.
        if (Player.time < Player.warningTime && Math2.getAlpha(0, 0.5f, 1, 0, Player.time) < 0.5f)
            batcher.drawSprite(4 * per, 0.65f, 8 * per, 1.3f,
                    0.94f, 0.39f, 0.35f, 1, AstCmn.mask_Rg);
        else
            batcher.drawSprite(4 * per, 0.65f, 8 * per, 1.3f,
                    0.88f, 0.7f, 0.3f, 1, AstCmn.mask_Rg);
        batcher.endBatch();

        // 日本語描画
        switch (state) {
            case Ready:
            case Running:
                break;
            case Paused:
                presentPausedL();
                break;
            case Comple:
                presentCompleL();
                break;
            case IsContinue:
                presentIsContinueL();
                break;
            case Over:
                presentOverL();
                break;
        }

        // The score and level labels are drawn in every state, next to the numbers drawn in the
        // first pass.
        AstLang.lang_score_Ts.drawSprite(batcher, 1.4f, 13f, 2.4f, 0.6f,
                1, 0.36f, 0.21f, 1, TextureString.Align.Left);
        AstLang.lang_level_Ts.drawSprite(batcher, 5.8f, 13f, 2.4f, 0.6f,
                1, 0.36f, 0.21f, 1, TextureString.Align.Left);

        gl.glDisable(GL10.GL_BLEND);

        // The counter logs only in debug mode, after all drawing is done.
        if (Info.isDebugMode)
            fpsCounter.logFrame();
    }

    ////////////////////////////////////////////////////
    // 各状態描画
    ////////////////////////////////////////////////////

    private void presentReady() {

    }

    private void presentRunning() {

    }

    /**
     * An 85 percent black panel goes behind the buttons. The resume alpha follows progressTime,
     * and a pressed button is drawn at 0.2 brightness.
     */
    private void presentPaused() {

        batcher.drawSprite(4.0f, 7.45f, 8.0f, 4.0f, 0, 0, 0, 0.85f, AstCmn.mask_Rg);

        resumeButton.a = Math2.getAlpha(1, 1, 0.7f, 0.3f, progressTime);
        float alpha = !resumeButton.isTouch() ? 1 : 0.2f;
        batcher.drawSpriteObj(resumeButton, AstCmn.btn_waku_big, 1, alpha, alpha, alpha, 1);
        batcher.drawSpriteObj(resumeButton, AstCmn.play_Rg, 0.75f, alpha, alpha, alpha, 1);
        alpha = !quitButton.isTouch() ? 1 : 0.2f;
        batcher.drawSpriteObj(quitButton, AstCmn.btn_waku_big, 1, alpha, alpha, alpha, 1);
        batcher.drawSpriteObj(quitButton, AstCmn.exit_Rg, 0.75f, alpha, alpha, alpha, 1);
    }

    private void presentPausedL() {

        AstLang.lang_pause_Ts.drawSprite(batcher, 4f, 8.65f, 7.2f, 0.6f,
                1, 1, 1, 1, TextureString.Align.Center);

        float alpha = !resumeButton.isTouch() ? 1 : 0.2f;
        AstLang.lang_resume_Ts.drawSprite(batcher, resumeButton, true, alpha, alpha, alpha, 1, TextureString.Align.Center);
        alpha = !quitButton.isTouch() ? 1 : 0.2f;
        AstLang.lang_quit_Ts.drawSprite(batcher, quitButton, true, alpha, alpha, alpha, 1, TextureString.Align.Center);
    }

    /**
     * The backdrop turns once every 4 seconds of progressTime, so 2 seconds is 180 degrees. Its
     * opacity drops during the last half second: at stateTime 0.25 the factor is 0.5, giving 0.1
     * overall.
     */
    private void presentComple() {
        batcher.drawSprite(4.0f, 7.45f, 8.0f, 5.6f, 0, 0, 0, 0.85f, AstCmn.mask_Rg);

        float alpha = stateTime < 0.5f ? (stateTime * 2) : 1;
        batcher.drawSpriteR(4, 7.75f, 7.5f, 7.5f, progressTime / 4.0f * 360, 1, 1, 1, 0.2f * alpha, AstCmn.kurukuruBig_Rg);
        batcher.drawSprite(4, 7.75f, 4.4f, 2.2f, AstCmn.trophy_Rg);

        // The two bonus strings are right-aligned at x = 7.6, opposite the left-aligned labels in
        // presentCompleL.
        AstCmn.font.drawTextR(batcher, Player.bonusStr1, 7.6f, 6.1f, 0.216f, 0.328f, 1, 1, 1, 1);
        AstCmn.font.drawTextR(batcher, Player.bonusStr2, 7.6f, 5.5f, 0.216f, 0.328f, 1, 1, 1, 1);
    }

    private void presentCompleL() {

        AstLang.lang_completed_Ts.drawSprite(batcher, 4f, 9.4f, 7.2f, 0.6f,
                1, 1, 1, 1, TextureString.Align.Center);

        AstLang.lang_time_bonus_Ts.drawSprite(batcher, 3.25f, 6.1f, 5.7f, 0.48f,
                1, 1, 1, 1, TextureString.Align.Left);
        AstLang.lang_comp_bonus_Ts.drawSprite(batcher, 3.25f, 5.5f, 5.7f, 0.48f,
                1, 1, 1, 1, TextureString.Align.Left);
    }


    /**
     * Draws the gem count, the two buttons, the countdown bubble and, if it is enabled, the ad
     * button.
     */
    private void presentIsContinue() {

        batcher.drawSprite(4.0f, 7.45f, 8.0f, 4.0f, 0, 0, 0, 0.85f, AstCmn.mask_Rg);

        // Centres the gem icon and text as one group using an estimated width of (length minus
        // 1.995) times 0.22 plus 0.95. For "*12 & 7" that is about 2.05, which puts xPos at about
        // 2.97.
        float xPos = 4 - ((Player.gemStr.length() + -0.795f - 2.0f + 0.8f) * 0.22f + 0.95f) / 2;

        batcher.drawSprite(xPos + 0.95f / 2, 7.65f, 0.95f, 0.95f, AstCmn.gem_Rg);
        AstCmn.font.drawTextL(batcher, Player.gemStr, xPos + 0.95f - 0.175f, 7.4f, 0.22f, 0.35f, 1, 1, 1, 0.9f);

        // When Yes is disabled, the remainder after the last '-' is drawn again in red over the
        // same text. The right edge mirrors xPos: for "*3 & -2" the index is 5, so the width is
        // 0.22 times 2, which is 0.44.
        if (!this.continueYesButton.isEnabled) {
            int num = Player.gemStr.lastIndexOf("-");
            float restGemStrLen = 0.22f * (Player.gemStr.length() - num);
            xPos = 8 - xPos - restGemStrLen;
            AstCmn.font.drawTextL(batcher, Player.gemStr.substring(num), xPos, 7.4f, 0.22f, 0.35f, 1, 0.36f, 0.21f, 0.9f);

        }
        // Yes dims only when it is both touched and enabled, so a disabled Yes never looks
        // pressed.
        float alpha = (!this.continueYesButton.isTouch() || !this.continueYesButton.isEnabled) ? 1 : 0.2f;
        batcher.drawSpriteObj(continueYesButton, AstCmn.btn_waku_sml3, 1, alpha, alpha, alpha, 1);

        alpha = !this.continueNoButton.isTouch() ? 1 : 0.2f;
        batcher.drawSpriteObj(continueNoButton, AstCmn.btn_waku_sml3, 1, alpha, alpha, alpha, 1);

        // A dark copy offset by 0.05 in x and minus 0.05 in y acts as a shadow under the bubble.
        // The bubble and the floored countdown then circle with radius 0.05 around (6.5, 4.25).
        batcher.drawSpriteR((float) Math.cos(moveTime1 * 2 * (float) Math.PI) * 0.05f + 6.5f + 0.05f,
                (float) Math.sin(moveTime1 * 2 * (float) Math.PI) * 0.05f + 4.25f - 0.05f,
                1.7f, 1.7f, -90, 0.2f,
                0.2f, 0.2f, 0.8f, AstCmn.btn_hukidasi);

        batcher.drawSpriteR((float) Math.cos(moveTime1 * 2 * (float) Math.PI) * 0.05f + 6.5f,
                (float) Math.sin(moveTime1 * 2 * (float) Math.PI) * 0.05f + 4.25f,
                1.7f, 1.7f, -90, AstCmn.btn_hukidasi);
        AstCmn.font.drawTextC(batcher, String.valueOf((int) Math.floor(stateTime)),
                (float) Math.cos(moveTime1 * 2 * (float) Math.PI) * 0.05f + 6.5f,
                (float) Math.sin(moveTime1 * 2 * (float) Math.PI) * 0.05f + 4.25f,
                0.46875f, 0.625f, 0.2f, 0.2f, 0.2f, 1);

        // The ad group moves with the mirrored x offset on its own phase and grows by 5 percent
        // while touched.
        if (this.adButton.isEnabled) {

            batcher.drawSpriteR(this.adButton.position.x - (float) Math.cos(moveTime2 * 2 * (float) Math.PI) * 0.05f + 0.05f,
                    this.adButton.position.y + (float) Math.sin(moveTime2 * 2 * (float) Math.PI) * 0.05f - 0.05f,
                    this.adButton.bounds.width * (!this.adButton.isTouch() ? 1 : 1.05f),
                    this.adButton.bounds.height * (!this.adButton.isTouch() ? 1 : 1.05f), 180, 0.2f,
                    0.2f, 0.2f, 0.8f, AstCmn.btn_hukidasi);

            batcher.drawSpriteR(this.adButton.position.x - (float) Math.cos(moveTime2 * 2 * (float) Math.PI) * 0.05f,
                    this.adButton.position.y + (float) Math.sin(moveTime2 * 2 * (float) Math.PI) * 0.05f,
                    this.adButton.bounds.width * (!this.adButton.isTouch() ? 1 : 1.05f),
                    this.adButton.bounds.height * (!this.adButton.isTouch() ? 1 : 1.05f), 180, AstCmn.btn_hukidasi);

            batcher.drawSprite(this.adButton.position.x - (float) Math.cos(moveTime2 * 2 * (float) Math.PI) * 0.05f,
                    this.adButton.position.y + (float) Math.sin(moveTime2 * 2 * (float) Math.PI) * 0.05f + 0.16f,
                    1 * (!this.adButton.isTouch() ? 1 : 1.05f),
                    1 * (!this.adButton.isTouch() ? 1 : 1.05f),
                    0.2f, 0.2f, 0.2f, 1, AstCmn.movie_Rg);

            batcher.drawSprite(this.adButton.position.x - (float) Math.cos(moveTime2 * 2 * (float) Math.PI) * 0.05f - 0.22f,
                    this.adButton.position.y + (float) Math.sin(moveTime2 * 2 * (float) Math.PI) * 0.05f - 0.54f,
                    0.4f, 0.4f, 0.2f, 0.2f, 0.2f, 1, AstCmn.arrowR_Rg);

            batcher.drawSprite(this.adButton.position.x - (float) Math.cos(moveTime2 * 2 * (float) Math.PI) * 0.05f + 0.22f,
                    this.adButton.position.y + (float) Math.sin(moveTime2 * 2 * (float) Math.PI) * 0.05f - 0.54f,
                    0.45f, 0.45f, AstCmn.gem_Rg);

        }
    }

    /**
     * The Yes label dims under the same rule as its frame in presentIsContinue.
     */
    private void presentIsContinueL() {

        AstLang.lang_continue_Ts.drawSprite(batcher, 4f, 8.8f, 7.2f, 0.6f,
                1, 1, 1, 1, TextureString.Align.Center);

        float alpha = (continueYesButton.isTouch() && this.continueYesButton.isEnabled) ? 0.2f : 1f;
        AstLang.lang_yes_Ts.drawSprite(batcher, continueYesButton.position.x, continueYesButton.position.y, 3.3f, 0.4f,
                0, alpha, alpha, alpha, 1, TextureString.Align.Center);
        alpha = !continueNoButton.isTouch() ? 1 : 0.2f;
        AstLang.lang_no_Ts.drawSprite(batcher, continueNoButton.position.x, continueNoButton.position.y, 3.3f, 0.4f,
                0, alpha, alpha, alpha, 1, TextureString.Align.Center);

        // The off marker needs its own begin and end because the first batch has already been
        // ended by this point.
        if (!this.continueYesButton.isEnabled) {
            batcher.beginBatch(AstCmn.cmn_Tx);
            batcher.drawSprite(continueYesButton.position.x, continueYesButton.position.y, 0.8f, 0.8f, AstCmn.off_Rg);
            batcher.endBatch();
        }

    }

    /**
     * Only the dark panel is drawn; the game-over text follows in presentOverL.
     */
    private void presentOver() {

        batcher.drawSprite(4.0f, 7.45f, 8.0f, 4.0f, 0, 0, 0, 0.85f, AstCmn.mask_Rg);
    }

    private void presentOverL() {

        AstLang.lang_gameover_Ts.drawSprite(batcher, 4f, 7.45f, 7.2f, 0.6f,
                1, 1, 1, 1, TextureString.Align.Center);
    }

    @Override
    protected boolean isOutBannerAd() {
        return true;
    }

    /**
     * Only a running game switches to Paused, so coming back shows the pause menu; every other
     * state keeps its countdown state.
     */
    @Override
    public void pause() {
        super.pause();
        if (this.state == State.Running) {
            state = State.Paused;
            AstAudio.pauseMusic();
        }
    }

    /**
     * Only sets the game background texture again, and the state is left as pause set it.
     */
    @Override
    public void resume() {
        AstBg.setBackgroundTexture(AstBg.FILE_NAME_BG_GAME);
    }

    @Override
    public void dispose() {
    }

}
