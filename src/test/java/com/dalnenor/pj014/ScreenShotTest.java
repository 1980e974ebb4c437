/*
 * With Info.isScreenShot set, the main menu's level-select tap opens ScreenShotScreen, which hides
 * the banner and works through its shots by itself until it returns to the main menu. The test
 * allows up to 400 seconds of frames and then expects 148 ss_*.png files in the public pictures
 * directory. The finally block clears the flag so later tests in the same process play normally.
 */
package com.dalnenor.pj014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.dalnenor.fw.Info;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ScreenShotTest {

	@Test
	public void playCapturesEveryScreenInEveryLanguageThenReturns() {
		Info.isScreenShot = true;
		try {
			Host host = new Host();
			host.frames(1);
			host.consent(DialogInterface.BUTTON_POSITIVE);
			host.tap(6.15f, 8.3f);
			assertEquals("ScreenShotScreen", host.screen());
			View banner = ((ViewGroup)host.activity.findViewById(android.R.id.content)).getChildAt(1);
			assertEquals(View.INVISIBLE, banner.getVisibility());

			for (int i = 0; i < 400 && host.screen().equals("ScreenShotScreen"); i++) {
				host.frames(1);
			}
			assertEquals("MainMenuScreen", host.screen());
			File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			assertEquals(37 * 4, pictures.list((dir, name) -> name.startsWith("ss_") && name.endsWith(".png")).length);
			assertTrue(new File(pictures, "ss_01_en_02.png").length() > 0);
		} finally {
			Info.isScreenShot = false;
		}
	}
}
