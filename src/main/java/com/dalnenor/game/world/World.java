/*
 * Runs one play session of an arithmetic shooter: a keypad of ten digit keys and a cancel key
 * builds a two-digit answer, and tapping an alien checks that answer against it. update is called
 * each frame. It drains Player.time while the AlienPack attacks, then handles touches only in
 * Running. Next it runs the one-second completion or game-over countdowns, and last it advances
 * effects, aliens and the background. render draws the background, the low-time mask, the input
 * spinner, aliens, effects and the keypad. Much state is shared through Player's static fields,
 * including time, subTimePool, the bonuses and the EffectShower.
 */
package com.dalnenor.game.world;

import android.annotation.SuppressLint;

import com.dalnenor.fw.gl.render.Camera2D;
import com.dalnenor.fw.gl.render.GLGraphics;
import com.dalnenor.fw.gl.render.SpriteBatcher;
import com.dalnenor.fw.io.input.Input;
import com.dalnenor.fw.math.Vector2;
import com.dalnenor.fw.obj.Background;
import com.dalnenor.fw.obj.Button;
import com.dalnenor.fw.obj.ButtonList;
import com.dalnenor.fw.obj.StaticObject;
import com.dalnenor.fw.util.OverlapTester;
import com.dalnenor.game.assets.AstAudio;
import com.dalnenor.game.assets.AstBg;
import com.dalnenor.game.assets.AstCmn;
import com.dalnenor.game.main.Player;
import com.dalnenor.game.main.Settings;
import com.dalnenor.game.obj.effect.Effect;
import com.dalnenor.game.obj.effect.EffectShower;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.AlienPack;
import com.dalnenor.game.screen.GameScreen;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

@SuppressLint("FloatMath")
public class World {
	// 状態
	public enum State {
		/**
		 * Running is the only state that takes input; Comple_act and Over_act count stateTime down
		 * from 1 before settling in Comple or Over, which update then leaves alone until
		 * continueLevel.
		 */
		Running,
		Comple_act, Comple,
		Over_act, Over
	}

	// 入力
	final ButtonList btnList;
	// 保持画像
	final SpriteBatcher batcher;
	final GLGraphics glGraphics;
	/**
	 * World coordinates are 8 by 13.6 units; every touch is converted into them before any hit
	 * test.
	 */
	final Camera2D cam;
	//タッチ位置
	final Vector2 touchPoint;
	/**
	 * Indices 0 to 9 are digit keys labelled with their own index; index 10 is the cancel key
	 * labelled "*".
	 */
	final Button[] judgeButton;
	final String[] judgeStr;
	/**
	 * Anchor for the entered number and the spinning marker drawn behind it.
	 */
	final StaticObject inputNumObj;
	// リアルタイム時間計測
	float progressTime;
	// エフェクト
	final EffectShower es;
	// エイリアンパック
	AlienPack ap;
	
	// 背景
	Background bg;
	
	public State state;
	float stateTime;
	/**
	 * Always two characters, with '>' marking an empty digit; it is parsed by turning '>' into
	 * '0', so ">7" is read as 7.
	 */
	String inputNum;
	/**
	 * True once a digit is entered; only then do alien taps get judged, the cancel key respond and
	 * the spinner show.
	 */
	boolean isPrelaunch;
	
	public int score;

	public World(GLGraphics glGraphics, SpriteBatcher batcher) {
		this.glGraphics = glGraphics;
		this.cam = new Camera2D(glGraphics, 8, 13.6f);
		this.batcher = batcher;
		touchPoint = new Vector2();
		btnList = new ButtonList();

		judgeButton = new Button[11];
		judgeStr = new String[11];
		// Key 0 is twice as wide; spanning x 0.1 to 5.265, it fills the two left columns of the
		// bottom row beside cancel.
		judgeButton[0] = new Button(btnList, 2.68375f, 1.9f,
				5.1625f, 1.0f);
		judgeButton[10] = new Button(btnList, 6.6325f, 1.9f, 2.53f, 1.0f);
		judgeButton[1] = new Button(btnList, 1.3675f, 3.0f, 2.53f, 1.0f);
		judgeButton[2] = new Button(btnList, 4.0f, 3.0f, 2.53f, 1.0f);
		judgeButton[3] = new Button(btnList, 6.6325f, 3.0f, 2.53f, 1.0f);
		judgeButton[4] = new Button(btnList, 1.3675f, 4.1f, 2.53f, 1.0f);
		judgeButton[5] = new Button(btnList, 4.0f, 4.1f, 2.53f, 1.0f);
		judgeButton[6] = new Button(btnList, 6.6325f, 4.1f, 2.53f, 1.0f);
		judgeButton[7] = new Button(btnList, 1.3675f, 5.2f, 2.53f, 1.0f);
		judgeButton[8] = new Button(btnList, 4.0f, 5.2f, 2.53f, 1.0f);
		judgeButton[9] = new Button(btnList, 6.6325f, 5.2f, 2.53f, 1.0f);
		for (int i = 0; i < judgeButton.length; i++) {
			judgeStr[i] = i < 10 ? String.valueOf(i) : "*";
			// Widens each hit box by half the gap between keys so the keypad has no dead zones:
			// columns are 2.6325 apart with width 2.53, giving a 0.1025 gap and 0.05125 per side,
			// and rows are 1.1 apart with height 1.0, giving 0.05 per side.
			judgeButton[i].boundsBig.set(judgeButton[i].position.x
					- judgeButton[i].outWidth / 2 - 0.05125f,
					judgeButton[i].position.y - judgeButton[i].outHeight / 2
							- 0.05f, judgeButton[i].position.x
							+ judgeButton[i].outWidth / 2 + 0.05125f,
					judgeButton[i].position.y + judgeButton[i].outHeight / 2
							+ 0.05f);
		}
		inputNumObj = new StaticObject(4.0f, 7.2f, 2.5f, 2.5f);
		
		es = new EffectShower(10);
		// Publishes the shower through Player so code outside World can spawn effects into the
		// same list that render draws.
		Player.es = es;
		bg = new Background(4f, 13.0f, 8.0f, 11.1f);
		// Scrolls the background down 0.4 units per second; render draws three stacked copies so
		// it keeps covering the screen.
		bg.velocity.y = -0.4f;
		
		state = State.Running;
		stateTime = 0;
		inputNum = ">>";
		isPrelaunch = false;
		score = 0;
		// Player.world and Player.level must be set before construction, since the pack is built
		// from them.
		generateLevel();
	}

	private void generateLevel() {
		ap = new AlienPack(Player.world, Player.level);
	}
	
	/**
	 * Spends gems and gives a fresh start: full time, no pending drain, five seconds of
	 * noDamageTime, damage effects cleared and input reset.
	 */
	public void continueLevel() {
		Settings.gemCount -= Player.getNeedGem();
		Player.continueCount++;
		Player.time = Player.maxTime;
		Player.subTimePool = 0;
		Player.noDamageTime = 5;
		es.deleteDamage();
		state = State.Running;
		stateTime = 0;
		inputNum = ">>";
		isPrelaunch = false;
	}

	public void update(float deltaTime, List<Input.TouchEvent> touchEvents) {
		// Wraps the clock back by 60 once it would pass 60 s, keeping the float small; 59.99 +
		// 0.02 gives 0.01, and since 60 is whole, progressTime % 1 stays continuous for the
		// spinner.
		progressTime += deltaTime - (progressTime + deltaTime > 60.0f ? 60 : 0);

		updateBefore(deltaTime);
		
		if(state == State.Running) {
			updateEvent(deltaTime, touchEvents);
		}
		else if(state == State.Comple_act) {
			updateCompleAct(deltaTime);
		}
		else if(state == State.Over_act) {
			updateGameOverAct(deltaTime);
		}
		
		// Both checks need different pack states (Destruction versus Attack), so at most one fires
		// per frame.
		if(state == State.Running) {	
			checkComple();
			checkGameOver();
		}
		
		es.update(deltaTime);
		updateAlien(deltaTime);
		bg.update(deltaTime);

		updateAfter(deltaTime);
	}
	
	/**
	 * Advances only the background, leaving time, input and aliens untouched.
	 */
	public void updateBackground(float deltaTime) {
		bg.update(deltaTime);
	}

	protected void updateBefore(float deltaTime) {
		// The timer and noDamageTime run only while Running and while the pack attacks.
		if(state == State.Running && ap.state == AlienPack.State.Attack) {
			Player.time -= deltaTime;
			Player.noDamageTime = (Player.noDamageTime - deltaTime < 0 ? 0 : Player.noDamageTime - deltaTime);
			if(Player.subTimePool > 0) {
				// Pending penalty drains at four times real time, capped by what remains; at 0.016
				// s per frame with 0.05 pooled, 0.05 is removed on top of the normal 0.016.
				float subTime = deltaTime * 4;
				subTime = subTime > Player.subTimePool ? Player.subTimePool : subTime;
				Player.time -= subTime;
				Player.subTimePool -= subTime;
			}
		}
	}
	
	protected void updateAfter(float deltaTime) {
		// Runs after checkGameOver, which tests time <= 0, so the negative value is still seen
		// before it is clamped for display and bonuses.
		Player.time = Player.time < 0 ? 0 : Player.time;
	}

	private void updateEvent(float deltaTime, List<Input.TouchEvent> touchEvents) {
		int len = touchEvents.size();
		events:
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			cam.touchToWorld(touchPoint);
			
			// Drags only update the key pressed state; digits, judging and cancel happen on
			// TOUCH_UP.
			if (event.type == Input.TouchEvent.TOUCH_DRAGGED) {
				btnList.putPointer(event.pointer, touchPoint);
			} else if (event.type == Input.TouchEvent.TOUCH_UP) {
				btnList.removePointer(event.pointer);
				Vector2 missPos = null;
				// Free aliens are checked first and score double; formation aliens come next. The
				// first alien whose judge returns 0 (correct) or 1 (damage) ends handling of this
				// touch through continue events, and any other result records a miss position.
				if(isPrelaunch) {
					for(int f = 0; f < ap.free.size(); f++) {
						AbstractAlien alien= ap.free.get(f);
						if ((alien.state == AbstractAlien.State.Free || alien.state == AbstractAlien.State.Return)
								&& OverlapTester.pointInRectangle(alien.bounds, touchPoint)) {
							// Answer ">7" becomes "07", so judge receives 7; "45" is passed as 45.
							int damage = alien.judge(
									Integer.parseInt(inputNum.replace(">",
											"0")));
							if (damage == 0) {
								AstAudio.playSound(AstAudio.okSound);
								score += alien.point * 2;
								inputNum = ">>";
								isPrelaunch = false;
								continue events;
							} else if (damage == 1) {
								AstAudio.playSound(AstAudio.damageSound);
								es.newObject(alien.position.x, alien.position.y, 1,1f);
								inputNum = ">>";
								isPrelaunch = false;
								continue events;
							}
							if (missPos == null || alien.position.dist(touchPoint) < 0) {
								missPos = alien.position.cpy();
							}
						}
					}
					
					// The formation is a 5 by 6 grid with empty slots left null.
					for (int i2 = 0; i2 < 5; i2++) {
						for (int j2 = 0; j2 < 6; j2++) {
							
							AbstractAlien alien = ap.formation[i2][j2];
							
							// Guarded aliens cannot be judged, and they show no formula either.
							if (alien != null && alien.state == AbstractAlien.State.Formation
									&& !alien.isGuard
									&& OverlapTester.pointInRectangle(alien.bounds, touchPoint)) {
								int damage = alien.judge(
										Integer.parseInt(inputNum.replace(">",
												"0")));
								if (damage == 0) {
									AstAudio.playSound(AstAudio.okSound);
									score += alien.point;
									inputNum = ">>";
									isPrelaunch = false;
									continue events;
								} else if (damage == 1) {
									AstAudio.playSound(AstAudio.damageSound);
									es.newObject(alien.position.x,
											alien.position.y, 1,1f);
									inputNum = ">>";
									isPrelaunch = false;
									continue events;
								}
								if(missPos == null || alien.position.dist(touchPoint) < 0) {
									missPos = alien.position.cpy();
								}
							}
						}
					}

				}

				// Only keys 0 to 9 use the enlarged boxes; a digit key wins over a miss because
				// continue events skips the miss handling below.
				for (int b = 0; b < 10; b++) {
					if (OverlapTester.pointInRectangle(judgeButton[b].boundsBig,
							touchPoint)) {
						judgeButton[b].setUp();
						AstAudio.playSound(AstAudio.numInputSound);
						inputNum += judgeStr[b];
						// 末尾2桁だけを残す
						inputNum = (">>" + inputNum).substring(
								2 + inputNum.length() - 2, 2 + inputNum.length());
						isPrelaunch = true;
						continue events;
					}
				}

				// Cancel uses the normal bounds and works only with input pending; clearing
				// missPos stops the same tap from also counting as a miss.
				if (isPrelaunch
						&& OverlapTester.pointInRectangle(
								judgeButton[10].bounds, touchPoint)) {
					judgeButton[10].setUp();
					AstAudio.playSound(AstAudio.cancelSound);
					inputNum = ">>";
					isPrelaunch = false;
					missPos = null;
				}
				
				
				if (missPos != null) {
					AstAudio.playSound(AstAudio.missSound);
					// The miss effect shows the number without leading zeros: ">7" is shown as
					// "7", which render uses to choose a one-digit offset.
					es.newObject(missPos.x, missPos.y, 0,1f).inputNum = String.valueOf(Integer.parseInt(inputNum.replace(">", "0")));
					inputNum = ">>";
					isPrelaunch = false;
				}

			}
		}
		
		// Called once per frame after all events, not once per event.
		btnList.update_After(deltaTime);
	}
	

	private void updateAlien(float deltaTime) {
		ap.update(deltaTime);
	}
	
	private void updateCompleAct(float deltaTime) {
		// Clamping to zero makes the equality test below hit exactly once.
		stateTime = (stateTime - deltaTime < 0 ? 0 : stateTime - deltaTime);
		if(stateTime == 0) {
			state = State.Comple;
			// With time 30, maxTime 60, world 0 and no continues: 30*50*1/1/60 = 25, then *10 =
			// 250. With one continue, 150/60 = 2.5 truncates to 2, giving 20.
			Player.addBonus1 = (int)(Player.time * 50 * (Player.world + 1) / ((Player.continueCount == 0) ? 1 : 10) / Player.maxTime) * 10;
			if(Player.continueCount == 0) {
				Player.addBonus2 =  2000 * (Player.world + 1);
			}
			else if(Player.continueCount <= 5) {
				// One to five continues give 500 down to 100; more give nothing.
				Player.addBonus2 =  600 - 100 * Player.continueCount;
			} else {
				Player.addBonus2 = 0;
			}
			Player.bonusStr1 = String.valueOf(Player.addBonus1);
			Player.bonusStr2 = String.valueOf(Player.addBonus2);
			// Added only once, because state leaves Comple_act in the same step.
			score += (Player.addBonus1 + Player.addBonus2);
		}
	}
	
	private void updateGameOverAct(float deltaTime) {
		stateTime = (stateTime - deltaTime < 0 ? 0 : stateTime - deltaTime);
		if(stateTime == 0) {
			state = State.Over;
		}
	}


	private void checkComple() {
		if (ap.state == AlienPack.State.Destruction) {
			Comple();
		}
	}
	

	public void Comple() {
		// The guard keeps repeated calls from restarting the countdown or the music.
		if(!(state == State.Comple_act || state == State.Comple)) {
			this.state = State.Comple_act;
			this.stateTime = 1f;
			AstAudio.selectMusic(AstAudio.FILE_NAME_BGM_CLEAR, false);
		}
	}

	private void checkGameOver() {
		// Running out of time counts only while the pack is attacking.
		if(ap.state == AlienPack.State.Attack && Player.time <= 0) {
			gameOver();
		}
	}
	
	public void gameOver() {
		if(!(state == State.Over_act || state == State.Over)) {
			this.state = State.Over_act;
			this.stateTime = 1f;
			AstAudio.selectMusic(AstAudio.FILE_NAME_BGM_CONTINUE, true);
		}
	}

	public void render(GameScreen.State screenState) {
		GL10 gl = glGraphics.getGL();
		gl.glEnable(GL10.GL_BLEND);
		// Premultiplied-alpha blending: the source colour is added unscaled and the destination is
		// weighted by one minus source alpha.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		cam.setViewportAndMatrices();
		
		batcher.beginBatch(AstBg.bg_Tx);
		// Copies above and below the current one fill the 13.6-unit screen with 11.1-unit tiles
		// while it scrolls.
		batcher.drawSprite(bg.position.x, bg.position.y + bg.outHeight, bg.outWidth, bg.outHeight, AstBg.bg_Rg);
		batcher.drawSprite(bg.position.x, bg.position.y, bg.outWidth, bg.outHeight, AstBg.bg_Rg);
		batcher.drawSprite(bg.position.x, bg.position.y - bg.outHeight, bg.outWidth, bg.outHeight, AstBg.bg_Rg);
		batcher.endBatch();
		
		if(Player.time < Player.warningTime && this.state != State.Comple_act && this.state != State.Comple) {
			float alpha = 
				Player.time < Player.warningTime - 1 ? .25f : (1 - (Player.time - (Player.warningTime - 1))) * .25f;
			// While the pack is being destroyed, the mask is lowered further as ap.stateTime
			// falls.
			alpha -= ((ap.state == AlienPack.State.Destruction_act || ap.state == AlienPack.State.Destruction)? (1f - ap.stateTime) * .25f : 0);
			
			batcher.beginBatch(AstCmn.cmn_Tx);
			batcher.drawSprite(4, 6.8f, 8, 13.6f, 1f, 0, 0, alpha, AstCmn.mask_Rg);
			batcher.endBatch();
		}
		
		// 入力中の回転表示
		if(this.state == State.Running) {
			batcher.beginBatch(AstCmn.cmn_Tx);
			if (isPrelaunch) {
				// progressTime % 1 gives one turn (365 degrees) per second.
				inputNumObj.angle = -(progressTime % 1) * 365.0f;
				batcher.drawSpriteObjR(inputNumObj, AstCmn.kurukuru_Rg, 1, .8f,
						.8f, .8f, .5f);
			}
			batcher.endBatch();
		}

		batcher.beginBatch(AstCmn.cmn_Tx);
		renderAlien(screenState);
		renderOthers(screenState);
		batcher.endBatch();
		
		// Draws nothing, and is called after the shared batch has ended.
		renderLang(screenState);
		
		gl.glDisable(GL10.GL_BLEND);
	}

	private void renderAlien(GameScreen.State screenState) {
		if ((screenState != GameScreen.State.Paused)) {
			// Rows run from 4 down to 0, so row 0 is drawn last and ends up on top.
			for (int i2 = 4; i2 >= 0; i2--) {
				for (int j2 = 0; j2 < 6; j2++) {
					AbstractAlien alien = ap.formation[i2][j2];
					if (alien == null) {
						continue;
					}
					
					if(alien.state == AbstractAlien.State.Formation) {
						// Formation aliens fade in as the pack's Displaying countdown runs out.
						alien.a = (ap.state == AlienPack.State.Displaying ? 1 - ap.stateTime : 1);
						if(alien.charType < 6) {
							batcher.drawSpriteObj(alien, alien.getKeyFrame());
						}
						else if(alien.charType == 6) {
							batcher.drawSpriteObj(alien, AstCmn.ufoA_Rg);
						}
						
						if(!alien.isGuard) {
							// The formula is picked by remaining hp, so hp must be at least 1; it
							// sits 0.685 units below the alien's centre.
							AstCmn.font.drawTextC(batcher, alien.outFormula[alien.hp - 1], alien.position.x, alien.position.y - 0.5f - 0.135f - 0.05f, .18f, .27f, 1, 1, 1, 1);
						}
					}
					else if(alien.state == AbstractAlien.State.Explosion1) {
						// Alpha follows the countdown, while the explosion animation advances by 1
						// - stateTime.
						alien.a = alien.stateTime;
						if(alien.charType < 6) {
							batcher.drawSpriteObj(alien, alien.getKeyFrame());
						}
						else if(alien.charType == 6) {
							batcher.drawSpriteObj(alien, AstCmn.ufoA_Rg);
						}
							
						batcher.drawSprite(alien.position.x, alien.position.y, 1, 1, 1, 1, 1, 1, AstCmn.explosionA_Anim.getKeyFrame(1 - alien.stateTime, 1));
					}
				}
			}
			
			for(int i = 0; i < ap.free.size(); i++) {
				AbstractAlien e = ap.free.get(i);
				if(e.state == AbstractAlien.State.Free || e.state == AbstractAlien.State.Return) {
					// Free aliens are drawn after the formation, on top, and rotated to their
					// heading minus 90 degrees.
					e.angle = e.outAngle - 90;
					if(e.charType < 6) {
						batcher.drawSpriteObjR(e, e.getKeyFrame());
					}
					else if(e.charType == 6) {
						batcher.drawSpriteObjR(e, AstCmn.ufoA_Rg);
					}
					else {
						batcher.drawSpriteObjR(e, AstCmn.ufoB_Rg);
					}

					AstCmn.font.drawTextC(batcher, e.outFormula[e.hp - 1], e.position.x, e.position.y - 0.5f - 0.135f - 0.05f, .18f, .27f, 1, 1, 1, 1);
				
				}
				
				else if(e.state == AbstractAlien.State.Explosion2 || e.state == AbstractAlien.State.Explosion3) {
					e.a = e.stateTime;
					
					e.angle = e.outAngle - 90;
					float size = 1f;
					if(e.charType < 6) {
						size = 1f;
						batcher.drawSpriteObjR(e, e.getKeyFrame());
					}
					else if(e.charType == 6) {
						size = 1f;
						batcher.drawSpriteObjR(e, AstCmn.ufoA_Rg);
					}
					else {
						// Types above 6 use a larger 1.2 explosion plus two side bursts.
						size = 1.2f;
						batcher.drawSpriteObjR(e, AstCmn.ufoB_Rg);
						batcher.drawSprite(e.position.x - 0.8f, e.position.y - 0.2f, 1, 1, 1, 1, 1, 1, AstCmn.explosionA_Anim.getKeyFrame(1 - e.stateTime, 1));
						batcher.drawSprite(e.position.x + 0.8f, e.position.y - 0.4f, 1, 1, 1, 1, 1, 1, AstCmn.explosionA_Anim.getKeyFrame(1 - e.stateTime, 1));
					}
					
					batcher.drawSprite(e.position.x, e.position.y, size, size, 1, 1, 1, 1, AstCmn.explosionA_Anim.getKeyFrame(1 - e.stateTime, 1));
				}
			}
		}
		if ((screenState != GameScreen.State.Paused)) {
			int l = es.effectList.size();
			for(int i = 0; i < l ; i ++) {
				Effect e = es.effectList.get(i);
				
				switch(e.state) {
				case Effect:
					switch(e.type) {
					case 0:
						// Shifts one-digit numbers left by 0.09 and two-digit ones by 0.18, so
						// icon and text stay centred while rising 0.2 units as the effect plays.
						float offsetX = e.inputNum.length() == 1 ? -0.09f : -0.18f;
						batcher.drawSprite(e.position.x + offsetX, e.position.y + (1 - e.stateTime) * 0.2f, 0.4f, 0.4f, 1f, 1f, 1f, e.stateTime * 2, e.getKeyFrame());
						AstCmn.font.drawTextC(batcher, e.inputNum, e.position.x + 0.2f, e.position.y + (1 - e.stateTime) * 0.2f, .18f, .27f, .89f, .93f, 1, e.stateTime * 2);
						break;
					case 1:
						batcher.drawSprite(e.position.x, e.position.y, 1, 1, 1, 1, 1, 1, e.getKeyFrame());
						break;
					case 2:
						// At stateTime 3 the sprite is 0.5 units wide with no lift; at 0 it is 4
						// units wide and raised 0.5.
						batcher.drawSprite(e.position.x, e.position.y + (3 - e.stateTime) * 0.167f, 4 - e.stateTime * 1.167f, 4 - e.stateTime * 1.167f, 1f, 1f, 1f, e.stateTime, e.getKeyFrame());
						break;
					}
					break;
				default:
					break;
				}
			}
		}
	}
	

	private void renderOthers(GameScreen.State screenState) {
		// The keypad is drawn only while Running and not paused; a pressed key brightens from 0.05
		// to 0.2 alpha, and cancel is tinted red.
		if ((screenState != GameScreen.State.Paused) && this.state == State.Running) {
			for (int i = 0; i < 11; i++) {
				if (i < 10) {
					batcher.drawSprite(judgeButton[i].position.x,
							judgeButton[i].position.y,
							judgeButton[i].outWidth,
							judgeButton[i].outHeight, .8f, .8f, .8f,
							(judgeButton[i].isTouch() ? .2f : .05f),
							AstCmn.mask_Rg);
				} else {
					batcher.drawSprite(judgeButton[i].position.x,
							judgeButton[i].position.y,
							judgeButton[i].outWidth,
							judgeButton[i].outHeight, 1, .4f, .4f,
							(judgeButton[i].isTouch() ? .25f : .1f),
							AstCmn.mask_Rg);
				}
				AstCmn.font.drawTextC(batcher,
						judgeStr[i],
						judgeButton[i].position.x,
						judgeButton[i].position.y, .3f, .4f, .8f, .8f, .8f,
						(judgeButton[i].isTouch() ? 0.6f : 0.4f));
			}

			// Shows the raw string, including the '>' placeholders.
			AstCmn.font.drawTextC(batcher, inputNum, inputNumObj.position.x, inputNumObj.position.y, .82500005f, 1.1f,
					.8f, .8f, .8f, .8f);
		}
	}
	
	private void renderLang(GameScreen.State screenState){
	}
}
