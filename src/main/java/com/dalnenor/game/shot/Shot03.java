/*
 * Builds a fixed game scene from local objects and draws it in one pass: a keypad of eleven
 * buttons, a rotated static object, a background tiled vertically, and an alien pack with some
 * aliens in formation, some free and one exploding, plus effects, score and level text and a
 * header strip. Everything except the EffectShower published through Player.es is created inside
 * present, so nothing else carries over between calls. Each layer gets its own begin/end batch,
 * and the order of the batches sets the stacking: background, static object, aliens and effects,
 * buttons, HUD text, then the header after the camera is reset.
 */
package com.dalnenor.game.shot;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.gl.region.TextureString;
import com.dalnenor.fw.gl.render.Camera2D;
import com.dalnenor.fw.gl.render.SpriteBatcher;
import com.dalnenor.fw.math.Math2;
import com.dalnenor.fw.obj.Background;
import com.dalnenor.fw.obj.Button;
import com.dalnenor.fw.obj.StaticObject;
import com.dalnenor.game.assets.AstBg;
import com.dalnenor.game.assets.AstCmn;
import com.dalnenor.game.assets.AstLang;
import com.dalnenor.game.main.Player;
import com.dalnenor.game.obj.effect.Effect;
import com.dalnenor.game.obj.effect.EffectShower;
import com.dalnenor.game.obj.enemy.AbstractAlien;
import com.dalnenor.game.obj.enemy.AlienPack;

import javax.microedition.khronos.opengles.GL10;

public class Shot03 {
	public void present(Camera2D camera, SpriteBatcher batcher) {
		// Buttons 1 to 9 form a 3x3 grid at x 1.3675, 4 and 6.6325 and y 3.0, 4.1 and 5.2. On the
		// y 1.9 row, button 0 spans the first two columns (its edges 0.1025 and 5.265 match those
		// of buttons 1 and 2) and button 10 fills the third.
		Button[] button = new Button[11];
		String[] buttonText = new String[button.length];
		button[0] = new Button(2.68375f, 1.9f, 5.1625f, 1);
		button[10] = new Button(6.6325f, 1.9f, 2.53f, 1);
		button[1] = new Button(1.3675f, 3.0f, 2.53f, 1);
		button[2] = new Button(4, 3.0f, 2.53f, 1);
		button[3] = new Button(6.6325f, 3.0f, 2.53f, 1);
		button[4] = new Button(1.3675f, 4.1f, 2.53f, 1);
		button[5] = new Button(4, 4.1f, 2.53f, 1);
		button[6] = new Button(6.6325f, 4.1f, 2.53f, 1);
		button[7] = new Button(1.3675f, 5.2f, 2.53f, 1);
		button[8] = new Button(4, 5.2f, 2.53f, 1);
		button[9] = new Button(6.6325f, 5.2f, 2.53f, 1);
		for (int i = 0; i < button.length; i++) {
			if (i < 10) {
				// Indexes 0 to 9 are labelled with their own digit and index 10 with "*".
				buttonText[i] = String.valueOf(i);
			} else {
				buttonText[i] = "*";
			}
			// boundsBig widens each box by 0.05125 and heightens it by 0.05 on every side. A 2.53
			// by 1 key becomes 2.6325 by 1.1, which equals the spacing between centres, so
			// neighbouring enlarged boxes just touch without overlapping.
			button[i].boundsBig.set(
				button[i].position.x - button[i].outWidth / 2
					- 0.05f * 205f / 200,
				button[i].position.y - button[i].outHeight / 2
					- 0.05f * 20f / 20,
				button[i].position.x + button[i].outWidth / 2
					+ 0.05f * 205f / 200,
				button[i].position.y + button[i].outHeight / 2
					+ 0.05f * 20f / 20);
		}

		StaticObject statics = new StaticObject(4, 7.2f, 2.5f, 2.5f);
		EffectShower es = new EffectShower(10);
		// The shower is stored in Player.es, and its effectList is drawn in the alien batch below.
		Player.es = es;

		Background bg = new Background(4, 13, 8, 11.1f);
		// With velocity zero, the three tiles drawn below stay fixed around y 2.4.
		bg.position.y = 2.4f;
		bg.velocity.y = 0;

		AlienPack pack = new AlienPack(1, 7);
		// Holds 5 rows by 6 columns, indexed [row][column] like pack.formation, and gives each
		// alien the last entry of its outFormula.
		String[][] alienStr = {{"7<4", "4<1", "8<5", "9<7", "5<2", "4<3"},
			{"7<4", "4<1", "8<5", "9<7", "5<2", "4<3"},
			{"7<4", "4<1", "8<5", "9<7", "5<2", "4<3"},
			{"7<4", "4<1", "8<5", "9<7", "5<2", "4<3"},
			{"7<4", "4<1", "8<5", "9<7", "5<2", "4<3"},
		};
		pack.state = AlienPack.State.Attack;
		// The span scales both the column spacing and the row offsets in the layout loop.
		float span = Math2.getAlpha(0, 10, 0.2f, 1, 4.1f);
		// Columns are centred on x 4 and rows stacked from y 12.1. With span 1, column 0 lands at
		// x 1.5 and row 0 at y 9.9. In each column, the first non-null alien (lowest row index) is
		// unguarded, while later ones still in Formation become guards and get no formula label
		// when drawn.
		for (int i = 0; i < 6; i++) {
			boolean isFirstFound = false;
			for (int j = 0; j < 5; j++) {
				if (pack.formation[j][i] != null) {
					pack.formation[j][i].position.set(4 + (i - 2.5f) * span,
						12.1f + (j * 0.6f - 2.2f) * span);
					if (!isFirstFound) {
						pack.formation[j][i].isGuard = false;
						for (int k = j + 1; k < 5; k++) {
							if (pack.formation[k][i] != null
								&& pack.formation[k][i].state == AbstractAlien.State.Formation) {
								pack.formation[k][i].isGuard = true;
							}
						}
						isFirstFound = true;
					}
				}
			}
		}
		for (int i = 0; i < pack.formation.length; i++) {
			for (int j = 0; j < pack.formation[0].length; j++) {
				if (pack.formation[i][j] != null) {
					// Rows 0, 1, 2 and 4 are hidden by setting State.None, which leaves only row 3
					// to be drawn in formation or moved below.
					if (i < 3 || i == 4) {
						pack.formation[i][j].state = AbstractAlien.State.None;
					}
					pack.formation[i][j].outFormula[pack.formation[i][j].outFormula.length - 1] = alienStr[i][j];
				}
			}
		}
		// Four row-3 aliens move to the free list: three as Free with set headings, and column 4
		// as Explosion2 at stateTime 0.75.
		AbstractAlien a = pack.formation[3][1];
		pack.free.add(a);
		a.state = AbstractAlien.State.Free;
		a.position.x = 6.4f;
		a.position.y = 11.5f;
		a.outAngle = -105;
		a = pack.formation[3][2];
		pack.free.add(a);
		a.state = AbstractAlien.State.Free;
		a.position.x = 2.1f;
		a.position.y = 3.9f;
		a.outAngle = -70;
		a = pack.formation[3][3];
		pack.free.add(a);
		a.state = AbstractAlien.State.Free;
		a.position.x = 3.2f;
		a.position.y = 3.5f;
		a.outAngle = -80;
		a = pack.formation[3][4];
		pack.free.add(a);
		a.state = AbstractAlien.State.Explosion2;
		a.position.x = 6.9f;
		a.position.y = 7.5f;
		a.outAngle = -115;
		a.stateTime = 0.75f;
		// Free-list entries 0, 1 and 4 are then repositioned and given new formulas, so the list
		// must hold at least five entries at this point.
		a = pack.free.get(0);
		a.state = AbstractAlien.State.Free;
		a.position.x = 6.1f;
		a.position.y = 6.3f;
		a.outAngle = -116;
		a.outFormula[a.outFormula.length - 1] = "7+1";
		a = pack.free.get(1);
		a.state = AbstractAlien.State.Free;
		a.position.x = 1.5f;
		a.position.y = 10.1f;
		a.outAngle = -75;
		a.outFormula[a.outFormula.length - 1] = "4+2";
		a = pack.free.get(4);
		a.state = AbstractAlien.State.Free;
		a.position.x = 3.5f;
		a.position.y = 9.5f;
		a.outAngle = 100;
		a.outFormula[a.outFormula.length - 1] = "9+6";

		// Bg Bg Bg
		// Bg Bg Bg
		GL10 gl = Info.glGraphics.getGL();
		gl.glEnable(GL10.GL_BLEND);
		// GL_ONE with GL_ONE_MINUS_SRC_ALPHA is the premultiplied-alpha blend that all the
		// following batches rely on.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		batcher.beginBatch(AstBg.bg_Tx);
		float tempX = bg.position.x;
		float tempY = bg.position.y;
		// The three copies are drawn one outHeight above, at and one outHeight below the position,
		// so the view is covered on both sides.
		batcher.drawSprite(tempX, bg.outHeight + tempY, bg.outWidth,
			bg.outHeight, AstBg.bg_Rg);
		batcher.drawSprite(bg.position.x, bg.position.y, bg.outWidth,
			bg.outHeight, AstBg.bg_Rg);
		batcher.drawSprite(bg.position.x, bg.position.y - bg.outHeight,
			bg.outWidth, bg.outHeight, AstBg.bg_Rg);

		batcher.endBatch();
		// Bg Bg Bg
		// Bg Bg Bg
		// Under1
		// Under1
		batcher.beginBatch(AstCmn.cmn_Tx);
		statics.angle = -73;
		batcher.drawSpriteObjR(statics, AstCmn.kurukuru_Rg, 1, 0.8f, 0.8f,
			0.8f, 0.5f);
		batcher.endBatch();
		// Under1
		// Under1
		// CmnBatcher
		// CmnBatcher
		batcher.beginBatch(AstCmn.cmn_Tx);
		// Rows run from 4 down to 0, so lower-index rows are drawn last and appear on top. The
		// formation alpha fades as 1 - stateTime only while the pack is Displaying; it is in
		// Attack here, so the alpha is 1.
		for (int i = 4; i >= 0; i--) {
			for (int j = 0; j < 6; j++) {
				AbstractAlien a2 = pack.formation[i][j];
				if (a2 != null) {
					if (a2.state == AbstractAlien.State.Formation) {
						a2.a = pack.state == AlienPack.State.Displaying ? (1 - pack.stateTime)
							: 1;
						if (a2.charType < 6)
							batcher.drawSpriteObj(a2, a2.getKeyFrame());
						else if (a2.charType == 6)
							batcher.drawSpriteObj(a2, AstCmn.ufoA_Rg);
						if (!a2.isGuard)
							AstCmn.font.drawTextC(batcher, a2.outFormula[a2.hp - 1],
								a2.position.x,
								a2.position.y - 0.5f - 0.135f - 0.05f, 0.18f, 0.27f, 1, 1, 1, 1);
					} else if (a2.state == AbstractAlien.State.Explosion1) {
						// As stateTime falls, the alien fades and the explosion animation
						// advances, because both use stateTime or its complement.
						a2.a = a2.stateTime;
						if (a2.charType < 6)
							batcher.drawSpriteObj(a2, a2.getKeyFrame());
						else if (a2.charType == 6)
							batcher.drawSpriteObj(a2, AstCmn.ufoA_Rg);
						batcher.drawSprite(a2.position.x, a2.position.y, 1, 1,
							1, 1, 1, 1,
							AstCmn.explosionA_Anim.getKeyFrame(
								1 - a2.stateTime, 1));
					}
				}
			}
		}
		for (int i = 0; i < pack.free.size(); i++) {
			AbstractAlien a2 = pack.free.get(i);
			if (a2.state == AbstractAlien.State.Free || a2.state == AbstractAlien.State.Return) {
				// The sprite is rotated 90 degrees less than its heading, so outAngle -105 is
				// drawn at -195.
				a2.angle = a2.outAngle - 90f;
				if (a2.charType < 6)
					batcher.drawSpriteObjR(a2, a2.getKeyFrame());
				else if (a2.charType == 6)
					batcher.drawSpriteObjR(a2, AstCmn.ufoA_Rg);
				else
					batcher.drawSpriteObjR(a2, AstCmn.ufoB_Rg);
				AstCmn.font.drawTextC(batcher, a2.outFormula[a2.hp - 1],
					a2.position.x, a2.position.y - 0.5f - 0.135f - 0.05f,
					0.18f, 0.27f, 1, 1, 1, 1);
			} else if (a2.state == AbstractAlien.State.Explosion2
				|| a2.state == AbstractAlien.State.Explosion3) {
				// The alien at stateTime 0.75 is drawn at alpha 0.75 with the explosion frame for
				// time 0.25. Types above 6 get two extra side explosions at ±0.8 and a main
				// explosion 1.2 wide instead of 1.
				a2.a = a2.stateTime;
				a2.angle = a2.outAngle - 90f;
				float sizeW;
				if (a2.charType < 6) {
					batcher.drawSpriteObjR(a2, a2.getKeyFrame());
					sizeW = 1;
				} else if (a2.charType == 6) {
					batcher.drawSpriteObjR(a2, AstCmn.ufoA_Rg);
					sizeW = 1;
				} else {
					batcher.drawSpriteObjR(a2, AstCmn.ufoB_Rg);
					batcher.drawSprite(a2.position.x - 0.8f,
						a2.position.y - 0.2f, 1, 1, 1, 1, 1, 1,
						AstCmn.explosionA_Anim.getKeyFrame(
							1 - a2.stateTime, 1));
					batcher.drawSprite(a2.position.x + 0.8f,
						a2.position.y - 0.4f, 1, 1, 1, 1, 1, 1,
						AstCmn.explosionA_Anim.getKeyFrame(
							1 - a2.stateTime, 1));
					sizeW = 1.2f;
				}
				batcher.drawSprite(a2.position.x, a2.position.y,
					sizeW,
					sizeW, 1, 1, 1, 1,
					AstCmn.explosionA_Anim.getKeyFrame(
						1 - a2.stateTime, 1));
			}
		}
		// The list size is read once before the loop, so entries added during drawing are not
		// visited.
		int size = es.effectList.size();
		for (int i = 0; i < size ; i++) {
			Effect effect = es.effectList.get(i);
			switch (effect.state) {
			case Effect:
				switch (effect.type) {
				case 1:
					batcher.drawSprite(effect.position.x, effect.position.y,
						1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f,
						effect.getKeyFrame());
					break;
				case 2:
					// Type 2 shrinks from 8 to 0 as stateTime rises. At stateTime 0.5 it is drawn
					// 4 by 4 with alpha 0.375.
					batcher.drawSprite(effect.position.x, effect.position.y,
						8f - effect.stateTime * 8f, 8f - effect.stateTime * 8f, 1f, 0.97f, 0.83f, effect.stateTime * 0.75f,
						effect.getKeyFrame());
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
		}
		batcher.endBatch();
		batcher.beginBatch(AstCmn.cmn_Tx);
		for (int i = 0; i < button.length; i++) {
			if (i < 10) {
				// Digit keys use a grey mask and the star key a reddish one, and both brighten
				// while touched.
				batcher.drawSprite(button[i].position.x,
					button[i].position.y, button[i].outWidth,
					button[i].outHeight, 0.8f, 0.8f, 0.8f,
					button[i].isTouch() ? 0.2f : 0.05f, AstCmn.mask_Rg);
			} else {
				batcher.drawSprite(button[i].position.x,
					button[i].position.y, button[i].outWidth,
					button[i].outHeight, 1f, 0.4f, 0.4f,
					button[i].isTouch() ? 0.25f : 0.1f, AstCmn.mask_Rg);
			}
			AstCmn.font.drawTextC(batcher, buttonText[i],
				button[i].position.x, button[i].position.y,
				0.30f, 0.40f, 0.8f, 0.8f, 0.8f,
				button[i].isTouch() ? 0.6f : 0.4f);
		}
		// The "31" label is centred on the rotated static object drawn earlier.
		AstCmn.font.drawTextC(batcher, "31", statics.position.x,
			statics.position.y, 0.825f, 1.1f, 0.8f, 0.8f, 0.8f, 0.8f);
		batcher.endBatch();
		batcher.beginBatch(AstCmn.cmn_Tx);
		AstCmn.font.drawTextR(batcher, "2630", 4,
			13, 0.256f, 0.4f, 1, 1, 1, 1);
		AstCmn.font.drawTextR(batcher, "2-8", 7.8f,
			13, 0.256f, 0.4f, 1, 1, 1, 1);
		batcher.endBatch();
		AstLang.lang_score_Ts.drawSprite(batcher, 1.4f,
			13, 2.4f, 0.6f, 1, 0.36f, 0.21f, 1, TextureString.Align.Left);
		AstLang.lang_level_Ts.drawSprite(batcher, 5.8f,
			13, 2.4f, 0.6f, 1, 0.36f, 0.21f, 1, TextureString.Align.Left);
		// CmnBatcher
		// CmnBatcher
		camera.setViewportAndMatrices();
		batcher.beginBatch(AstCmn.cmn_Tx);
		batcher.drawSpriteR(4, 0.85f, 10f, 1.3f, 2f, AstCmn.bg11_Rg);
		batcher.endBatch();
		AstLang.detail_features_13_Ts.drawSprite(batcher, 4, 0.85f, 7.2f, 0.6f,
			2, 1, 1, 1, 1, TextureString.Align.Center);
	}
}
