/*
 * Recycles Effect objects through a pool and keeps the live ones in effectList. newObject takes
 * one from the pool, initialises it and lists it, update ticks each live effect and returns those
 * that reached None to the pool, and deleteDamage ends every type 2 effect at once.
 */
package com.dalnenor.game.obj.effect;

import com.dalnenor.fw.util.Pool;

import java.util.ArrayList;
import java.util.List;

//------------------------------------------------------------------
//---- エフェクトを管理 --------------------------------------------
//------------------------------------------------------------------
public class EffectShower {
	//------------------------------------------
	// オブジェクト変数
	//------------------------------------------
	Pool<Effect> effectPool;
	public List<Effect> effectList;
	//------------------------------------------
	// コンストラクタ
	//------------------------------------------
	public EffectShower(int maxEffectCount) {
		Pool.PoolObjectFactory<Effect> factory = new Pool.PoolObjectFactory<Effect>() {
			@Override
			public Effect createObject() {
				return new Effect();
			}
		};
		effectPool = new Pool<Effect>(factory, maxEffectCount);
		effectList = new ArrayList<Effect>();
	}

	//------------------------------------------
	// メソッド
	//------------------------------------------
	public Effect newObject(float x, float y, int type, float stateTime) {
		Effect effect = effectPool.newObject();
		// init overwrites position, type, state and stateTime, so a recycled effect does not keep
		// its earlier timer.
		effect.init(x,y,type,stateTime);
		effectList.add(effect);
		return effect;
	}

	public void update(float deltaTime) {
		int len = effectList.size();
		// Walking backwards keeps the indexes of unvisited entries valid when remove(i) shifts
		// later ones down.
		for(int i = len-1; i >= 0; i--){
			Effect effect = effectList.get(i);
			effect.update(deltaTime);
			if(effect.state == Effect.State.None){
				effectList.remove(i);
				effectPool.free(effect);
			}
		}
	}

	public void deleteDamage() {
		int len = effectList.size();
		for(int i = len-1; i >= 0; i--){
			Effect effect = effectList.get(i);
			// Type 2 is drawn with the damage region; these effects are ended here whatever time
			// they have left.
			if(effect.type == 2){
				effect.state = Effect.State.None;
				effectList.remove(i);
				effectPool.free(effect);
			}
		}
	}
}
