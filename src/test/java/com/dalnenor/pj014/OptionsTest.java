/*
 * Checks the options screen, reached from the main menu in toOptions, and the help screen. It
 * covers format choices that then show in level-select scores, the music and sound switches, reset
 * all, buying ad removal with gems, and the help arrows' art in cmn.png.
 */
package com.dalnenor.pj014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.ViewGroup;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.gl.region.TextureRegion;
import com.dalnenor.game.assets.AstCmn;
import com.dalnenor.game.main.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

/** Options, and help. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
	Host host;

	@Before
	public void toOptions() {
		host = new Host();
		host.frames(1);
		host.tap(7.5f, 13.13f);
		assertEquals("OptionsScreen", host.screen());
	}

	@Test
	public void formatsCycleAndShowInTheScores() {
		assertEquals("v1.0", Host.field(host.activity.getCurrentScreen(), "version"));
		// One tap each on the date, time and multiplication sign formats; the asserts give each
		// value one step on.
		host.tap(4, 5.77f);
		host.tap(6.5f, 5.77f);
		host.tap(1.9f, 4.63f);
		assertEquals("2016.12.31", Settings.yyyymmdd);
		assertEquals("23.59", Settings.hhmm);
		assertEquals('$', Settings.kakezan);

		host.back();
		host.tap(6.15f, 8.3f);
		host.tap(4.63f, 2.24f);
		String[] scores = (String[])Host.field(host.activity.getCurrentScreen(), "highScores");
		// The first score line must join its fields with '!' and end in a yyyy.mm.dd date and the
		// time 00.00, in the formats just chosen.
		assertTrue(scores[0], scores[0].matches(".*!\\d{4}\\.\\d\\d\\.\\d\\d!00\\.00"));
	}

	@Test
	public void musicSoundAndResetAll() {
		host.tap(1.25f, 2.71f);
		host.tap(2.9f, 2.71f);
		assertFalse(Settings.bgmEnabled);
		assertFalse(Settings.seEnabled);
		Settings.gemCount = 900;
		Settings.levelState[0][1] = 1;

		// Reset all, once confirmed, brings back music on, 50 gems and level 1 locked.
		host.tap(6.75f, 2.71f);
		host.dialog(DialogInterface.BUTTON_POSITIVE);
		assertTrue(Settings.bgmEnabled);
		assertEquals(50, Settings.gemCount);
		assertEquals(0, Settings.levelState[0][1]);
	}

	@Test
	public void removeAdsForGemsIsSavedAtOnce() {
		host.consent(DialogInterface.BUTTON_POSITIVE);
		// Without enough gems the purchase does nothing and the banner stays enabled.
		host.tap(1.25f, 10.82f);
		assertTrue(Info.ad.isEnabledBanner);

		Settings.gemCount = 2100;
		host.tap(1.25f, 10.82f);
		// 2000 of the 2100 gems pay for it.
		assertEquals(100, Settings.gemCount);
		assertFalse(Info.ad.isEnabledBanner);
		Settings.gemCount = 0;
		Info.ad.isEnabledBanner = true;
		// The in-memory values are spoiled first, so the 100 gems and the banner off that load
		// reads back must come from the save written at purchase.
		Settings.load(host.activity.getFileIO());
		assertEquals(100, Settings.gemCount);
		assertFalse(Info.ad.isEnabledBanner);

		// The consent form again.
		host.tap(4.55f, 2.71f);
		assertEquals(2, ShadowAlertDialog.getShownDialogs().size());
		// Accepting again replaces the banner's overlay: the GL view and one overlay.
		host.dialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals(2, ((ViewGroup)host.activity.findViewById(android.R.id.content)).getChildCount());
	}

	@Test
	public void helpPagesAndClose() throws Exception {
		host.back();
		host.tap(6.45f, 13.13f);
		assertEquals("HelpScreen", host.screen());
		// The next arrow draws back_Rg as it is and the back arrow mirrors it, so the art points
		// right: its broad end, the most opaque pixels, on the left (backS_Rg likewise).
		BufferedImage sheet = ImageIO.read(host.activity.getAssets().open("cmn.png"));
		for (TextureRegion region : new TextureRegion[] { AstCmn.back_Rg, AstCmn.backS_Rg }) {
			// u and v are fractions of the sheet, and times its size they give pixel bounds: u1
			// 0.25 on a 512 wide sheet is x 128.
			int x1 = Math.round(region.u1 * sheet.getWidth()), x2 = Math.round(region.u2 * sheet.getWidth()), left = 0, right = 0;
			for (int y = Math.round(region.v1 * sheet.getHeight()); y < Math.round(region.v2 * sheet.getHeight()); y++) {
				for (int x = x1; x < x2; x++) {
					if (sheet.getRGB(x, y) >>> 24 == 0) continue;
					// Opaque pixels are counted by half; with x1 10 and x2 30 the middle column is
					// 20.
					if (x < (x1 + x2) / 2) left++; else right++;
				}
			}
			assertTrue(left + " / " + right, left > right);
		}
		host.tap(7.5f, 6.85f);
		assertEquals(1, Host.field(host.activity.getCurrentScreen(), "nowScreenNo"));
		host.tap(0.5f, 6.85f);
		assertEquals(0, Host.field(host.activity.getCurrentScreen(), "nowScreenNo"));
		host.tap(7.5f, 13.13f);
		assertEquals("MainMenuScreen", host.screen());
	}
}
