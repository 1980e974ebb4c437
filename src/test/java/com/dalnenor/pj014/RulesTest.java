/*
 * Checks framework and Settings rules directly, not through taps: Input's event queues, Camera2D's
 * mapping from touch pixels to the 8 x 13.6 world and its viewport, Animation's choice of frame,
 * and Settings' unlocking and score ranking. JUnit makes a new instance for each test, so the Host
 * field starts MainActivity, its GL graphics and assets before each test.
 */
package com.dalnenor.pj014;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.dalnenor.fw.gl.region.Animation;
import com.dalnenor.fw.gl.region.TextureRegion;
import com.dalnenor.fw.gl.render.Camera2D;
import com.dalnenor.fw.gl.render.GLGraphics;
import com.dalnenor.fw.io.input.Input;
import com.dalnenor.fw.math.Vector2;
import com.dalnenor.game.assets.AstCmn;
import com.dalnenor.game.main.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/** The rules that the game rests on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	Host host = new Host();

	@Test
	public void inputGivesTypesOnceAndKeepsTheBackKey() {
		View view = new View(host.activity);
		Input input = new Input(host.activity, view, 1, 1);
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 20, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 11, 21, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 12, 22, 0));
		List<Input.TouchEvent> touches = input.getTouchEvents();
		// Types are 0 for down, 2 for move and 1 for up, in arrival order and each with its own
		// point; a second call is empty because each event is handed out once.
		assertEquals(3, touches.size());
		assertEquals(0, touches.get(0).type);
		assertEquals(2, touches.get(1).type);
		assertEquals(1, touches.get(2).type);
		assertEquals(12, touches.get(2).x);
		assertEquals(22, touches.get(2).y);
		assertTrue(input.getTouchEvents().isEmpty());

		// The back key is consumed (true) and the volume key is left to the system (false), yet
		// both are queued, back first.
		assertTrue(input.onKey(view, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		assertFalse(input.onKey(view, KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		List<Input.KeyEvent> keys = input.getKeyEvents();
		assertEquals(1, keys.get(0).type);
		assertEquals(KeyEvent.KEYCODE_BACK, keys.get(0).keyCode);
		assertEquals(0, keys.get(1).type);
		assertTrue(input.getKeyEvents().isEmpty());
	}

	@Test
	public void cameraMapsTouchesAndDrawsIntoAWorldRectangle() {
		GLGraphics glGraphics = host.activity.getGLGraphics();
		int w = glGraphics.getWidth();
		int h = glGraphics.getHeight();
		Camera2D camera = new Camera2D(glGraphics, 8, 13.6f);
		// Pixel y grows downward and world y upward: the bottom middle pixel (w/2, h) is world (4,
		// 0), and the top left pixel is y 13.6.
		Vector2 touch = new Vector2(w / 2f, h);
		camera.touchToWorld(touch);
		assertEquals(4, touch.x, 1e-4);
		assertEquals(0, touch.y, 1e-4);
		touch.set(0, 0);
		camera.touchToWorld(touch);
		assertEquals(13.6f, touch.y, 1e-4);

		List<String> calls = new ArrayList<String>();
		glGraphics.setGL((GL10)Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> { calls.add(method.getName() + Arrays.toString(args)); return null; }));
		camera.setViewportAndMatrices(0, 1.3f, 8, 11.1f);
		// World 1.3 and 11.1 scale by h / 13.6 pixels, so with h 1360 the viewport starts at y 130
		// and is 1110 high.
		assertTrue(calls.contains("glViewport[0, " + Math.round(1.3f * h / 13.6f) + ", " + w + ", " + Math.round(11.1f * h / 13.6f) + "]"));
		// The projection covers exactly that rectangle: x 0 to 8 and y 1.3 to 12.4.
		assertTrue(calls.contains("glOrthof[0.0, 8.0, 1.3, " + (1.3f + 11.1f) + ", 1.0, -1.0]"));
	}

	@Test
	public void animationLoopsOrHoldsItsLastFrame() {
		host.frames(Host.FRAME);
		TextureRegion[] frames = {
				new TextureRegion(AstCmn.cmn_Tx, 0, 0, 1, 1), new TextureRegion(AstCmn.cmn_Tx, 1, 0, 1, 1)};
		Animation animation = new Animation(0.5f, frames);
		// Frames last 0.5 s. Mode 0 loops, so 1.2 s is step 2 and wraps to frame 0, while mode 1
		// holds the last frame, and a negative time gives the first.
		assertSame(frames[0], animation.getKeyFrame(0, 0));
		assertSame(frames[1], animation.getKeyFrame(0.5f, 0));
		assertSame(frames[0], animation.getKeyFrame(1.2f, 0));
		assertSame(frames[1], animation.getKeyFrame(1.2f, 1));
		assertSame(frames[0], animation.getKeyFrame(-0.1f, 1));
	}

	@Test
	public void unlockOpensTheNextThreeAcrossWorldsAndScoresRank() {
		Settings.unlock(0, 6);
		// Clearing world 0 level 6 marks it 2 and opens the next three, crossing into world 1
		// after level 7; world 1 level 2 stays 0.
		assertEquals(2, Settings.levelState[0][6]);
		assertArrayEquals(new int[] {1, 1, 1}, new int[] {Settings.levelState[0][7], Settings.levelState[1][0], Settings.levelState[1][1]});
		assertEquals(0, Settings.levelState[1][2]);
		Settings.unlock(3, 7);
		assertEquals(2, Settings.levelState[3][7]);

		// Ranks in the five-place table of world 2 level 3: 90 first, then 50 and 70 each second,
		// and 0 ranked 5, past the last place.
		assertEquals(0, Settings.addScore(2, 3, 90, false));
		assertEquals(1, Settings.addScore(2, 3, 50, false));
		assertEquals(1, Settings.addScore(2, 3, 70, false));
		// A tie goes below the entry it ties.
		assertEquals(2, Settings.addScore(2, 3, 70, false));
		assertEquals(5, Settings.addScore(2, 3, 0, false));
		// A score above 9999999 is stored as 9999999.
		assertEquals(9999999, Settings.records[2][3][Settings.addScore(2, 3, 12345678, false)].highscore);
	}
}
