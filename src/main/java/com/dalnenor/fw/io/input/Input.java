/*
 * Turns touch and key callbacks on the UI thread into plain event records in two lists. Another
 * thread takes these lists by swapping in fresh ones. Every access to the lists holds this
 * object's lock, so callbacks and gets may interleave. Touch coordinates are multiplied by the
 * scale factors given to the constructor. Pointers are told apart by pointer id, not by index.
 */
package com.dalnenor.fw.io.input;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the GL view's touches and keys as they arrive on the UI thread. Each get hands over
 * what came since the previous call of the same get.
 */
public class Input implements View.OnTouchListener, View.OnKeyListener {

	public static class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		public static final int TOUCH_DRAGGED = 2;

		public int type;
		public int x, y;
		public int pointer;
	}

	public static class KeyEvent {
		public static final int KEY_DOWN = 0;
		public static final int KEY_UP = 1;

		public int type;
		public int keyCode;
	}

	/**
	 * Factors from view pixels to the coordinates the game reads; with 0.5, a touch at x 400
	 * arrives as 200.
	 */
	private final float scaleX;
	private final float scaleY;
	private List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
	private List<KeyEvent> keyEvents = new ArrayList<KeyEvent>();

	public Input(Activity activity, View view, float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		view.setOnTouchListener(this);
		view.setOnKeyListener(this);
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		// Without focus the view gets no key events, so onKey would never be called.
		view.requestFocus();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int type;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			type = TouchEvent.TOUCH_DOWN;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			type = TouchEvent.TOUCH_UP;
			break;
		case MotionEvent.ACTION_MOVE:
			type = TouchEvent.TOUCH_DRAGGED;
			break;
		default:
			// Other actions make no event but are still consumed.
			return true;
		}
		synchronized (this) {
			if (type == TouchEvent.TOUCH_DRAGGED) {
				// A move reports every pointer that is down.
				for (int i = 0; i < event.getPointerCount(); i++) {
					addTouch(type, event, i);
				}
			} else {
				// For a down or up, the action index picks out the one pointer that changed.
				addTouch(type, event, event.getActionIndex());
			}
		}
		return true;
	}

	private void addTouch(int type, MotionEvent event, int index) {
		TouchEvent touchEvent = new TouchEvent();
		touchEvent.type = type;
		touchEvent.x = (int)(event.getX(index) * scaleX);
		touchEvent.y = (int)(event.getY(index) * scaleY);
		touchEvent.pointer = event.getPointerId(index);
		touchEvents.add(touchEvent);
	}

	/**
	 * The back key is consumed, so the screens decide what it does. Other keys go on to the
	 * system.
	 */
	@Override
	public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
		int action = event.getAction();
		// Only down and up become events; any other action goes on to the system.
		if (action != android.view.KeyEvent.ACTION_DOWN && action != android.view.KeyEvent.ACTION_UP) return false;
		synchronized (this) {
			KeyEvent keyEvent = new KeyEvent();
			keyEvent.type = (action == android.view.KeyEvent.ACTION_DOWN) ? KeyEvent.KEY_DOWN : KeyEvent.KEY_UP;
			keyEvent.keyCode = keyCode;
			keyEvents.add(keyEvent);
		}
		return keyCode == android.view.KeyEvent.KEYCODE_BACK;
	}

	public synchronized List<TouchEvent> getTouchEvents() {
		List<TouchEvent> events = touchEvents;
		// The caller now owns the returned list, and new events go into the fresh one, so no event
		// is lost or read twice.
		touchEvents = new ArrayList<TouchEvent>();
		return events;
	}

	public synchronized List<KeyEvent> getKeyEvents() {
		List<KeyEvent> events = keyEvents;
		keyEvents = new ArrayList<KeyEvent>();
		return events;
	}
}
