/*
 * Adds velocity, acceleration and flick tracking to StaticObject. flk_TouchDown records the
 * pointer and its starting point. Each flk_TouchDragged stores the displacement since the previous
 * point and that frame's time, keeping the last three steps. flk_TouchUp releases the pointer and
 * sets velocity to the average speed over those steps.
 */
package com.dalnenor.fw.obj;

import com.dalnenor.fw.math.Vector2;

import java.util.ArrayList;

/** UI関連を除く動的オブジェクトのクラス（フリック対応） */
public class DynamicObject extends StaticObject {
	// --------------------------------------------------
	// 定数
	// --------------------------------------------------
	public static final int PNT_ID_NONE = -1;
	/**
	 * One drag step: how far the touch moved since the previous point, and over how long.
	 */
	public static class Move {
		public float distX;
		public float distY;
		public float deltaTime;

		public Move(float distX, float distY, float deltaTime) {
			this.distX = distX;
			this.distY = distY;
			this.deltaTime = deltaTime;
		}
	}

	// --------------------------------------------------
	// メンバ変数
	// --------------------------------------------------
	public final Vector2 velocity;	// 速度
	public final Vector2 accel;		// 加速度
	public int pntId;			// フリック用のポインタID
	public ArrayList<Move> moveList;
	public Vector2 flkTouchPnt;		// フリック用のタッチポイント


    // ==================================================
    // コンストラクタ・関数
    // ==================================================
    // --------------------------------------------------
    // コンストラクタ
    // --------------------------------------------------
    public DynamicObject(float x, float y, float width, float height) {
        super(x, y, width, height);
        velocity = new Vector2();
        accel = new Vector2();

        pntId = PNT_ID_NONE;
        // フリック用処理
        moveList = new ArrayList<Move>();
        flkTouchPnt = new Vector2();
    }


	// --------------------------------------------------
	// フリック用処理
	// --------------------------------------------------
	public void flk_TouchDown(int ID, Vector2 point) {
		pntId = ID;
		moveList.clear();
		flkTouchPnt.set(point);
	}
	public void flk_TouchDragged(Vector2 point, float dT) {
		moveList.add(new Move(point.x - flkTouchPnt.x, point.y - flkTouchPnt.y, dT));
		// Drops the oldest step, so the flick speed reflects only the last three drag frames.
		if(moveList.size() > 3) moveList.remove(0);
		flkTouchPnt.set(point);
	}
	public void flk_TouchUp() {
		pntId = PNT_ID_NONE;
		velocity.set(getVelocity());
	}


	// --------------------------------------------------
	// フリック時の速度を取得
	// --------------------------------------------------
	public Vector2 getVelocity() {
		// Sums distance and time over the stored steps; for steps (10,0,0.016), (12,0,0.016) and
		// (14,0,0.018) this gives 36/0.05 = 720 units per second in x.
		float totalX = 0f, totalY = 0f, totalTime = 0f;
		for(int i = 0; i < moveList.size(); i++) {
			Move move = moveList.get(i);
			totalX += move.distX;
			totalY += move.distY;
			totalTime += move.deltaTime;
		}

		// With no drag steps, as when a touch goes down and up without moving, the total time is 0
		// and a zero vector is returned instead of dividing by zero.
		if(totalTime != 0f) {
			return new Vector2(totalX / totalTime, totalY / totalTime);
		} else {
			return new Vector2();
		}
	}

}
