/*
 * Loads one sprite sheet, cmn.png, and cuts it into the button frames, icons, backgrounds, enemy
 * animations and bitmap font that the rest of the game reads through public static fields. load()
 * builds the Texture first and then passes it to every Font, TextureRegion and Animation it
 * creates, so all of them share that one texture. Every field stays null until load() has run. A
 * second call replaces each object with a new one.
 */
package com.dalnenor.game.assets;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.gl.region.Animation;
import com.dalnenor.fw.gl.region.Font;
import com.dalnenor.fw.gl.region.Texture;
import com.dalnenor.fw.gl.region.TextureRegion;

public class AstCmn {

	/**
	 * Asset name passed to the Texture constructor in load(); every region below is cut from the
	 * texture built from it.
	 */
	public static final String FILE_NAME_CMN = "cmn.png";

	/**
	 * The single texture that every region, animation and the font in this class refer to; load()
	 * reassigns it on each call.
	 */
	public static Texture cmn_Tx;
	public static TextureRegion btn_waku_sml1;
	public static TextureRegion btn_waku_sml2;
	public static TextureRegion btn_waku_sml3;
	public static TextureRegion btn_batu;
	public static TextureRegion help_Rg;
	public static TextureRegion info_Rg;
	public static TextureRegion options_Rg;
	public static TextureRegion share_Rg;
	public static TextureRegion leaderboards_Rg;
	public static TextureRegion achievements_Rg;
	public static TextureRegion bgm_Rg;
	public static TextureRegion se_Rg;
	public static TextureRegion reset_Rg;
	public static TextureRegion retry_Rg;
	public static TextureRegion close_Rg;
	public static TextureRegion off_Rg;
	public static TextureRegion play_Rg;
	public static TextureRegion rate_Rg;
	public static TextureRegion hizagames_Rg;
	public static TextureRegion exit_Rg;
	public static TextureRegion mask_Rg;

	/**
	 * Each of these four is a two-frame Animation built in load(). Its two frames differ only in
	 * their second coordinate, 410 versus 492.
	 */
	public static Animation invaderA_Anim;
	public static Animation invaderB_Anim;
	public static Animation invaderC_Anim;
	public static Animation invaderD_Anim;
	public static TextureRegion ufoA_Rg;

	public static Animation explosionA_Anim;
	public static Animation invaderE_Anim;
	public static Animation invaderF_Anim;
	public static TextureRegion fire_Rg;
	public static Animation explosionB_Anim;
	public static TextureRegion ufoB_Rg;
	public static TextureRegion bg01_Rg;
	public static TextureRegion bg02_Rg;
	public static TextureRegion bg03_Rg;
	public static TextureRegion bg04_Rg;
	public static TextureRegion bg05_Rg;
	public static TextureRegion bg06_Rg;
	public static TextureRegion bg07_Rg;
	public static TextureRegion bg08_Rg;
	public static TextureRegion bg09_Rg;
	public static TextureRegion bg10_Rg;
	public static TextureRegion bg11_Rg;
	public static TextureRegion back_Rg;
	public static TextureRegion backS_Rg;
	public static TextureRegion btn_num1_Rg;
	public static TextureRegion btn_num2_Rg;
	public static TextureRegion btn_waku_big;
	public static TextureRegion btn_hukidasi;
	public static TextureRegion kurukuru_Rg;
	public static TextureRegion kurukuruBig_Rg;
	public static TextureRegion lock_Rg;
	public static TextureRegion check_Rg;
	public static TextureRegion next_Rg;
	public static TextureRegion arrowR_Rg;
	public static TextureRegion ship_Rg;
	public static TextureRegion ribbon_Rg;
	public static TextureRegion gem_Rg;
	public static TextureRegion bonus_Rg;
	public static TextureRegion ad_Rg;
	public static TextureRegion notification_Rg;
	public static TextureRegion barrier_Rg;
	public static TextureRegion damage_Rg;
	public static TextureRegion trophy_Rg;
	public static TextureRegion icon_Rg;
	public static TextureRegion logo_Rg;
	public static TextureRegion star_Rg;
	public static TextureRegion movie_Rg;

	/**
	 * Bitmap font cut from the same texture; its glyph substitution and widths are defined inline
	 * in load().
	 */
	public static Font font;

	/**
	 * Builds every asset in this class. The texture must come first, because every constructor
	 * below takes cmn_Tx as its first argument.
	 */
	public static void load() {

		cmn_Tx = new Texture(Info.activity, FILE_NAME_CMN);
		// Anonymous Font subclass overriding two hooks: replaceGlyph swaps one character and
		// getGlyphsW gives a per-character width factor.
		font = new Font(cmn_Tx, 0, 860, 16, 2, 62, 80, ' ', 2) {
			@Override
			protected int replaceGlyph(int glyph) {
				if (glyph == 'v') {
					return '"';
				}
				return glyph;
			}

			@Override
			protected float getGlyphsW(int glyph) {
				float w = 1.0f;
				switch (glyph) {
				case ':':
					w = 0.6f;
					break;

				case ' ':
					w = 0.4f;
					break;

				case '(':
				case ')':
					w = 0.8f;
					break;

				case '-':
				case '.':
				case '/':
				case ',':
					w = 0.6f;
					break;
				}
				return w;
			}
		};

		// Region values in this method sit on a grid with a step of 82 (0, 82, 164, 246, ...).
		// Extents of 80, 162, 244 or 326 equal n×82−2, leaving a gap of 2 before the next cell.
		// For example, btn_waku_sml2 starts at 574 = 7×82 with an extent of 244 = 3×82−2.
		btn_waku_sml1 = new TextureRegion(cmn_Tx, 328, 164, 162, 80);
		btn_waku_sml2 = new TextureRegion(cmn_Tx, 574, 246, 244, 80);
		btn_waku_sml3 = new TextureRegion(cmn_Tx, 0, 328, 326, 80);
		btn_batu = new TextureRegion(cmn_Tx, 656, 574, 80, 80);

		btn_waku_big = new TextureRegion(cmn_Tx, 0, 164, 162, 162);

		back_Rg = new TextureRegion(cmn_Tx, 820, 164, 80, 162);
		backS_Rg = new TextureRegion(cmn_Tx, 984, 0, 38, 80);
		btn_num1_Rg = new TextureRegion(cmn_Tx, 902, 164, 120, 80);
		btn_num2_Rg = new TextureRegion(cmn_Tx, 902, 246, 120, 80);
		btn_hukidasi = new TextureRegion(cmn_Tx, 164, 164, 162, 162);

		help_Rg = new TextureRegion(cmn_Tx, 0, 0, 80, 80);
		info_Rg = new TextureRegion(cmn_Tx, 82, 0, 80, 80);
		options_Rg = new TextureRegion(cmn_Tx, 164, 0, 80, 80);
		share_Rg = new TextureRegion(cmn_Tx, 246, 0, 80, 80);
		leaderboards_Rg = new TextureRegion(cmn_Tx, 328, 0, 80, 80);
		achievements_Rg = new TextureRegion(cmn_Tx, 410, 0, 80, 80);
		bgm_Rg = new TextureRegion(cmn_Tx, 492, 0, 80, 80);
		se_Rg = new TextureRegion(cmn_Tx, 574, 0, 80, 80);
		reset_Rg = new TextureRegion(cmn_Tx, 656, 0, 80, 80);
		retry_Rg = new TextureRegion(cmn_Tx, 738, 0, 80, 80);
		close_Rg = new TextureRegion(cmn_Tx, 820, 0, 80, 80);
		off_Rg = new TextureRegion(cmn_Tx, 902, 0, 80, 80);
		play_Rg = new TextureRegion(cmn_Tx, 0, 82, 80, 80);
		rate_Rg = new TextureRegion(cmn_Tx, 82, 82, 80, 80);
		hizagames_Rg = new TextureRegion(cmn_Tx, 164, 82, 80, 80);
		exit_Rg = new TextureRegion(cmn_Tx, 246, 82, 80, 80);
		movie_Rg = new TextureRegion(cmn_Tx, 656, 410, 80, 80);
		star_Rg = new TextureRegion(cmn_Tx, 656, 492, 80, 80);
		ad_Rg = new TextureRegion(cmn_Tx, 902, 738, 80, 80);
		notification_Rg = new TextureRegion(cmn_Tx, 902, 246, 80, 80);

		// The mask and the eleven bg regions form one row at second value 822. Each has last two
		// values 76 and 34 and steps by 82 from 2, so bg11_Rg starts at 2+11×82 = 904.
		mask_Rg = new TextureRegion(cmn_Tx, 2, 822, 76, 34);
		bg01_Rg = new TextureRegion(cmn_Tx, 84, 822, 76, 34);
		bg02_Rg = new TextureRegion(cmn_Tx, 166, 822, 76, 34);
		bg03_Rg = new TextureRegion(cmn_Tx, 248, 822, 76, 34);
		bg04_Rg = new TextureRegion(cmn_Tx, 330, 822, 76, 34);
		bg05_Rg = new TextureRegion(cmn_Tx, 412, 822, 76, 34);
		bg06_Rg = new TextureRegion(cmn_Tx, 494, 822, 76, 34);
		bg07_Rg = new TextureRegion(cmn_Tx, 576, 822, 76, 34);
		bg08_Rg = new TextureRegion(cmn_Tx, 658, 822, 76, 34);
		bg09_Rg = new TextureRegion(cmn_Tx, 740, 822, 76, 34);
		bg10_Rg = new TextureRegion(cmn_Tx, 822, 822, 76, 34);
		bg11_Rg = new TextureRegion(cmn_Tx, 904, 822, 76, 34);

		kurukuru_Rg = new TextureRegion(cmn_Tx, 410, 82, 80, 80);

		kurukuruBig_Rg = new TextureRegion(cmn_Tx, 738, 328, 162, 162);

		lock_Rg = new TextureRegion(cmn_Tx, 328, 82, 80, 80);
		check_Rg = new TextureRegion(cmn_Tx, 902, 328, 120, 80);
		next_Rg = new TextureRegion(cmn_Tx, 492, 82, 80, 80);

		arrowR_Rg = new TextureRegion(cmn_Tx, 902, 164, 80, 80);

		ship_Rg = new TextureRegion(cmn_Tx, 902, 410, 120, 80);
		ribbon_Rg = new TextureRegion(cmn_Tx, 492, 164, 326, 80);

		gem_Rg = new TextureRegion(cmn_Tx, 902, 656, 80, 80);

		bonus_Rg = new TextureRegion(cmn_Tx, 574, 410, 80, 80);
		barrier_Rg = new TextureRegion(cmn_Tx, 246, 574, 80, 80);
		damage_Rg = new TextureRegion(cmn_Tx, 328, 246, 244, 244);
		trophy_Rg = new TextureRegion(cmn_Tx, 328, 492, 326, 162);
		icon_Rg = new TextureRegion(cmn_Tx, 656, 82, 80, 80);
		logo_Rg = new TextureRegion(cmn_Tx, 738, 82, 244, 80);

		fire_Rg = new TextureRegion(cmn_Tx, 574, 82, 80, 80);

		// Enemy animations: each pairs two regions that differ only in their second value, 410 and
		// 492, and all pass the same first argument, 0.5f.
		invaderA_Anim = new Animation(0.5f, new TextureRegion[] { new TextureRegion(cmn_Tx, 0, 410, 80, 80),
				new TextureRegion(cmn_Tx, 0, 492, 80, 80) });

		invaderB_Anim = new Animation(0.5f, new TextureRegion[] { new TextureRegion(cmn_Tx, 82, 410, 80, 80),
				new TextureRegion(cmn_Tx, 82, 492, 80, 80) });

		invaderC_Anim = new Animation(0.5f, new TextureRegion[] { new TextureRegion(cmn_Tx, 164, 410, 80, 80),
				new TextureRegion(cmn_Tx, 164, 492, 80, 80) });

		invaderD_Anim = new Animation(0.5f, new TextureRegion[] { new TextureRegion(cmn_Tx, 246, 410, 80, 80),
				new TextureRegion(cmn_Tx, 246, 492, 80, 80) });

		// invaderE and invaderF use larger 121-sized frames that step by 123 (0 to 123, 574 to
		// 697), off the 82 grid used elsewhere.
		invaderE_Anim = new Animation(0.5f, new TextureRegion[] { new TextureRegion(cmn_Tx, 0, 574, 121, 121),
				new TextureRegion(cmn_Tx, 0, 697, 121, 121) });

		invaderF_Anim = new Animation(0.5f, new TextureRegion[] { new TextureRegion(cmn_Tx, 123, 574, 121, 121),
				new TextureRegion(cmn_Tx, 123, 697, 121, 121) });

		ufoA_Rg = new TextureRegion(cmn_Tx, 574, 328, 162, 80);

		ufoB_Rg = new TextureRegion(cmn_Tx, 738, 492, 284, 162);

		// Both explosion animations have eight frames in two rows of four: second value 656 for
		// the first four and 738 for the last four, with first values stepping by 82. They pass
		// 0.125f where the enemy animations pass 0.5f.
		explosionA_Anim = new Animation(0.125f, new TextureRegion[] { new TextureRegion(cmn_Tx, 246, 656, 80, 80),
				new TextureRegion(cmn_Tx, 328, 656, 80, 80), new TextureRegion(cmn_Tx, 410, 656, 80, 80),
				new TextureRegion(cmn_Tx, 492, 656, 80, 80), new TextureRegion(cmn_Tx, 246, 738, 80, 80),
				new TextureRegion(cmn_Tx, 328, 738, 80, 80), new TextureRegion(cmn_Tx, 410, 738, 80, 80),
				new TextureRegion(cmn_Tx, 492, 738, 80, 80) });

		// explosionB repeats explosionA's layout shifted by 328 (4×82) in the first value, from
		// 246 to 574.
		explosionB_Anim = new Animation(0.125f, new TextureRegion[] { new TextureRegion(cmn_Tx, 574, 656, 80, 80),
				new TextureRegion(cmn_Tx, 656, 656, 80, 80), new TextureRegion(cmn_Tx, 738, 656, 80, 80),
				new TextureRegion(cmn_Tx, 820, 656, 80, 80), new TextureRegion(cmn_Tx, 574, 738, 80, 80),
				new TextureRegion(cmn_Tx, 656, 738, 80, 80), new TextureRegion(cmn_Tx, 738, 738, 80, 80),
				new TextureRegion(cmn_Tx, 820, 738, 80, 80) });
	}
}
