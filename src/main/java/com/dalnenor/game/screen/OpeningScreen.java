/*
 * Shows a blank opening screen and hands control straight to the main menu. The first update with
 * a positive frame time sets state from Opening to Next and requests a fade-out to a new
 * MainMenuScreen. present clears the screen and runs an empty sprite batch, and resume selects the
 * blank background file.
 */
package com.dalnenor.game.screen;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.abs.AbstractScreen;
import com.dalnenor.fw.gl.render.Camera2D;
import com.dalnenor.fw.gl.render.SpriteBatcher;
import com.dalnenor.fw.io.input.Input;
import com.dalnenor.game.assets.AstBg;
import com.dalnenor.game.assets.AstCmn;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class OpeningScreen extends AbstractScreen {

	protected State state;
	float progressTime;

	public OpeningScreen() {
		state = State.Opening;
		progressTime = 0;

		guiCam = new Camera2D(Info.glGraphics, 8.0f, 13.6f);
		batcher = new SpriteBatcher(Info.glGraphics, 10);
	}

	@Override
	public void update(float deltaTime) {

		// Adds the frame time and subtracts 60 whenever the sum would pass 60, keeping the timer
		// near the 0–60 range; for example, 59.5 plus 0.7 gives 0.2.
		progressTime += deltaTime - ((progressTime + deltaTime) > 60 ? 60 : 0);
		List<Input.TouchEvent> touchEvents = Info.activity.getInput().getTouchEvents();
		List<Input.KeyEvent> keyEvents = Info.activity.getInput().getKeyEvents();

		switch (state) {
		case Opening:
			updateOpening(touchEvents, keyEvents, deltaTime);
			break;
		}
	}

	private void updateOpening(List<Input.TouchEvent> touchEvents, List<Input.KeyEvent> keyEvents, float deltaTime) {

		// True on the first update whose deltaTime is positive, so the screen is left after a
		// single frame.
		if (progressTime > 0) {

			// Moving to Next before the fade means the switch in update matches no case on later
			// frames, so the fade-out is requested only once.
			state = State.Next;

			setFadeout(new MainMenuScreen());
		}
	}

	@Override
	public void present(float deltaTime) {

		GL10 gl = Info.glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);

		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// The batch is opened and closed with nothing drawn, so the frame shows only the cleared
		// buffer.
		batcher.beginBatch(AstCmn.cmn_Tx);
		batcher.endBatch();

		gl.glDisable(GL10.GL_BLEND);
	}

	@Override
	public void resume() {

		AstBg.setBackgroundTexture(AstBg.FILE_NAME_BG_NOTHING);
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

	/**
	 * ゲームの状態
	 */
	public enum State {
		Opening, Next
	}

}
