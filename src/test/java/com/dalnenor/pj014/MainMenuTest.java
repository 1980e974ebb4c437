/*
 * Checks the main menu, starting from a fresh Host and one second of frames: consent and the
 * banner, the buttons that open other screens or outside intents, the back key, and the gems from
 * the free gift and the rewarded ad, each measured against the count before the tap.
 */
package com.dalnenor.pj014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.dalnenor.fw.Info;
import com.dalnenor.game.main.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	Host host;

	@Before
	public void start() {
		host = new Host();
		host.frames(1);
	}

	@Test
	public void startFadesToTheMainMenuAndConsentShowsTheBanner() {
		assertEquals("MainMenuScreen", host.screen());
		host.consent(DialogInterface.BUTTON_POSITIVE);
		assertTrue(Info.ad.isLoadedReward);
		// The banner is the content view's second child, after the GL view.
		View banner = ((android.view.ViewGroup)host.activity.findViewById(android.R.id.content)).getChildAt(1);
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void buttonsOpenTheirScreensAndBackFinishes() {
		host.tap(6.15f, 8.3f);
		assertEquals("LevelSelectScreen", host.screen());
		host.back();
		host.tap(6.45f, 13.13f);
		assertEquals("HelpScreen", host.screen());
		host.back();
		host.tap(7.5f, 13.13f);
		assertEquals("OptionsScreen", host.screen());
		host.back();
		assertEquals("MainMenuScreen", host.screen());

		host.tap(6.75f, 11.31f);
		Intent store = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		host.tap(4, 2);
		assertEquals(Intent.ACTION_VIEW, shadowOf(host.activity).getNextStartedActivity().getAction());

		host.back();
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void freeGiftGivesGemsThenCountsDown() {
		int gems = Settings.gemCount;
		host.tap(1.85f, 4);
		assertEquals("GetGemScreen", host.screen());
		// The gift adds 55 to 65 gems, and GetGemScreen goes back to the menu by itself within 3.5
		// s.
		assertTrue(Settings.gemCount >= gems + 55 && Settings.gemCount <= gems + 65);
		host.frames(3.5f);
		assertEquals("MainMenuScreen", host.screen());
		assertFalse(Settings.fg.isFreeGift());
		// The timer starts at 600 and counts down with frame time, so after 3.5 s it is below 597.
		assertTrue(Settings.fg.timer < 600 - 3);

		gems = Settings.gemCount;
		host.tap(1.85f, 4);
		// A second gift on the same day gives nothing.
		assertEquals(gems, Settings.gemCount);

		// A new day resets it.
		Settings.fg.acquiredDate = "20200101";
		host.tap(1.85f, 4);
		assertTrue(Settings.gemCount >= gems + 55);
		assertEquals(600, Settings.fg.timer, 1);
	}

	@Test
	public void rewardedAdGivesGems() {
		host.tap(6.15f, 4);
		// Before the consent dialog is answered, the ad button stays on the menu; after
		// non-personalised consent it gives 95 to 105 gems.
		assertEquals("MainMenuScreen", host.screen());

		host.consent(DialogInterface.BUTTON_NEUTRAL);
		int gems = Settings.gemCount;
		host.tap(6.15f, 4);
		assertEquals("GetGemScreen", host.screen());
		assertTrue(Settings.gemCount >= gems + 95 && Settings.gemCount <= gems + 105);
	}
}
