/*
 * Produces store screenshots by cycling through four layouts (0 to 3) for each code in LANG, which
 * gives 148 images. shotState drives a loop. After a short wait, update asks the GL view for a
 * capture. onCapture writes the bitmap as a PNG to the public Pictures directory, registers it
 * with MediaStore and marks it saved. The next update then moves to the next layout, or to the
 * next language through localeReset. present draws the chosen layout through the Shot classes, and
 * resume sets the matching background. After the last language, the screen fades to the main menu.
 */
package com.dalnenor.game.screen;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.Toast;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.abs.AbstractScreen;
import com.dalnenor.fw.gl.render.Camera2D;
import com.dalnenor.fw.gl.render.SpriteBatcher;
import com.dalnenor.fw.gl.view.CaptureView;
import com.dalnenor.fw.math.Vector2;
import com.dalnenor.game.assets.AstBg;
import com.dalnenor.game.assets.AstLang;
import com.dalnenor.game.main.Settings;
import com.dalnenor.game.shot.Shot00;
import com.dalnenor.game.shot.Shot01;
import com.dalnenor.game.shot.Shot02;
import com.dalnenor.game.shot.Shot03;
import com.dalnenor.pj014.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import javax.microedition.khronos.opengles.GL10;

/**
 * スクリーンショットクラス
 */
public class ScreenShotScreen extends AbstractScreen implements CaptureView.OnCaptureListener {
	
	static final int SCREEN_FROM＿NO = 0;
	static final int SCREEN_TO＿NO = 3;
	/**
	 * With the layout range 0 to 3, this evaluates to 4.
	 */
	static final int SCREEN_CNT = SCREEN_TO＿NO - SCREEN_FROM＿NO + 1;
	
	/**
	 * Holds 37 locale codes. nowLangNo indexes this array to choose both the active locale and
	 * part of the output file name.
	 */
	static final String[] LANG = {"ja", "en", "ar", "it", "id", "uk", "et", "nl", "ca", "el", "hr", "sv", "es", "sk", "sl", "sr", "th", "cs", "da", "de", "tr", "no", "hu", "fi", "fr", "bg", "vi", "iw", "pl", "pt", "ms", "lv", "lt", "ro", "ru", "ko", "zh"};
	
	float progressTime;
	int nowScreenNo;
	int nowLangNo;
	/**
	 * Takes three values: 0 means waiting to request a capture, 1 means a capture was requested
	 * and is not yet saved, and 2 means the PNG was saved.
	 */
	int shotState;
	Vector2 touchPoint;
	
	public ScreenShotScreen() {
		
		guiCam = new Camera2D(Info.glGraphics, 8.0f, 13.6f);
		progressTime = 0;
		nowScreenNo = 0;
		nowLangNo = 0;
		shotState = 0;
		touchPoint = new Vector2();
		
		batcher = new SpriteBatcher(Info.glGraphics, 1000);
		
		localeReset();
	}
	
	public void localeReset() {
		
		// Switches the app resources to the current language first. It then sets Info.lang,
		// disposes and reloads the language assets, and re-reads the localized number, date, time
		// and operator formats into Settings.
		Locale locale = new Locale(LANG[nowLangNo]);
		Configuration config = new Configuration();

		config.locale = locale;
		Info.activity.getBaseContext().getResources().updateConfiguration(config, null);
		
		Info.lang = LANG[nowLangNo];

		// 言語リソース を読み込み
		AstLang.dispose();
		AstLang.load();

		// 各種 初期化
		Settings.shosu = Info.resources.getString(R.string.lang_number);
		Settings.yyyymmdd = Info.resources.getString(R.string.lang_date);
		Settings.hhmm = Info.resources.getString(R.string.lang_time);
		// Only the first character of the localized division and multiplication strings is kept.
		Settings.warizan = Info.resources.getString(R.string.lang_warizan).charAt(0);
		Settings.kakezan = Info.resources.getString(R.string.lang_kakezan).charAt(0);
	}

	@Override
	public void update(float deltaTime) {
		
		progressTime += deltaTime - ((progressTime + deltaTime) > 60 ? 60 : 0);
		// Events are fetched and discarded, so touches and keys have no effect during the run.
		Info.activity.getInput().getTouchEvents();
		Info.activity.getInput().getKeyEvents();
		
		// Requests a capture once more than a second has passed in state 0. Registering the
		// listener before requestCapture lets onCapture receive the bitmap.
		if (progressTime > 1.0f && shotState == 0) {
			
			shotState = 1;

	        Info.activity.getGLSurfaceView().setOnCaptureListener(this);
	        Info.activity.getGLSurfaceView().requestCapture();
		}
		
		// After a saved shot and another second, the code advances the layout. Past layout 3, it
		// wraps to 0 and moves to the next language, for example from layout 3 of "ja" to layout 0
		// of "en". Resetting the timer and state then restarts the capture cycle.
		if (progressTime >= 1.0f && shotState == 2) {
			
			nowScreenNo++;
			if (nowScreenNo > SCREEN_TO＿NO) {
				
				nowScreenNo = SCREEN_FROM＿NO;
				nowLangNo++;
				if (nowLangNo > LANG.length - 1) {
					
					setFadeout(new MainMenuScreen());
					return;
				}
				
				localeReset();
			}
			
			progressTime = 0;
			shotState = 0;
			resume();
		}
		
		// If no save has arrived 15 seconds after the request, a toast about the
		// WRITE_EXTERNAL_STORAGE permission is shown. The timer reset repeats the toast every 15
		// seconds while still waiting.
		if (progressTime >= 15.0f && shotState == 1) {
			
    		Info.showToast("AndroidManifest.xml の WRITE_EXTERNAL_STORAGE を有効にして！", Toast.LENGTH_LONG, Gravity.CENTER);
    		progressTime = 0;
		}
	}

	@Override
	public void onCapture(Bitmap bitmap) {
		
        try {
        	
            // Both indexes are zero-padded to two digits, so language 1 with layout 2 gives
            // "ss_01_en_02.png".
            String fileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + File.separator + "ss_" + String.format("%02d", nowLangNo) + "_" + LANG[nowLangNo] + "_" + String.format("%02d", nowScreenNo) + ".png";
            
            File outFile = new File(fileName);
            FileOutputStream out = new FileOutputStream(outFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            bitmap.recycle();
            
            ContentResolver resolver = Info.activity.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, outFile.getName());
            // The title is the file name without its extension, for example "ss_01_en_02".
            values.put(MediaStore.Images.ImageColumns.TITLE, outFile.getName().substring(0, outFile.getName().lastIndexOf(".")));
            values.put(MediaStore.Images.ImageColumns.SIZE, outFile.length());
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            
    		progressTime = 0;
    		// Reached only when writing succeeded. On an exception, shotState stays 1, and update
    		// keeps showing the permission toast.
    		shotState = 2;
        } catch (FileNotFoundException e) {
        	
            e.printStackTrace();
        } catch (IOException e) {
        	
        	e.printStackTrace();
        }
	}

	@Override
	public void present(float deltaTime) {

		GL10 gl = Info.glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		// Layout 3, and any higher number, falls to the default case and draws Shot03.
		switch (nowScreenNo) {
		
		case 0:
			new Shot00().present(guiCam, batcher);
			break;
			
		case 1:
			new Shot01().present(guiCam, batcher);
			break;
			
		case 2:
			new Shot02().present(guiCam, batcher);
			break;
			
		default:
			new Shot03().present(guiCam, batcher);
			break;
		}

		gl.glDisable(GL10.GL_BLEND);
	}

	@Override
	public void resume() {
		
		// Layout 0 uses the main-menu background and layout 1 uses the first selection background.
		// Layouts 2 and 3 share the game background.
		switch (nowScreenNo) {
		
		case 0:
			AstBg.setBackgroundTexture(AstBg.FILE_NAME_MAINMENU);
			break;

		case 1:
			AstBg.setBackgroundTexture(AstBg.FILE_NAME_BG_SEL1);
			break;

		default:
			AstBg.setBackgroundTexture(AstBg.FILE_NAME_BG_GAME);
			break;
		}
	}

	@Override
	public void pause() {
		super.pause();
	}

	@Override
	public void dispose() {
	}

	@Override
	protected boolean isOutBannerAd() {
		return false;
	}

	@Override
	public void updateRewarded(float deltaTime) {
	}
}
