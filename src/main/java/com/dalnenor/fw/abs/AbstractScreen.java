/*
 * Base screen with a 0.2-second fade carried by the batcher's defaultRgb. While isFadein or
 * isFadeout is set, AbstractActivity calls fadein or fadeout instead of update, and both drain
 * pending input. When a fade-out ends, it hands control to the next screen through setScreen,
 * which then fades in.
 */
package com.dalnenor.fw.abs;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.gl.render.Camera2D;
import com.dalnenor.fw.gl.render.SpriteBatcher;
import com.dalnenor.fw.obj.ButtonList;

public abstract class AbstractScreen {
	protected Camera2D 	   guiCam;
	protected SpriteBatcher  batcher;
	protected ButtonList	 btnList = new ButtonList();

	AbstractScreen fadeinScreen;
	float fadeinTime;
	float fadeoutTime;
	public  boolean isFadeout;
	public  boolean isFadein;

	public AbstractScreen() {
	}

	public void reset() {
		isFadeout = false;
		isFadein  = false;
		fadeoutTime = 0;
		fadeinTime  = 0;
	}

	/**
	 * Needs batcher already assigned, since it sets the brightness to 0.
	 */
	protected void setFadein() {
		isFadein  = true;
		fadeinTime  = 0;
		batcher.defaultRgb = 0;
	}

	/**
	 * Brightness rises by 5 per second; for example, after 0.1 s it is 0.5. Past 0.2 s it is set
	 * to 1 and the fade ends.
	 */
	protected void fadein(float deltaTime) {
		// drain pending input while fading
		Info.activity.getInput().getTouchEvents();
		Info.activity.getInput().getKeyEvents();

		fadeinTime += deltaTime;
		if (fadeinTime > 0.2f) {
			isFadein = false;
			batcher.defaultRgb = 1;
		} else {
			batcher.defaultRgb = fadeinTime * 5;			
		}
	}

	protected void setFadeout(AbstractScreen screen) {
		isFadeout = true;
		fadeoutTime  = 0;
		fadeinScreen = screen;
	}

	/**
	 * Brightness falls as 1 minus 5 times the elapsed time; at 0.1 s it is 0.5. Past 0.2 s, the
	 * target screen starts its fade-in and becomes current.
	 */
	protected void fadeout(float deltaTime) {
		// drain pending input while fading
		Info.activity.getInput().getTouchEvents();
		Info.activity.getInput().getKeyEvents();

		fadeoutTime += deltaTime;
		if (fadeoutTime > 0.2f) {
			fadeinScreen.setFadein();
			Info.activity.setScreen(fadeinScreen);
		}

		batcher.defaultRgb = 1-(fadeoutTime * 5);
	}

	public abstract void update(float deltaTime);
	public abstract void updateRewarded(float deltaTime);
	public abstract void present(float deltaTime);
	protected abstract boolean isOutBannerAd();

	public abstract void resume();

	/**
	 * Clears the button list's pointers so no press survives a pause.
	 */
	public void pause() {
		btnList.pointerClear();
	}

	public abstract void dispose();
}
