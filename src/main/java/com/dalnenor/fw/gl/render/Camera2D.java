package com.dalnenor.fw.gl.render;

import com.dalnenor.fw.math.Vector2;

import javax.microedition.khronos.opengles.GL10;

/** 画面全体を frustumWidth x frustumHeight のワールド座標（原点は左下）に写すカメラ */
public class Camera2D {
	public final float frustumWidth;
	public final float frustumHeight;
	final GLGraphics glGraphics;

	public Camera2D(GLGraphics glGraphics, float frustumWidth, float frustumHeight) {
		this.glGraphics = glGraphics;
		this.frustumWidth = frustumWidth;
		this.frustumHeight = frustumHeight;
	}

	public void setViewportAndMatrices() {
		setViewportAndMatrices(0, 0, frustumWidth, frustumHeight);
	}

	/**
	 * Draws into the world rectangle x, y, width, height alone: the viewport covers just that part
	 * of the screen and it keeps the same world units, so a sprite at (x, y) sits at its lower
	 * left corner.
	 */
	public void setViewportAndMatrices(float x, float y, float width, float height) {
		GL10 gl = glGraphics.getGL();
		float pxPerUnitX = glGraphics.getWidth() / frustumWidth;
		float pxPerUnitY = glGraphics.getHeight() / frustumHeight;
		gl.glViewport(Math.round(x * pxPerUnitX), Math.round(y * pxPerUnitY),
				Math.round(width * pxPerUnitX), Math.round(height * pxPerUnitY));
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(x, x + width, y, y + height, 1, -1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	/**
	 * View pixels (origin top left) to world units (origin bottom left), in place.
	 */
	public void touchToWorld(Vector2 touch) {
		touch.x = (touch.x / (float)glGraphics.getWidth()) * frustumWidth;
		touch.y = (1 - touch.y / (float)glGraphics.getHeight()) * frustumHeight;
	}
}
