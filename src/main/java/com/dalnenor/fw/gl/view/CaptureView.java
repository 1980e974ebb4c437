package com.dalnenor.fw.gl.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * A GLSurfaceView that can hand the next drawn frame to a listener as a Bitmap. It wraps the
 * renderer it is given, so it sees each frame after the renderer has drawn it.
 */
public class CaptureView extends GLSurfaceView {

	public interface OnCaptureListener {
		void onCapture(Bitmap bitmap);
	}

	private OnCaptureListener listener;
	private volatile boolean isCaptureRequested;

	public CaptureView(Context context) {
		super(context);
	}

	public void setOnCaptureListener(OnCaptureListener listener) {
		this.listener = listener;
	}

	public void requestCapture() {
		isCaptureRequested = true;
	}

	@Override
	public void setRenderer(final Renderer renderer) {
		super.setRenderer(new Renderer() {
			@Override
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
				renderer.onSurfaceCreated(gl, config);
			}

			@Override
			public void onSurfaceChanged(GL10 gl, int width, int height) {
				renderer.onSurfaceChanged(gl, width, height);
			}

			@Override
			public void onDrawFrame(GL10 gl) {
				renderer.onDrawFrame(gl);
				if (isCaptureRequested && listener != null) {
					isCaptureRequested = false;
					listener.onCapture(capture(gl));
				}
			}
		});
	}

	/**
	 * GL's rows run bottom up in RGBA; the Bitmap's run top down in ARGB.
	 */
	private Bitmap capture(GL10 gl) {
		int w = getWidth();
		int h = getHeight();
		int[] pixels = new int[w * h];
		IntBuffer buffer = IntBuffer.wrap(pixels);
		gl.glReadPixels(0, 0, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buffer);
		int[] argb = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int p = pixels[y * w + x];
				// Read as little-endian ints, the bytes R, G, B, A give 0xAABBGGRR.
				argb[(h - 1 - y) * w + x] = (p & 0xff00ff00) | ((p << 16) & 0x00ff0000) | ((p >> 16) & 0xff);
			}
		}
		return Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
	}
}
