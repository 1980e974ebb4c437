/*
 * Runs one wave of enemies. The constructor loads a 5-row, 6-column formation, a free list and
 * timing values from the level object and sets Player's time limits. Each update ages the shared
 * sound timers and repositions formation members, then in Attack launches enemies from random
 * columns whenever coolTime runs out, advances formation and free enemies, and forces general
 * attacks as numbers fall. The pack moves from Attack through Destruction_act to Destruction once
 * only explosions, then nothing, remain; playDownSound spaces out descent sounds through static
 * soundTime.
 */
package com.dalnenor.game.obj.enemy;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.math.Math2;
import com.dalnenor.game.assets.AstAudio;
import com.dalnenor.game.level.AbsLevel;
import com.dalnenor.game.level.FctLevel;
import com.dalnenor.game.main.Player;

import java.util.ArrayList;

//------------------------------------------------------------------
//---- 宇宙人の集合 ------------------------------------------------
//------------------------------------------------------------------
public class AlienPack {
	//_____ 定数
	public static final float SIDE_MOVE_VELOCITY = 6.0f;

	//-----------------
	// 状態
	//-----------------
	public enum State {
		Displaying			// 表示中
		,Attack				// 攻撃中
		,Destruction_act	// 全滅(殲滅中)状態
		,Destruction		// 全滅状態
	};
	//-----------------
	// 音関係
	//-----------------
	public static float[] soundTime;
	//-----------------
	// オブジェクト変数
	//-----------------
	public AbstractAlien[][] formation;
	public ArrayList<AbstractAlien> free;
	public State state;
	public float progressTime;
	public float stateTime;
	public int maxFreeCount;
	public float coolTime;
	public float intervalCoolTime;
	public boolean isCoverAttack;	// 総攻撃補完状態
	public boolean isGeneralAttack;	// 総攻撃状態
	//------------------------------------------
	// コンストラクタ
	//------------------------------------------
	public AlienPack(int world, int level) {
		// soundTime is static, so it is shared by all packs and cleared here for each new one;
		// slot 0 is a gap between sounds and slots 1 to 3 each track one playing sound.
		soundTime = new float[4];
		for(int i = 0; i < 4; i++){
			soundTime[i] = 0;
		}
		state = State.Displaying;
		// Indexed formation[row][column]: 5 rows of 6 columns.
		formation = new AbstractAlien[5][6];
		free = new ArrayList<>();
		progressTime = 0;
		// Displaying lasts one time unit before Attack begins.
		stateTime = 1;
		AbsLevel levelObject = FctLevel.create(world, level);
		levelObject.getFormation(formation);
		levelObject.getFree(free);
		maxFreeCount = levelObject.getMaxFreeCount();
		intervalCoolTime = levelObject.getIntervalCoolTime();
		coolTime = intervalCoolTime;
		isGeneralAttack = levelObject.isGeneralAttack();
		isCoverAttack = false;

		Player.maxTime = levelObject.getMaxTime();
		Player.warningTime = levelObject.getWarningTime();
		Player.time = levelObject.getMaxTime();
	}
	//------------------------------------------
	// static メソッド
	//------------------------------------------
	public static void playDownSound(int i) {
		// While slot 0 is above zero no sound starts; otherwise the first empty slot of 1 to 3 is
		// taken, and with all three busy the call does nothing. E.g. offset 0.2 with i 0 plays
		// downSound, holds its slot for 3.7 and blocks further sounds for 1.2.
		if(soundTime[0] > 0) {
			return;
		}
		for(int j = 1; j < 4; j++){
			if(soundTime[j] == 0){
				float randomOffset = Info.rand.nextFloat() * .5f;
				if(i == 0){
					AstAudio.playSound(AstAudio.downSound);
					soundTime[j] = 3.5f + randomOffset;
				}else{
					AstAudio.playSound(AstAudio.down2Sound);
					soundTime[j] = 2.5f + randomOffset;
				}
				soundTime[0] = randomOffset + 1;
				return;
			}
		}
	}
	//------------------------------------------
	// メソッド
	//------------------------------------------
	public void update(float deltaTime) {
		for(int i = 0; i < 4; i++){
			soundTime[i] -= deltaTime;
			soundTime[i] = soundTime[i] < 0 ? 0 : soundTime[i];
		}
		// Each entry ends as the highest row index in its column whose enemy is in Formation, or
		// -1 if there is none; launches take enemies from it.
		int[] checkLine = new int[6];
		for(int i = 0; i < 6; i++) {
			checkLine[i] = -1;
		}
		// progressTime wraps back by 60 when it would pass 60; e.g. 59.9 plus 0.2 gives 0.1.
		progressTime += deltaTime - (progressTime + deltaTime > 60 ? 60 : 0) ;
		// The result multiplies each enemy's offset from x 4 and y 12.1, so it sets how far the
		// grid spreads; column 0 sits at x 4 - 2.5 * time.
		float time = Math2.getAlpha(0, 10, 0.2f, 1, progressTime);
		for(int i = 0; i < 6; i++) {
			boolean isGuardFlag = false;
			for(int j = 0; j < 5; j++){
				if(formation[j][i] != null){
					if(formation[j][i].state == AbstractAlien.State.Formation
					|| formation[j][i].state == AbstractAlien.State.Explosion1) {
						formation[j][i].position.set(4+(i-2.5f)*time, 12.1f + (0.6f*j-2.2f)*time);
						if(formation[j][i].state == AbstractAlien.State.Formation) {
							checkLine[i] = j;
						}
					} else if(formation[j][i].state == AbstractAlien.State.Return) {
						// A returning enemy is not placed; its target follows its moving slot so
						// it flies back to where the slot is now.
						formation[j][i].target.set(4+(i-2.5f)*time, 12.1f + (0.6f*j-2.2f)*time);
					}
					if(state == State.Attack){
						// In each column only the first Formation enemy from row 0 upward is
						// unguarded; every later Formation enemy in that column is guarded.
						if(isGuardFlag == false && formation[j][i].state == AbstractAlien.State.Formation) {
							formation[j][i].isGuard = false;
							for(int k = j+1; k < 5; k++) {
								if(formation[k][i] != null && formation[k][i].state == AbstractAlien.State.Formation) {
									formation[k][i].isGuard = true;
								}
							}
							isGuardFlag = true;
						}
					}
				}
			}
		}
		switch(state) {
			case Displaying:
				// Displaying counts down, then switches to Attack with stateTime 5.
				stateTime -= deltaTime;
				if(stateTime < 0) stateTime = 0;
				if(stateTime == 0) {
					state = State.Attack;
					stateTime = 5;
				}
				break;
			case Attack:
			case Destruction_act:
				stateTime -= deltaTime;
				if(stateTime < 0) stateTime = 0;
				coolTime -= deltaTime;
				if(coolTime < 0) {
					{
						int count = 0;
						for(int i = 0; i < free.size(); i++) {
							if(free.get(i).state == AbstractAlien.State.Free) {
								count++;
							}
						}
						// A launch is tried only while fewer than maxFreeCount enemies are Free,
						// or at any count in a general attack; otherwise the next try comes after
						// a quarter of intervalCoolTime.
						if(count < maxFreeCount || isGeneralAttack){
							int index = 0;
							int failCount = 0;
							// Up to three random columns are tried; if none has a Formation enemy,
							// nothing launches and coolTime stays below zero, so it retries next
							// frame.
							while(failCount < 3){
								index = Info.rand.nextInt(6);
								if(checkLine[index] >= 0){
									break;
								}
								failCount++;
							}
							if(checkLine[index] >= 0){
								AbstractAlien alien = formation[checkLine[index]][index];
								// A charType 6 enemy is held back while stateTime, set to 5 on
								// entering Attack, is still running. When one launches, up to two
								// Formation enemies of lower types, found in at most 12 random
								// column picks, take off with it.
								if(!(stateTime > 0 && alien.charType == 6)){
									alien.takeoff(isGeneralAttack);
									free.add(alien);
									coolTime = intervalCoolTime;
									if(alien.charType == 6){
										count = 0;
										for(int i = 0; i < 12; i++){
											int auxIndex = Info.rand.nextInt(6);
											if(checkLine[auxIndex] >= 0){
												alien = formation[checkLine[auxIndex]][auxIndex];
												if(alien.state == AbstractAlien.State.Formation && alien.charType < 6){
													alien.takeoff(isGeneralAttack);
													free.add(alien);
													count++;
													if(count == 2){
														break;
													}
												}
											}
										}
									}
								}
							}
							// Once isCoverAttack is set, each launch try also sends out the first
							// Standby enemy in the free list as a general attacker.
							if(isCoverAttack){
								for (int i = 0; i < free.size(); i++) {
									AbstractAlien alien = free.get(i);
									if (alien != null && alien.state == AbstractAlien.State.Standby){
										alien.takeoff(true);
										coolTime = intervalCoolTime;
										break;
									}
								}
							}
						} else {
							coolTime = intervalCoolTime * 0.25f;
						}
					}
				}
				int aCount = 0;
				// 全滅判定 0:残りなし 1:爆発中のみ 2:生存あり
				int destroyState = 0;
				{
					for(int i = 0; i < 5; i++){
						for(int j = 0; j < 6; j++){
							if(formation[i][j] != null){
								if(formation[i][j].state == AbstractAlien.State.Formation
								|| formation[i][j].state == AbstractAlien.State.Explosion1) {
									// 行動処理
									formation[i][j].update(deltaTime);
								}
								// A slot whose enemy reached None is cleared to null, so later
								// frames skip it.
								if(formation[i][j].state == AbstractAlien.State.None){
									formation[i][j] = null;
								}else{
									// 全滅フラグの判定
									if(formation[i][j].state != AbstractAlien.State.Explosion1
									&& formation[i][j].state != AbstractAlien.State.Explosion2
									&& formation[i][j].state != AbstractAlien.State.Explosion3) {
										destroyState = 2;
									} else if(destroyState == 0 && (formation[i][j].state == AbstractAlien.State.Explosion1
																  || formation[i][j].state == AbstractAlien.State.Explosion2
																  || formation[i][j].state == AbstractAlien.State.Explosion3)){
										destroyState = 1;
									}
									// 数をカウント
									aCount += formation[i][j].state == AbstractAlien.State.Formation ? 1:0;
								}
							}
						}
					}
				}
				// Under 10 in formation starts cover attacks; under 3 sends every remaining
				// formation enemy out and turns all free enemies into general attackers, sending
				// Return ones back out.
				if(aCount < 10){
					isCoverAttack = true;
				}
				if(aCount < 3) {
					for(int i = 0; i < 5; i++){
						for(int j = 0; j < 6; j++){
							if(formation[i][j] != null && formation[i][j].state == AbstractAlien.State.Formation){
								formation[i][j].takeoff(true);
								free.add(formation[i][j]);
							}
						}
					}
					for(int i = 0; i < free.size(); i++) {
						AbstractAlien alien = free.get(i);
						alien.isGeneralAttack = true;
						if(alien.state == AbstractAlien.State.Return){
							alien.state = AbstractAlien.State.Free;
							alien.chgTarget();
							AlienPack.playDownSound(0);
						}
					}
				}
				{
					for(int i = free.size()-1; i >= 0; i--){
						AbstractAlien alien = free.get(i);
						alien.update(deltaTime);
						// An enemy that is back in Formation has rejoined its slot, so it leaves
						// the free list.
						if(alien.state == AbstractAlien.State.None || alien.state == AbstractAlien.State.Formation){
							free.remove(i);
						} else {
							// 全滅フラグの判定
							if(alien.state != AbstractAlien.State.Explosion1
							&& alien.state != AbstractAlien.State.Explosion2
							&& alien.state != AbstractAlien.State.Explosion3) {
								destroyState = 2;
							} else if(destroyState == 0 && (alien.state == AbstractAlien.State.Explosion1
															  || alien.state == AbstractAlien.State.Explosion2
														      || alien.state == AbstractAlien.State.Explosion3)){
								destroyState = 1;
							}
							// 数をカウント
							aCount += (alien.state == AbstractAlien.State.Standby || alien.state == AbstractAlien.State.Free || alien.state == AbstractAlien.State.Return) ? 1:0;
						}
					}
				}
				// E.g. with maxFreeCount 5 the limit is 5 * 1.2 + 2 = 8, so once 8 or fewer active
				// enemies remain the pack switches to general attack; the flag stops this block
				// from repeating.
				if(!isGeneralAttack && aCount <= maxFreeCount*1.2 + 2) {
					isGeneralAttack = true;
					for(int i = 0; i < free.size(); i++) {
						AbstractAlien alien = free.get(i);
						alien.isGeneralAttack = true;
						if(alien.state == AbstractAlien.State.Return){
							alien.state = AbstractAlien.State.Free;
							alien.chgTarget();
							AlienPack.playDownSound(0);
						}
					}
				}
				// Attack becomes Destruction_act when only explosions remain, giving them a
				// stateTime of 1.0; Destruction_act becomes Destruction once nothing is left, and
				// Destruction does nothing further.
				if(state == State.Destruction_act && destroyState == 0) {
					state = State.Destruction;
				} else if(state == State.Attack && destroyState == 1) {
					state = State.Destruction_act;
					stateTime = 1.0f;
				}
				break;
			case Destruction:
				break;
		}
	}
}
