package com.dalnenor.pj014;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.dalnenor.game.main.Player;
import com.dalnenor.standin.GL10StandIn;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Runs MainActivity in Robolectric and plays the GL thread's part: the Renderer that the GL view
 * was given gets the GL10 stand-in, onSurfaceCreated and onSurfaceChanged, then a frame every
 * 1/60 s of Robolectric's clock, with the main looper idled between frames.
 */
public class Host {
	public static final float FRAME = 1 / 60f;

	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	final GLSurfaceView.Renderer renderer;
	final GL10 gl = GL10StandIn.create();

	public Host() {
		// Each start on a device is a new process (AbstractActivity.onDestroy ends it); the tests
		// share one, so the game's static state starts fresh here.
		Player.init(0, 0);
		// Robolectric's MediaPlayer needs the media info that a device would read from the file. Ten
		// minutes: each loop of a looping track doubles the messages Robolectric queues for it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		try {
			Field field = GLSurfaceView.class.getDeclaredField("mRenderer");
			field.setAccessible(true);
			renderer = (GLSurfaceView.Renderer)field.get(activity.getGLSurfaceView());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		surface();
	}

	/** A new surface, as after the start or a pause. */
	public void surface() {
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, activity.getGLSurfaceView().getWidth(), activity.getGLSurfaceView().getHeight());
	}

	public void frames(float seconds) {
		for (int i = 0; i < Math.max(1, Math.round(seconds / FRAME)); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			renderer.onDrawFrame(gl);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A tap at a point of the 8 x 13.6 world, then half a second of frames. */
	public void tap(float x, float y) {
		touch(x, y);
		frames(0.5f);
	}

	/** A tap at a point of the world, then one frame. */
	public void touch(float x, float y) {
		GLSurfaceView view = activity.getGLSurfaceView();
		float px = x / 8 * view.getWidth();
		float py = (1 - y / 13.6f) * view.getHeight();
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, px, py, 0));
		frames(FRAME);
	}

	/** Answers the ad consent dialog, the first one shown, with one of its buttons. */
	public void consent(int button) {
		((AlertDialog)ShadowAlertDialog.getShownDialogs().get(0)).getButton(button).performClick();
		frames(FRAME);
	}

	/** Answers the dialog shown last with one of its buttons. */
	public void dialog(int button) {
		List<Dialog> dialogs = ShadowAlertDialog.getShownDialogs();
		((AlertDialog)dialogs.get(dialogs.size() - 1)).getButton(button).performClick();
		frames(FRAME);
	}

	/** A field that the code keeps to itself, e.g. the GameScreen's world. */
	public static Object field(Object object, String name) {
		try {
			Field field = object.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(object);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(0.5f);
	}

	public String screen() {
		return activity.getCurrentScreen().getClass().getSimpleName();
	}
}
