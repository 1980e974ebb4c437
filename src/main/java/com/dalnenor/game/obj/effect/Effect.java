/*
 * Holds a short-lived effect with a type and a countdown. init places it and starts the Effect
 * state, update counts stateTime down until it returns to None, and getKeyFrame picks the image
 * for its type, animating type 1 from the time left.
 */
package com.dalnenor.game.obj.effect;

import com.dalnenor.fw.gl.region.TextureRegion;
import com.dalnenor.fw.obj.StaticObject;
import com.dalnenor.game.assets.AstCmn;

//------------------------------------------------------------------
//---- エフェクト --------------------------------------------------
//------------------------------------------------------------------
public class Effect extends StaticObject {
	//-----------------
	// 定数
	//-----------------
	public enum State {
		None
		,Effect
	};
	//-----------------
	// オブジェクト変数
	//-----------------
	public int type;
	public State state;
	public float stateTime;
	@SuppressWarnings("unused")
	public String inputNum;
	//------------------------------------------
	// コンストラクタ
	//------------------------------------------
	public Effect() {
		super(1.0f, 1.0f, 1.0f, 1.0f);
		state = State.None;
		stateTime = 0.0f;
	}
	public void init(float posX, float posY, int type, float stateTime) {
		set( posX, posY, 1.0f, 1.0f );
		this.type = type;
		this.state = State.Effect;
		// stateTime is the remaining life, counted down in the same units as the deltaTime passed
		// to update.
		this.stateTime = stateTime;
	}

	//------------------------------------------
	// 行動
	//------------------------------------------
	public void update(float deltaTime) {
		switch(state) {
			case Effect:
				stateTime -= deltaTime;
				// Clamping to zero lets the exact equality test below end the effect; e.g. 0.05
				// minus a delta of 0.1 becomes 0 rather than -0.05.
				if ( stateTime < 0 ) {
					stateTime = 0;
				}
				if (stateTime == 0) {
					state = State.None;
				}
				break;
			case None:
				break;
		}
	}

	//------------------------------------------
	// Drawメソッドで使う描画メソッド
	//------------------------------------------
	public TextureRegion getKeyFrame() {
		switch(type){
			case 0:
				return AstCmn.barrier_Rg;
			case 1:
				// Animation time is 1 - stateTime, so an effect started with stateTime 1 plays
				// forward as it counts down; e.g. 0.25 left gives frame time 0.75.
				return AstCmn.explosionB_Anim.getKeyFrame(1 - stateTime, 1);
			case 2:
				return AstCmn.damage_Rg;
			default:
				return null;
		}
	}
}
