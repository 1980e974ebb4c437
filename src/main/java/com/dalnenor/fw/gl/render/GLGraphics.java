/*
 * Pairs the GL view with the GL10 handed over through setGL; getGL returns null until setGL is
 * called, and width and height are the view's size in pixels.
 */
package com.dalnenor.fw.gl.render;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.opengles.GL10;

/** GLビューと現在のGLコンテキスト */
public class GLGraphics {
	private final GLSurfaceView glView;
	private GL10 gl;

	public GLGraphics(GLSurfaceView glView) {
		this.glView = glView;
	}

	public GL10 getGL() {
		return gl;
	}

	public void setGL(GL10 gl) {
		this.gl = gl;
	}

	public void requestLayout() {
		glView.requestLayout();
	}

	public int getWidth() {
		return glView.getWidth();
	}

	public int getHeight() {
		return glView.getHeight();
	}
}
