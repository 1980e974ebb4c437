/*
 * Moves the background by its velocity each frame and, once it has dropped one full height below
 * its starting y, shifts it back up by one height so it loops.
 */
package com.dalnenor.fw.obj;

public class Background extends DynamicObject{
	private final float dx;
	private final float dy;

	public Background(float x, float y, float width, float height) {
		super(x, y, width, height);
		this.dx = x;
		this.dy = y;
	}

	public void update(float dT) {

		// 座標更新
		position.add(velocity.x * dT, velocity.y * dT);

		// 背景が画面外に行った場合
		if(position.y < (dy - outHeight)) {
			position.y += outHeight;
		}
	}
}
