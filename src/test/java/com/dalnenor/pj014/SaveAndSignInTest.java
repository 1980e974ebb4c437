/*
 * Checks that state outlives a pause and a new start, and checks the Play Games flow. The first
 * test changes static Settings and pauses, resumes with a new surface, then builds new Hosts that
 * read the save file back, including one after a line of the file is spoiled. The second signs in
 * through an activity result and then expects leaderboard and achievement calls, read from maps on
 * the games client classes.
 */
package com.dalnenor.pj014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalnenor.game.assets.AstCmn;
import com.dalnenor.game.main.Settings;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Saving across a restart, and Play Games. */
@RunWith(RobolectricTestRunner.class)
public class SaveAndSignInTest {

	@Test
	public void pauseSavesAndTheNextStartReadsItBack() throws Exception {
		Host host = new Host();
		host.frames(1);
		Settings.gemCount = 777;
		Settings.unlock(0, 0);
		Settings.addScore(0, 0, 1234, false);
		Settings.hhmm = "23.59";
		// Pausing writes the save file that the later Hosts read.
		host.controller.pause();

		// The surface comes back with a new GL context: the textures are uploaded again.
		Object textureId = Host.field(AstCmn.cmn_Tx, "textureId");
		host.controller.resume();
		host.surface();
		host.frames(1);
		assertNotEquals(textureId, Host.field(AstCmn.cmn_Tx, "textureId"));
		assertEquals("MainMenuScreen", host.screen());

		Settings.init(true);
		// A second Host is a new start of MainActivity, reading the save back after
		// Settings.init(true).
		new Host().frames(1);
		assertEquals(777, Settings.gemCount);
		assertEquals(2, Settings.levelState[0][0]);
		assertEquals(1, Settings.levelState[0][1]);
		assertEquals(1234, Settings.records[0][0][0].highscore);
		assertEquals("23.59", Settings.hhmm);

		// A damaged file gives the defaults.
		File file = new File(host.activity.getFilesDir(), ".math");
		List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
		// Putting 999999 on the line at index 13 is enough for the next start to fall back to the
		// defaults.
		lines.set(13, "999999");
		Files.write(file.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
		new Host().frames(1);
		assertEquals(50, Settings.gemCount);
		assertEquals(0, Settings.levelState[0][1]);
	}

	@Test
	public void leaderboardsSignInFirstThenShowAndScoresGoUp() {
		Host host = new Host();
		host.frames(1);
		Settings.addScore(1, 2, 500, false);
		Settings.playGameCount = 3;

		host.tap(1.25f, 11.31f);
		ShadowActivity.IntentForResult signIn = shadowOf(host.activity).getNextStartedActivityForResult();
		assertEquals(9001, signIn.requestCode);
		// The sign-in (request 9001) succeeding runs the leaderboard request it held. The board
		// opens (9004), and the score for world index 1 goes to leaderboard_world_2 and is marked
		// submitted. playGameCount passes into the ruby achievement's steps and is reset to 0.
		shadowOf(host.activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());

		ShadowActivity.IntentForResult leaderboards = shadowOf(host.activity).getNextStartedActivityForResult();
		assertEquals(9004, leaderboards.requestCode);
		assertEquals(500L, (long)LeaderboardsClient.scores.get("leaderboard_world_2"));
		assertTrue(Settings.records[1][2][0].isSubmit);
		assertEquals(0, Settings.playGameCount);
		assertTrue(AchievementsClient.steps.get("achievement_ruby") >= 3);

		host.tap(2.9f, 11.31f);
		// Once signed in, the next button opens its screen (9003) at once.
		assertEquals(9003, shadowOf(host.activity).getNextStartedActivityForResult().requestCode);

		// Signed in, the silent sign-in on resume submits what waits.
		Settings.addScore(1, 2, 600, false);
		host.controller.pause().resume();
		assertEquals(600L, (long)LeaderboardsClient.scores.get("leaderboard_world_2"));
	}
}
