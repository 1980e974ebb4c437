package com.dalnenor.fw.math;

/** 角度・周期関数の補助 */
public class Math2 {

	/**
	 * A sine wave: base + amplitude * sin(2 pi (t - start) / period). For example, (0, 1, 0.5f,
	 * 0.5f, t) swings between 0 and 1 once a second.
	 */
	public static float getAlpha(float start, float period, float amplitude, float base, float t) {
		return base + amplitude * (float)Math.sin(2 * Math.PI * (t - start) / period);
	}

	/**
	 * The direction of v in degrees, from -180 to 180, counted from the x axis towards y.
	 */
	public static float getRadian(Vector2 v) {
		return (float)Math.toDegrees(Math.atan2(v.y, v.x));
	}

	/**
	 * The unit vector that points at the given direction in degrees.
	 */
	public static Vector2 getCircleVector(float degrees) {
		double rad = Math.toRadians(degrees);
		return new Vector2((float)Math.cos(rad), (float)Math.sin(rad));
	}
}
