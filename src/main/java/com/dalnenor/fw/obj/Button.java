/*
 * A touchable object that can add itself to a ButtonList, which sets its dragged flag each frame.
 * setUp marks a release and starts a 0.05 s countdown, and update_After clears isUp when the
 * countdown ends. isTouch therefore stays true while a finger is on the button and briefly after
 * it lifts. Every state change is ignored while isEnabled is false.
 */
package com.dalnenor.fw.obj;

import com.dalnenor.fw.math.Rectangle;

/** ボタンクラス（拡大縮小付き静的オブジェクト） */
public class Button extends StaticObject {
	// --------------------------------------------------
	// 定数
	// --------------------------------------------------
	static final float BIG_RANGE = 1.05f;	// 大きいボタンの範囲
	static final float SML_RANGE = 0.95f;	// 小さいボタンの範囲

	// --------------------------------------------------
	// メンバ変数
	// --------------------------------------------------
	public final Rectangle boundsBig;	// 当たり判定用矩形 大
	public final Rectangle boundsSml;	// 当たり判定用矩形 小
	public boolean isEnabled;			// ボタンを利用できるか
	boolean isDragged;				// タッチされているか
	boolean isUp;					// ボタンが押され終わったか
	float offTime;					// ボタンが押され終わった後の残り時間


	// --------------------------------------------------
	// コンストラクタ
	// --------------------------------------------------
	public Button(ButtonList buttonList, float x, float y, float width, float height) {
		super(x, y, width, height);
		if(buttonList != null){
			buttonList.addButton(this);
		}
		// Both rectangles keep the button's centre and scale its size; for x=200 and width=100,
		// boundsBig spans 147.5 to 252.5 and boundsSml spans 152.5 to 247.5.
		this.boundsBig = new Rectangle(x - (width * BIG_RANGE / 2f),
				y - (height * BIG_RANGE / 2f),
				width * BIG_RANGE, height * BIG_RANGE);
		this.boundsSml = new Rectangle(x - (width * SML_RANGE / 2f),
				y - (height * SML_RANGE / 2f),
				width * SML_RANGE, height * SML_RANGE);

		isEnabled = true;
		isDragged = false;
		isUp = false;
		offTime = 0f;
	}
	// 簡易コンストラクタ
	public Button(float x, float y, float width, float height) {
		this(null, x, y, width, height);
	}


	// --------------------------------------------------
	// ボタンの有効判定を変化させる
	// --------------------------------------------------
	public void setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}


	// --------------------------------------------------
	// タッチ判定を変化させる
	// --------------------------------------------------
	public void setDragged(boolean isDragged) {
		// While disabled, the call is ignored and the previous value is kept, so a pointer over a
		// disabled button does not press it.
		if(this.isEnabled) {this.isDragged = isDragged;}
	}


	// --------------------------------------------------
	// ボタンが押された状態にさせる関数
	// --------------------------------------------------
	public void setUp() {
		if(this.isEnabled) {
			this.isUp = true;
			// Seconds that isUp stays true after release; update_After counts this down.
			this.offTime = 0.05f;
		}
	}


	// --------------------------------------------------
	// 指をからめているか
	// --------------------------------------------------
	public boolean isTouch() {return isDragged || isUp;}


	// --------------------------------------------------
	// ボタン更新関数
	// --------------------------------------------------
	public void update_After(float dT) {

		if(this.isEnabled) {

			// ボタンが押された後のアニメ用時間
			if(this.offTime > 0f) {
				// Clamping to exactly 0 lets the equality test below fire; with dT=0.016, 0.05
				// becomes 0.034, 0.018, 0.002 and then 0, which clears isUp on the fourth frame.
				this.offTime = ((this.offTime - dT) < 0f) ? 0f : (this.offTime - dT);
				if(this.offTime == 0) isUp = false;
			}
		}
	}
}
