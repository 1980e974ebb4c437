/*
 * Draws a fixed mock-up of the main menu for screenshots without handling any input. Each call
 * builds new buttons at hard-coded positions. It then draws the background texture, the
 * common-texture panels, and one blended batch of icons and buttons. After that come the localized
 * labels from AstLang. Finally, it applies the camera and draws a tilted bottom frame with a
 * feature caption. Where a button reports a touch, its tint turns black and bubble buttons grow by
 * 1.05.
 */
package com.dalnenor.game.shot;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.gl.region.TextureString;
import com.dalnenor.fw.gl.render.Camera2D;
import com.dalnenor.fw.gl.render.SpriteBatcher;
import com.dalnenor.fw.obj.Button;
import com.dalnenor.fw.obj.StaticObject;
import com.dalnenor.game.assets.AstBg;
import com.dalnenor.game.assets.AstCmn;
import com.dalnenor.game.assets.AstLang;

import javax.microedition.khronos.opengles.GL10;

public class Shot00 {
	
	public void present(Camera2D camera, SpriteBatcher batcher) {
		
		StaticObject icon = new StaticObject(0.6f, 13.0f, 0.9f, 0.9f);
		// The logo sits at y 0.65, or moves up to y 2.0 when the banner flag is set.
		Button logo = new Button(4.0f, Info.ad.isEnabledBanner ? 2.0f : 0.65f, 3.0f, 1.0f);
		Button play = new Button(6.15f, 8.3f, 2.3f, 2.3f);
		Button help = new Button(6.45f, 13.13f, 1.0f, 1.5f);
		help.outHeight = 1.0f;
		Button settings = new Button(7.5f, 13.13f, 1.0f, 1.5f);
		settings.outHeight = 1.0f;
		Button leaderboards = new Button(1.25f, 11.31f, 1.5f, 1.5f);
		Button achievements = new Button(2.9f, 11.31f, 1.5f, 1.5f);
		Button moreGames = new Button(6.75f, 11.31f, 1.5f, 1.5f);
		Button movie = new Button(6.15f, 4.0f, 1.7f, 1.7f);
		Button bonus = new Button(1.85f, 4.0f, 1.7f, 1.7f);
		
		// 背景を描画
		batcher.beginBatch(AstBg.bg_Tx);
		{
			// Draws the background image 8 units wide and 8.6 high, centred at (4.0, 5.6).
			batcher.drawSprite(4.0f, 5.6f, 8f, 8.6f, AstBg.bg2_Rg);
		}
		batcher.endBatch();

		batcher.beginBatch(AstCmn.cmn_Tx);
		{
			// The same strip region is drawn at the top (y 13.0) and bottom (y 0.65). The bg01
			// panel at y 11.15 sits behind the row of three buttons at y 11.31.
			batcher.drawSprite(4.0f, 13.0f, 8f, 1.2f, AstCmn.bg04_Rg);
			
			batcher.drawSprite(4.0f, 11.15f, 8f, 2.5f, AstCmn.bg01_Rg);
			
			batcher.drawSprite(4.0f, 0.65f, 8f, 1.3f, AstCmn.bg04_Rg);
		}
		batcher.endBatch();
		
		// タイトルを表示
		GL10 gl = Info.glGraphics.getGL();
		// Premultiplied-alpha blending (ONE, ONE_MINUS_SRC_ALPHA) applies to every sprite in the
		// following batch.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		batcher.beginBatch(AstCmn.cmn_Tx);
		{
			// ロゴを描画
			batcher.drawSpriteObj(icon, AstCmn.icon_Rg);

			// タイトルを描画
			logo.a = logo.isTouch() ? 0.5f : 1.0f;
			batcher.drawSpriteObj(logo, AstCmn.logo_Rg);

			// ヘルプを描画
			batcher.drawSpriteObj(help, AstCmn.help_Rg, 0.75f, help.isTouch() ? 0.0f : 1.0f, help.isTouch() ? 0.0f : 1.0f, help.isTouch() ? 0.0f : 1.0f, 1.0f);

			// セッティングを描画
			batcher.drawSpriteObj(settings, AstCmn.options_Rg, 0.75f, settings.isTouch() ? 0.0f : 1.0f, settings.isTouch() ? 0.0f : 1.0f, settings.isTouch() ? 0.0f : 1.0f, 1.0f);

			// リーダーボードを描画
			batcher.drawSpriteObj(leaderboards, AstCmn.btn_waku_big, 1.0f, leaderboards.isTouch() ? 0.0f : 1.0f, leaderboards.isTouch() ? 0.0f : 1.0f, leaderboards.isTouch() ? 0.0f : 1.0f, 1.0f);
			// Each round button is drawn twice at one position: first the frame with a 1.0 factor,
			// then its icon with 0.75.
			batcher.drawSpriteObj(leaderboards, AstCmn.leaderboards_Rg, 0.75f, leaderboards.isTouch() ? 0.0f : 1.0f, leaderboards.isTouch() ? 0.0f : 1.0f, leaderboards.isTouch() ? 0.0f : 1.0f, 1.0f);
			
			// アチーブメントを描画
			batcher.drawSpriteObj(achievements, AstCmn.btn_waku_big, 1.0f, achievements.isTouch() ? 0.0f : 1.0f, achievements.isTouch() ? 0.0f : 1.0f, achievements.isTouch() ? 0.0f : 1.0f, 1.0f);
			batcher.drawSpriteObj(achievements, AstCmn.achievements_Rg, 0.75f, achievements.isTouch() ? 0.0f : 1.0f, achievements.isTouch() ? 0.0f : 1.0f, achievements.isTouch() ? 0.0f : 1.0f, 1.0f);
			
			// ゲーム一覧ボタンを描画
			batcher.drawSpriteObj(moreGames, AstCmn.btn_waku_big, 1.0f, moreGames.isTouch() ? 0.0f : 1.0f, moreGames.isTouch() ? 0.0f : 1.0f, moreGames.isTouch() ? 0.0f : 1.0f, 1.0f);
			batcher.drawSpriteObj(moreGames, AstCmn.hizagames_Rg, 0.75f, moreGames.isTouch() ? 0.0f : 1.0f, moreGames.isTouch() ? 0.0f : 1.0f, moreGames.isTouch() ? 0.0f : 1.0f, 1.0f);

			// 燃焼マークを描画
			batcher.drawSprite(4.0f, 4.05f, 1.3f, 1.3f, AstCmn.fire_Rg);
			
			// スタートボタンを描画
			batcher.drawSprite(play.position.x + 0.05f, play.position.y - 0.05f, play.bounds.width  * (play.isTouch() ? 1.05f : 1.0f), play.bounds.height  * (play.isTouch() ? 1.05f : 1.0f), 0.2f, 0.2f, 0.2f, 0.8f, AstCmn.btn_hukidasi);
			// The bubble is drawn over the dark, 0.8-alpha copy offset by (+0.05, −0.05) just
			// above, which serves as its shadow. The play icon goes on top last, tinted dark gray.
			batcher.drawSprite(play.position.x, play.position.y, play.bounds.width  * (play.isTouch() ? 1.05f : 1.0f), play.bounds.height  * (play.isTouch() ? 1.05f : 1.0f), AstCmn.btn_hukidasi);
			batcher.drawSprite(play.position.x, play.position.y, 1.25f * (play.isTouch() ? 1.05f : 1.0f), 1.25f  * (play.isTouch() ? 1.05f : 1.0f), 0.2f, 0.2f, 0.2f, 1.0f, AstCmn.play_Rg);

			// 宝石を描画
			batcher.drawSprite(0.75f, 9.15f, 0.95f, 0.95f, AstCmn.gem_Rg);

			// The gem count is a fixed literal string, not a value read from game data.
			AstCmn.font.drawTextL(batcher, "*164", 1.05f, 8.9f, 0.22f, 0.35f, 1f, 1f, 1f, 1f);
			
			// ムービーボタンを描画
			batcher.drawSpriteR(movie.position.x + 0.05f, movie.position.y - 0.05f, movie.bounds.width  * (movie.isTouch() ? 1.05f : 1.0f), movie.bounds.height  * (movie.isTouch() ? 1.05f : 1.0f), -90, 0.2f, 0.2f, 0.2f, 0.8f, AstCmn.btn_hukidasi);
			// Uses the same shadow-then-bubble order as the play button, with both rotated −90
			// degrees. The movie icon, arrow and small gem are drawn on top.
			batcher.drawSpriteR(movie.position.x, movie.position.y, movie.bounds.width  * (movie.isTouch() ? 1.05f : 1.0f), movie.bounds.height  * (movie.isTouch() ? 1.05f : 1.0f), -90 , AstCmn.btn_hukidasi);
			batcher.drawSprite(movie.position.x, movie.position.y + 0.16f, 1.0f * (movie.isTouch() ? 1.05f : 1.0f), 1.0f * (movie.isTouch() ? 1.05f : 1.0f), 0.2f, 0.2f, 0.2f, 1.0f, AstCmn.movie_Rg);
			batcher.drawSprite(movie.position.x - 0.22f, movie.position.y - 0.54f, 0.4f, 0.4f, 0.2f, 0.2f, 0.2f, 1.0f, AstCmn.arrowR_Rg);
			batcher.drawSprite(movie.position.x + 0.22f, movie.position.y - 0.54f, 0.45f, 0.45f, AstCmn.gem_Rg);

			// ボーナスボタンを描画
			batcher.drawSpriteR(bonus.position.x, bonus.position.y, 5.0f  * 1.0f, 5.0f  * 1.0f, 0, 1.0f, 1.0f, 1.0f, 0.25f, AstCmn.kurukuruBig_Rg);
			batcher.drawSpriteR(bonus.position.x + 0.05f, bonus.position.y - 0.05f, bonus.bounds.width  * (bonus.isTouch() ? 1.05f : 1.0f), bonus.bounds.height  * (bonus.isTouch() ? 1.05f : 1.0f), -180, 0.2f, 0.2f, 0.2f, 0.6f, AstCmn.btn_hukidasi);
			batcher.drawSpriteR(bonus.position.x, bonus.position.y, bonus.bounds.width  * (bonus.isTouch() ? 1.05f : 1.0f), bonus.bounds.height  * (bonus.isTouch() ? 1.05f : 1.0f), -180, AstCmn.btn_hukidasi);
			batcher.drawSprite(bonus.position.x, bonus.position.y, 1.05f  * (bonus.isTouch() ? 1.05f : 1.0f), 1.05f  * (bonus.isTouch() ? 1.05f : 1.0f), 0.2f, 0.2f, 0.2f, 1.0f, AstCmn.bonus_Rg);
		}
		batcher.endBatch();

		// 各ボタンのラベルを描画
		AstLang.app_name_Ts.drawSprite(batcher, 3.5f, 13.0f, 4.6f, 0.6f, 1, 1, 1, 1, TextureString.Align.Left);
		AstLang.lang_help_Ts.drawSprite(batcher, help, false, (help.isTouch() ? 0.0f : 1.0f), (help.isTouch() ? 0.0f : 1.0f), (help.isTouch() ? 0.0f : 1.0f), 1.0f, TextureString.Align.Center);
		AstLang.lang_settings_Ts.drawSprite(batcher, settings, false, (settings.isTouch() ? 0.0f : 1.0f), (settings.isTouch() ? 0.0f : 1.0f), (settings.isTouch() ? 0.0f : 1.0f), 1.0f, TextureString.Align.Center);
		AstLang.lang_leaderboards_Ts.drawSprite(batcher, leaderboards, true, (leaderboards.isTouch() ? 0.0f : 1.0f), (leaderboards.isTouch() ? 0.0f : 1.0f), (leaderboards.isTouch() ? 0.0f : 1.0f), 1.0f, TextureString.Align.Center);
		AstLang.lang_achievements_Ts.drawSprite(batcher, achievements, true, (achievements.isTouch() ? 0.0f : 1.0f), (achievements.isTouch() ? 0.0f : 1.0f), (achievements.isTouch() ? 0.0f : 1.0f), 1.0f, TextureString.Align.Center);
		AstLang.lang_hiza_games_Ts.drawSprite(batcher, moreGames, true, (moreGames.isTouch() ? 0.0f : 1.0f), (moreGames.isTouch() ? 0.0f : 1.0f), (moreGames.isTouch() ? 0.0f : 1.0f), 1.0f, TextureString.Align.Center);
		// Places the label just under the play button: y = 8.3 − 0.05 − 0.225 − 1.15 = 6.875. The
		// terms are a 0.05 gap, half the 0.45 label height and half the 2.3 button height. The
		// free-gift label below uses the same form with half the 1.7 bonus height: 4.0 − 1.125 =
		// 2.875.
		AstLang.lang_play_Ts.drawSprite(batcher, play.position.x, play.position.y - 0.05f - 0.225f - 1.15f, 2.3f, 0.45f, 1, 1, 1, 1, TextureString.Align.Center);

		// フリーギフトのラベルを描画
		AstLang.lang_free_gift_Ts.drawSprite(batcher, bonus.position.x, bonus.position.y - 0.05f - 0.225f - 0.85f, 2.3f, 0.45f, 0.2f, 0.2f, 0.2f, 1.0f, TextureString.Align.Center);

		// スクリーン用の座標で描画
		camera.setViewportAndMatrices();
		
		// 外枠を描画
		batcher.beginBatch(AstCmn.cmn_Tx);
		{
			// The camera matrices are applied only after all the drawing above, before this frame.
			// The frame is 10 units wide, wider than the 8-unit view, and rotated 2 degrees. The
			// feature caption that follows is centred on the same point (4.0, 0.85).
			batcher.drawSpriteR(4.0f, 0.85f, 10f, 1.3f, 2, AstCmn.bg11_Rg);
		}
		batcher.endBatch();
		
		// コメントを描画
		AstLang.detail_features_03_Ts.drawSprite(batcher, 4.0f, 0.85f, 7.2f, 0.6f, 2f, 1, 1, 1, 1, TextureString.Align.Center);
	}
}
