/*
 * Base activity that hosts a full-screen GL view, acts as its renderer, and runs the current
 * screen's update and present on the GL thread each frame. The UI and GL threads coordinate
 * through state, guarded by stateChanged: onPause sets Paused or Finished and waits up to three
 * seconds for onDrawFrame to pause the screen (and dispose it on finish) and move to Idle.
 * onSurfaceCreated creates the start screen on first run and marks Running. Rewarded-video
 * callbacks set a flag that the next running frame turns into updateRewarded. Subclasses supply
 * the start screen and a per-frame hook.
 */
package com.dalnenor.fw.abs;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.dalnenor.fw.Info;
import com.dalnenor.fw.gl.render.GLGraphics;
import com.dalnenor.fw.gl.view.CaptureView;
import com.dalnenor.fw.io.audio.Audio;
import com.dalnenor.fw.io.file.FileIO;
import com.dalnenor.fw.io.input.Input;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class AbstractActivity extends Activity implements GLSurfaceView.Renderer, RewardedVideoAdListener {
	/**
	 * Initialized until the first surface, Running while frames update, Paused or Finished when
	 * requested by the UI thread, and Idle once the GL thread has acknowledged.
	 */
	enum State {
		Initialized,
		Running,
		Paused,
		Finished,
		Idle
	}

	boolean				isRewarded = false;
	GLSurfaceView		glView;
	GLGraphics			glGraphics;

	FileIO				fileIO;
	Audio 				audio;
	Input 				input;
	AbstractScreen      screen;
	State               state = State.Initialized;
	/**
	 * Lock and monitor for state, shared between the UI thread and the GL thread.
	 */
	Object              stateChanged = new Object();
	/**
	 * Time of the last frame in nanoseconds, used to compute each frame's delta.
	 */
	long                startTime = System.nanoTime();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try{
			super.onCreate(savedInstanceState);
			// Android requires window features to be requested before setContentView.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				                 WindowManager.LayoutParams.FLAG_FULLSCREEN);

			glView = new CaptureView(this);

			glView.setRenderer(this);
			setContentView(glView);
			glGraphics = new GLGraphics(glView);
			// Must follow the GLGraphics construction, because Info reads it through
			// getGLGraphics.
			Info.onCreate(this);

			fileIO = new FileIO(this);
			audio = new Audio(this);
			input = new Input(this, glView, 1, 1);
		} catch(Exception e) {
			// In debug mode a creation failure crashes; otherwise the activity just closes.
			if(Info.isDebugMode) throw new RuntimeException("Couldn't create activity");
			finish();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		glView.onResume();
		Info.onResume();

	}

	@Override
	public void onPause() {
		Info.onPause();
		synchronized(stateChanged) {
			if(isFinishing()) state = State.Finished;
			else state = State.Paused;
			// The wait ends after one notify or after three seconds, whichever comes first; an
			// interrupt only restarts the wait.
			while(true) {
				try {
					stateChanged.wait(3000);
					break;
				} catch (InterruptedException e) {}
			}
		}

		// Runs after the handshake, so the GL thread has already paused the screen.
		glView.onPause();
		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Info.onStart(); 
	}

	@Override
	protected void onStop() {
		Info.onStop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Info.onDestroy();
		super.onDestroy();
		// Ending the process also clears the static fields in Info before the next launch.
		System.exit(0);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		glGraphics.setGL(gl);

		synchronized(stateChanged) {
			// A new start screen is made on first start or when none exists; after a pause, the
			// existing screen is resumed.
			if(state == State.Initialized || screen == null) {
				screen = getStartScreen();
				screen.setFadein();
			}

			state = State.Running;
			screen.resume();
			// Resetting the clock keeps time spent paused out of the first delta.
			startTime = System.nanoTime();
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		// State is copied under the lock and the frame runs outside it, so the UI thread's wait is
		// not blocked by frame work.
		State state = null;
		synchronized(stateChanged) {
			state = this.state;
		}

		if(state == State.Running) {
			// Delta in seconds; for example, 16,666,667 ns gives about 0.0167.
			float deltaTime = (System.nanoTime()-startTime) / 1000000000.0f;
			startTime = System.nanoTime();
			// Order of precedence is fade-out, fade-in, reward, then normal update; a reward frame
			// replaces that frame's normal update.
			if (screen.isFadeout) {
				screen.fadeout(deltaTime);
			} else if (screen.isFadein) {
				screen.fadein(deltaTime);
			} else if (isRewarded) {
				screen.updateRewarded(deltaTime);
				isRewarded = false;
			} else {
				screen.update(deltaTime);
			}
			screen.present(deltaTime);

			runningAfter(deltaTime);
		}

		if(state == State.Paused) {
			screen.pause();
			synchronized(stateChanged) {
				this.state = State.Idle;
				stateChanged.notifyAll();
			}
		}

		if(state == State.Finished) {
			screen.pause();
			screen.dispose();
			synchronized(stateChanged) {
				this.state = State.Idle;
				stateChanged.notifyAll();
			}
		}
	}

	/**
	 * Requires a current screen. The old screen is paused and disposed, and the new one is resumed
	 * and updated with zero delta before it becomes current. Its isOutBannerAd then decides
	 * whether the banner ad resumes or stops.
	 */
	public void setScreen(AbstractScreen screen) {
		if(screen == null) throw new IllegalArgumentException("Screen must not be null");

		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		screen.update(0);
		this.screen = screen;

		if (this.screen.isOutBannerAd())
			Info.ad.loadResume();
		else
			Info.ad.loadStop();			
	}

	public CaptureView getGLSurfaceView() {
		return (CaptureView)glView;
	}

	public GLGraphics getGLGraphics() {
		return glGraphics;
	}

	public FileIO getFileIO() {
		return fileIO;
	}

	public Audio getAudio() {
		return audio;
	}

	public Input getInput() {
		return input;
	}

	public AbstractScreen getCurrentScreen() {
		return screen;
	}

	public void onSignInSucceeded() {
	}

	public void onSignInFailed() {
	}
	
	protected abstract AbstractScreen getStartScreen();
	public    abstract void runningAfter(float deltaTime);

	@Override
	public void onRewarded(RewardItem reward) {
		if(Info.isDebugMode) {
			Toast.makeText(this,
					"onRewarded! [" +
					reward.getType() + "," +
					reward.getAmount() + "]"
					, Toast.LENGTH_SHORT).show();
		}

		// Consumed on the next running frame through updateRewarded.
		isRewarded = true;
	}

	@Override
	public void onRewardedVideoAdLeftApplication() {
	}

	@Override
	public void onRewardedVideoAdClosed() {
		// Loads the next rewarded ad as soon as one closes.
		Info.ad.loadReward();
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
		if(Info.isDebugMode)
			Toast.makeText(this, "onRewardedVideoAd FailedToLoad " + String.valueOf(errorCode)
					, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRewardedVideoAdLoaded() {
		Info.ad.isLoadedReward = true;
		if(Info.isDebugMode) Toast.makeText(this, "onRewardedVideoAd Loaded", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRewardedVideoAdOpened() {
		// Cleared on opening so a shown ad is no longer marked as ready.
		Info.ad.isLoadedReward = false;
	}

	@Override
	public void onRewardedVideoStarted() {
	}

	@Override
	public void onRewardedVideoCompleted() {
	}
}
