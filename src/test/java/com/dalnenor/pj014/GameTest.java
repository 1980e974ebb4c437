/*
 * Plays level select and a level through Host, which turns world points into touches and runs
 * frames, and reads each screen's state from private fields by reflection. Every test begins at
 * level select through toLevelSelect, and startLevel then opens the first level's panel and starts
 * it. target and answer play a level together: target finds an invader that may be answered, and
 * answer keys in its number and then touches the invader. The checks read screen names, state
 * names, Settings fields and the intents the activity started.
 */
package com.dalnenor.pj014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.dalnenor.fw.abs.AbstractScreen;
import com.dalnenor.game.main.Player;
import com.dalnenor.game.main.Settings;
import com.dalnenor.game.obj.effect.Effect;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.AlienPack;
import com.dalnenor.game.world.World;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Level select, and playing a level from it. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	// The keypad's keys 0 to 9, where World puts them.
	static final float[][] KEYS = {
			{2.68375f, 1.9f}, {1.3675f, 3}, {4, 3}, {6.6325f, 3}, {1.3675f, 4.1f}, {4, 4.1f},
			{6.6325f, 4.1f}, {1.3675f, 5.2f}, {4, 5.2f}, {6.6325f, 5.2f}};

	Host host;

	@Before
	public void toLevelSelect() {
		host = new Host();
		host.frames(1);
		host.tap(6.15f, 8.3f);
	}

	AbstractScreen screen() {
		return host.activity.getCurrentScreen();
	}

	String state() {
		// Host.field looks only at fields declared by the screen's own class, so a screen without
		// its own state field throws IllegalStateException.
		return Host.field(screen(), "state").toString();
	}

	World world() {
		return (World)Host.field(screen(), "world");
	}

	void startLevel() {
		host.tap(4.63f, 2.24f);
		host.tap(4, 4.55f);
		host.frames(1.5f);
		assertEquals("GameScreen", host.screen());
	}

	/** An invader that can be answered now, away from the keypad, or null. */
	AbstractAlien target() {
		// Free and returning invaders are searched before the formation, so one out of formation
		// is answered first.
		AlienPack ap = (AlienPack)Host.field(world(), "ap");
		for (AbstractAlien a : ap.free) {
			if ((a.state == AbstractAlien.State.Free || a.state == AbstractAlien.State.Return) && onScreen(a)) return a;
		}
		for (AbstractAlien[] row : ap.formation) {
			for (AbstractAlien a : row) {
				if (a != null && a.state == AbstractAlien.State.Formation && !a.isGuard && onScreen(a)) return a;
			}
		}
		return null;
	}

	static boolean onScreen(AbstractAlien a) {
		// The window keeps touches above the keypad, whose keys reach up to y 5.2, and inside the
		// 8 wide world.
		return a.position.y > 6.5f && a.position.y < 13 && a.position.x > 0.3f && a.position.x < 7.7f;
	}

	void answer(AbstractAlien alien, int number) {
		// Answers from 10 to 99 press the tens key and then the units key, so 47 touches KEYS[4]
		// then KEYS[7]; answers must stay under 100, as the keypad has ten keys.
		if (number >= 10) host.touch(KEYS[number / 10][0], KEYS[number / 10][1]);
		host.touch(KEYS[number % 10][0], KEYS[number % 10][1]);
		// Each touch runs a frame, so the position is read after the keys and follows where the
		// invader has moved.
		host.touch(alien.position.x, alien.position.y);
	}

	@Test
	public void lockedLevelRefusesAndUnlockedOpensItsPanel() {
		assertEquals("LevelSelectScreen", host.screen());
		host.tap(6.89f, 2.72f);
		assertEquals("Normal", state());
		host.tap(4.63f, 2.24f);
		assertEquals("Ready", state());
		assertEquals(5, ((String[])Host.field(screen(), "highScores")).length);
		// While level 1 of world 0 is locked (levelState 0), the next arrow keeps ySelLevel at 0;
		// once it is set to 1, the same tap moves it to 1.
		host.tap(7.75f, 6.85f);
		assertEquals(0, Settings.ySelLevel[0]);
		Settings.levelState[0][1] = 1;
		host.tap(7.75f, 6.85f);
		assertEquals(1, Settings.ySelLevel[0]);
		host.tap(0.25f, 6.85f);
		assertEquals(0, Settings.ySelLevel[0]);
		host.back();
		assertEquals("Normal", state());

		host.tap(7.5f, 6.8f);
		assertEquals(1, Settings.ySelWorld);
		host.tap(0.5f, 6.8f);
		assertEquals(0, Settings.ySelWorld);

		host.tap(6.45f, 13.13f);
		Intent chooser = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent)chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

		// While rateMsgEnabled is true this tap starts no activity; once it is false, the tap
		// starts a VIEW intent.
		host.tap(5.4f, 13.13f);
		assertEquals(null, shadowOf(host.activity).getNextStartedActivity());
		Settings.rateMsgEnabled = false;
		host.tap(5.4f, 13.13f);
		assertEquals(Intent.ACTION_VIEW, shadowOf(host.activity).getNextStartedActivity().getAction());

		host.tap(7.5f, 13.13f);
		assertEquals("MainMenuScreen", host.screen());
	}

	@Test
	public void rightAnswersCompleteTheLevel() {
		Settings.rateMsgCount = 9;
		startLevel();
		// At most 3000 steps, each one answer or one frame, so a level that never ends fails the
		// state check instead of hanging.
		for (int i = 0; i < 3000 && world().state == World.State.Running; i++) {
			AbstractAlien alien = target();
			if (alien == null) {
				host.frames(Host.FRAME);
			} else {
				int hp = alien.hp;
				// The answer is chosen by remaining hit points: an invader with hp 2 is answered
				// with answer[1].
				answer(alien, alien.answer[hp - 1]);
			}
		}
		host.frames(1.5f);
		assertEquals("Comple", state());
		int score = Player.score;
		assertTrue(score > 0);

		host.tap(4, 9);
		host.frames(1);
		assertEquals("LevelSelectScreen", host.screen());
		// Clearing level 0 marks it 2 and unlocks the following levels (level 3 is now 1), while
		// level 4 stays 0; the score takes rank 0.
		assertEquals(2, Settings.levelState[0][0]);
		assertEquals(1, Settings.levelState[0][3]);
		assertEquals(0, Settings.levelState[0][4]);
		assertEquals(score, Settings.records[0][0][0].highscore);
		assertEquals(0, Player.ranking);
		// The tenth clear asks for a review.
		host.dialog(DialogInterface.BUTTON_NEUTRAL);
		assertFalse(Settings.rateMsgEnabled);
	}

	@Test
	public void wrongAnswerShowsAMiss() {
		startLevel();
		AbstractAlien alien = target();
		int hp = alien.hp;
		// One more than the right answer, wrapped to stay under 100, is never right: 99 becomes 0.
		answer(alien, (alien.answer[hp - 1] + 1) % 100);
		assertEquals(hp, alien.hp);
		boolean miss = false;
		for (Effect e : Player.es.effectList) {
			miss |= e.type == 0;
		}
		assertTrue(miss);
	}

	@Test
	public void pauseResumesOrQuits() {
		startLevel();
		host.back();
		assertEquals("Paused", state());
		host.tap(3.175f, 7.1f);
		assertEquals("Running", state());
		host.back();
		host.tap(4.825f, 7.1f);
		host.dialog(DialogInterface.BUTTON_POSITIVE);
		host.frames(1);
		assertEquals("LevelSelectScreen", host.screen());
		assertEquals(1, Settings.playGameCount);
	}

	@Test
	public void continueWithGemsOrAnAdThenGameOver() {
		host.consent(DialogInterface.BUTTON_POSITIVE);
		startLevel();
		// With time nearly out, the two seconds of frames end it and the continue offer appears.
		Player.time = 0.01f;
		host.frames(2);
		assertEquals("IsContinue", state());

		Settings.gemCount = 50;
		// 50 gems pay for a continue, leaving 0, and time comes back to within a second of
		// maxTime.
		host.tap(2.05f, 6.2f);
		assertEquals("Running", state());
		assertEquals(0, Settings.gemCount);
		assertEquals(Player.maxTime, Player.time, 1);

		Player.time = 0.01f;
		host.frames(2);
		host.tap(2.05f, 6.2f);
		assertEquals("IsContinue", state());

		// The ad choice goes to GetGemScreen with at least 95 gems, and within 4 s it returns to
		// the level, which still offers a continue.
		host.tap(1.5f, 4.25f);
		assertEquals("GetGemScreen", host.screen());
		assertTrue(Settings.gemCount >= 95);
		host.frames(4);
		assertEquals("GameScreen", host.screen());
		assertEquals("IsContinue", state());

		host.tap(5.95f, 6.2f);
		assertEquals("Over", state());
		host.tap(4, 9);
		host.frames(1);
		assertEquals("LevelSelectScreen", host.screen());
	}
}
