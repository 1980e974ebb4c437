/*
 * Shared state and rules for an enemy that carries formulas. A subclass fills outFormula and
 * answer through initArray and setArray, then calls init, which resets timers and flags, sets hp
 * to the number of answers and rewrites operator characters for display. judge checks a submitted
 * number against the answer for the current hp, takeoff moves the enemy into the Free state, and
 * getKeyFrame draws it from its type's animation at progressTime.
 */
package com.dalnenor.game.obj.enemy;

import com.dalnenor.fw.gl.region.TextureRegion;
import com.dalnenor.fw.math.Vector2;
import com.dalnenor.fw.obj.DynamicObject;
import com.dalnenor.game.assets.AstCmn;
import com.dalnenor.game.formula.AbstractFormula;
import com.dalnenor.game.formula.FctFormula;
import com.dalnenor.game.main.Settings;

//------------------------------------------------------------------
//---- 宇宙人共通クラス --------------------------------------------
//------------------------------------------------------------------
public abstract class AbstractAlien extends DynamicObject {
	//-----------------
	// 行動状態
	//-----------------
	public enum State {
		None			// なし(破棄)
		,Standby		// 待機状態
		,Free			// 移動状態(問題)
		,Return			// 復帰状態
		,Formation		// 編隊内状態
		,Explosion1 	// 爆発アニメーション再生状態：編隊
		,Explosion2 	// 爆発アニメーション再生状態：問題
		,Explosion3 	// 爆発アニメーション再生状態：復帰
	}
	//-----------------
	// オブジェクト変数
	//-----------------
	public State state;
	public int charType;
	public Vector2 target;
	public float acceleAngle;		// 角度調整用
	public int point;
	public String[] outFormula;
	public int[] answer;
	public float stateTime;
	public float progressTime;
	public int hp;
	public int maxhp;
	public boolean isGuard;			// ガード状態
	public boolean isGeneralAttack;	// 総攻撃状態
	public float outAngle;			// 角度調整用
	//------------------------------------------
	// コンストラクタ
	//------------------------------------------
	public AbstractAlien(float x, float y) {
		super(x, y, 1f, 1f);
	}

	//------------------------------------------
	// メソッド
	//------------------------------------------
	protected void initArray(int maxHp) {
		// Both arrays have one slot per hit point; judge reads them from the end, so answer[hp-1]
		// is always the next one to match.
		outFormula = new String[maxHp];
		answer = new int[maxHp];
	}
	protected void setArray(int i, int mode, int formulaRange) {
		AbstractFormula formula = FctFormula.create(mode, formulaRange);
		outFormula[i] = formula.getFormula();
		answer[i] = formula.answer;
	}
	protected void init() {
		// 初期化
		stateTime = 0;
		progressTime = 0;
		isGuard = true;
		target = new Vector2(4, -2);
		acceleAngle = 0;
		outAngle = 0;
		isGeneralAttack = false;
		// 式の置換
		maxhp = answer.length;
		hp = maxhp;
		for(int i = 0; i < outFormula.length; i++) {
			// Only the displayed text changes: each '-' becomes '<', and '/' and '*' become the
			// characters held in Settings, while the stored answers stay as computed.
			outFormula[i] = outFormula[i].replace('-', '<');
			outFormula[i] = outFormula[i].replace('/', Settings.warizan);
			outFormula[i] = outFormula[i].replace('*', Settings.kakezan);
		}
	}

	// 移動状態へ変更
	public void takeoff(boolean isGeneralAttack) {
		this.state = State.Free;
		// chgTarget is called after state is already Free, so the subclass picks its target for
		// the Free state.
		chgTarget();
		AlienPack.playDownSound(0);
		acceleAngle = 90;
		outAngle = 90;
		this.isGeneralAttack = isGeneralAttack;
		velocity.set(0, 1);
	}
	// 回答判定
	public int judge(int answer) {
		// hp must be at least 1 here. Returns 0 when this hit empties hp, 1 for a correct answer
		// with hp left, 2 for a wrong one; e.g. with maxhp 3 the answers must match answer[2],
		// then answer[1], then answer[0].
		if(this.answer[hp-1] == answer) {
			hp -= 1;
			if(hp == 0) {
				stateTime = 1.0f;
				// The explosion state records where the enemy was hit: Explosion1 in formation,
				// Explosion2 while Free, Explosion3 from any other state, each lasting a stateTime
				// of 1.0.
				if(state == State.Formation){
					state = State.Explosion1;
				}else if(state == State.Free){
					state = State.Explosion2;
				}else{
					state = State.Explosion3;
				}
				return 0;
			}
			return 1;
		}
		return 2;
	}
	//-----------------
	// 抽象メソッド
	//-----------------
	public abstract void update(float deltaTime);
	
	// ターゲット変更
	public abstract void chgTarget();

	//------------------------------------------
	// Drawメソッドで使う描画メソッド
	//------------------------------------------
	public TextureRegion getKeyFrame() {
		switch(charType) {
			case 0:
				return AstCmn.invaderA_Anim.getKeyFrame(progressTime, 0);
			case 1:
				return AstCmn.invaderB_Anim.getKeyFrame(progressTime, 0);
			case 2:
				return AstCmn.invaderC_Anim.getKeyFrame(progressTime, 0);
			case 3:
				return AstCmn.invaderD_Anim.getKeyFrame(progressTime, 0);
			case 4:
				return AstCmn.invaderE_Anim.getKeyFrame(progressTime, 0);
			case 5:
				return AstCmn.invaderF_Anim.getKeyFrame(progressTime, 0);
			default:
				return null;
		}
	}
}
