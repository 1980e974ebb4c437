/*
 * Tests whether a point lies in a rectangle; a rectangle with negative width or height contains no
 * point.
 */
package com.dalnenor.fw.util;

import com.dalnenor.fw.math.Rectangle;
import com.dalnenor.fw.math.Vector2;

/** 当たり判定 */
public class OverlapTester {

	/**
	 * The edges count as inside.
	 */
	public static boolean pointInRectangle(Rectangle r, Vector2 p) {
		return r.lowerLeft.x <= p.x && r.lowerLeft.x + r.width >= p.x &&
			   r.lowerLeft.y <= p.y && r.lowerLeft.y + r.height >= p.y;
	}
}
