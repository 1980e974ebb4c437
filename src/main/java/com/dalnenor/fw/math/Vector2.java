/*
 * A mutable 2D vector whose operations change it in place and return it, so calls chain. cpy gives
 * an independent copy when the original must stay as it is.
 */
package com.dalnenor.fw.math;

/** 2次元ベクトル（各演算は自身を書き換えて返す） */
public class Vector2 {
	public float x, y;

	public Vector2() {
	}

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2 cpy() {
		return new Vector2(x, y);
	}

	public Vector2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vector2 set(Vector2 other) {
		return set(other.x, other.y);
	}

	public Vector2 add(float x, float y) {
		this.x += x;
		this.y += y;
		return this;
	}

	public Vector2 sub(float x, float y) {
		this.x -= x;
		this.y -= y;
		return this;
	}

	public Vector2 sub(Vector2 other) {
		return sub(other.x, other.y);
	}

	public Vector2 mul(float scalar) {
		x *= scalar;
		y *= scalar;
		return this;
	}

	public float len() {
		return (float)Math.sqrt(x * x + y * y);
	}

	/**
	 * A zero vector stays zero.
	 */
	public Vector2 nor() {
		// For example, x 3 and y 4 give length 5 and become 0.6 and 0.8.
		float len = len();
		if (len != 0) {
			x /= len;
			y /= len;
		}
		return this;
	}

	/**
	 * Euclidean distance; neither vector changes.
	 */
	public float dist(Vector2 other) {
		float distX = x - other.x;
		float distY = y - other.y;
		return (float)Math.sqrt(distX * distX + distY * distY);
	}
}
