/*
 * Holds an object's centre position, a hit rectangle whose lower-left corner sits half its size
 * below and left of that centre, and the width, height and zoom used for drawing. set updates
 * position, bounds and draw size together. recalculation re-derives the rectangle's corner after
 * position or bounds size has been changed directly.
 */
package com.dalnenor.fw.obj;

import com.dalnenor.fw.math.Rectangle;
import com.dalnenor.fw.math.Vector2;

/** 静的オブジェクトのクラス */
public class StaticObject {
	////////////////////////////////////////////////////////////////////////////////
	// メンバー変数群
	////////////////////////////////////////////////////////////////////////////////
	public final Vector2 position;		// 座標
	public float angle;			// 回転角度
	public float a;			// 半透明用
	public final Rectangle bounds;		// 当たり判定用矩形
	public float outWidth;		// draw()用の幅
	public float outHeight;		// draw()用の高さ
	public float outZoom;		// draw()用の拡大縮小率


    // ==================================================
    // コンストラクタ・関数
    // ==================================================
    // --------------------------------------------------
    // コンストラクタ
    // --------------------------------------------------
    public StaticObject(float x, float y, float width, float height) {
        position = new Vector2(x, y);
        angle = 0f;
        a = 1f;
        // The corner is centre minus half the size; x=100, y=50, width=40 and height=20 give a
        // lower-left of (80,40).
        bounds = new Rectangle(x - width / 2f, y - height / 2f, width, height);
        this.outWidth = width;
        this.outHeight = height;
        outZoom = 1.0f;
    }


    // --------------------------------------------------
    // 各値のセット
    // --------------------------------------------------
    public void set(float x, float y, float width, float height) {
        position.set(x, y);
        bounds.lowerLeft.set(x - width / 2f, y - height / 2f);
        bounds.width = width;
        bounds.height = height;
        outWidth = width;
        outHeight = height;
    }


    // --------------------------------------------------
    // オブジェクトの大きさを変化させた際、再計算を行う
    // --------------------------------------------------
    public void recalculation() {
        // Copies position into lowerLeft and then subtracts half the current bounds size, keeping
        // the rectangle centred on position.
        bounds.lowerLeft.set(position).sub(bounds.width / 2f, bounds.height / 2f);
    }
}
