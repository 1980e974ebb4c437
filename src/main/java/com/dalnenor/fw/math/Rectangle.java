package com.dalnenor.fw.math;

/** 矩形（左下の点と幅・高さ） */
public class Rectangle {
	public final Vector2 lowerLeft;
	public float width, height;

	public Rectangle(float x, float y, float width, float height) {
		this.lowerLeft = new Vector2(x, y);
		this.width = width;
		this.height = height;
	}

	/**
	 * By corners: the lower left (x1, y1) and the upper right (x2, y2).
	 */
	public void set(float x1, float y1, float x2, float y2) {
		this.lowerLeft.set(x1, y1);
		this.width = x2 - x1;
		this.height = y2 - y1;
	}
}
