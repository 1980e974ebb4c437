package com.dalnenor.pj014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dalnenor.fw.Info;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void startFadesToTheMainMenuAndConsentStartsTheAds() {
		Host host = new Host();
		host.frames(1);
		assertEquals("MainMenuScreen", host.screen());

		AlertDialog consent = (AlertDialog)ShadowAlertDialog.getLatestAlertDialog();
		consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.frames(0.1f);
		assertTrue(Info.ad.isLoadedReward);
		assertTrue(Info.ad.interstitial.isLoaded());
	}
}
