/*
 * Builds the game's localized text textures from Android string resources, keeps each one in a
 * private list, and uses that list to rebuild or free them all at once. Every addList overload
 * ends in the same method, which builds a single- or two-line TextureString, appends it to the
 * list and returns it for the static field it is assigned to. load() creates the fixed UI strings,
 * load_helpTS() and remove_helpTS() add and drop the help texts as a pair, and reload() and
 * dispose() walk the whole list. getString fills "[]" placeholders in a resource string without
 * making a texture.
 */
package com.dalnenor.game.assets;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.gl.region.TextureString;
import com.dalnenor.fw.gl.region.TextureStringTwoline;
import com.dalnenor.pj014.R;

import java.util.ArrayList;

public class AstLang {

	public static TextureString app_name_Ts;
	public static TextureString lang_help_Ts;
	public static TextureString lang_credits_Ts;
	public static TextureString lang_settings_Ts;
	public static TextureString lang_hiza_games_Ts;
	public static TextureString lang_share_Ts;
	public static TextureString lang_leaderboards_Ts;
	public static TextureString lang_achievements_Ts;
	public static TextureString lang_reset_Ts;
	public static TextureString lang_music_Ts;
	public static TextureString lang_sound_Ts;
	public static TextureString lang_resume_Ts;
	public static TextureString lang_quit_Ts;
	public static TextureString lang_retry_Ts;
	public static TextureString lang_completed_Ts;
	public static TextureString lang_gameover_Ts;
	public static TextureString lang_pause_Ts;
	public static TextureString lang_continue_Ts;
	public static TextureString lang_close_Ts;
	public static TextureString lang_play_Ts;
	public static TextureString lang_next_Ts;
	public static TextureString lang_format_Ts;
	public static TextureString lang_yes_Ts;
	public static TextureString lang_no_Ts;
	public static TextureString lang_congratulations_Ts;
	public static TextureString lang_get_gem_Ts;
	public static TextureString lang_score_Ts;
	public static TextureString lang_level_Ts;
	/**
	 * Cached width of lang_level_Ts, measured once in load() right after that texture is built.
	 */
	public static float width_level;
	public static TextureString lang_time_bonus_Ts;
	public static TextureString lang_comp_bonus_Ts;
	public static TextureString lang_free_gift_Ts;
	public static TextureString lang_no_ad_Ts;
	public static TextureString lang_acquired_Ts;
	public static TextureString lang_notification_Ts;
	public static TextureString lang_review_Ts;
	public static TextureString lang_agree_Ts;

	/**
	 * load() does not build these help texts. The arrays stay null until load_helpTS() runs, and
	 * remove_helpTS() sets them back to null.
	 */
	public static TextureString[] help_Ts;
	public static TextureString[] hp_Ts;
	public static TextureString[] url_Ts;

	/**
	 * These four two-line strings exist only when Info.isScreenShot is true during load();
	 * otherwise they stay null.
	 */
	public static TextureString simple_008_Ts;

	public static TextureString detail_features_13_Ts;

	public static TextureString detail_features_03_Ts;

	public static TextureString detail_features_08_Ts;

	/**
	 * Each call both assigns the field and registers the texture in list, so reload() and
	 * dispose() reach every string created here.
	 */
	public static void load() {

		app_name_Ts = addList(R.string.app_name2, 45);
		lang_help_Ts = addList(R.string.lang_help, 45);
		lang_credits_Ts = addList(R.string.lang_credits, 45);
		lang_settings_Ts = addList(R.string.lang_settings, 45);
		lang_completed_Ts = addList(R.string.lang_completed, 40);
		lang_gameover_Ts = addList(R.string.lang_gameover, 40);
		lang_pause_Ts = addList(R.string.lang_pause, 40);
		lang_share_Ts = addList(R.string.lang_share, 35);
		lang_leaderboards_Ts = addList(R.string.lang_leaderboards, 35);
		lang_achievements_Ts = addList(R.string.lang_achievements, 35);
		lang_retry_Ts = addList(R.string.lang_retry, 35);
		lang_music_Ts = addList(R.string.lang_music, 35);
		lang_sound_Ts = addList(R.string.lang_sound, 35);
		lang_resume_Ts = addList(R.string.lang_resume, 35);
		lang_quit_Ts = addList(R.string.lang_quit, 35);
		lang_play_Ts = addList(R.string.lang_play, 35);
		lang_close_Ts = addList(R.string.lang_close, 35);
		lang_reset_Ts = addList(R.string.lang_reset, 35);
		lang_review_Ts = addList(R.string.lang_review, 35);
		lang_hiza_games_Ts = addList(R.string.lang_hiza_games, 35);
		lang_continue_Ts = addList(R.string.msg_continue, 40);
		lang_yes_Ts = addList(R.string.msg_yes, 35);
		lang_no_Ts = addList(R.string.msg_no, 35);
		lang_congratulations_Ts = addList(R.string.lang_congratulations, 40);
		lang_get_gem_Ts = addList(R.string.lang_get_gem, 40);
		lang_format_Ts = addList(R.string.lang_format, 35);
		lang_next_Ts = addList(R.string.lang_next2, 35);
		lang_free_gift_Ts = addList(R.string.lang_free_gift, 40);
		lang_score_Ts = addList(R.string.lang_score, 35);
		lang_level_Ts = addList(R.string.lang_level, 35);
		// Must come after lang_level_Ts is assigned on the line above, since it measures that
		// texture.
		width_level = lang_level_Ts.getWidth(3.1f, 0.6f);

		lang_time_bonus_Ts = addList(R.string.lang_time_bonus, 40);
		lang_comp_bonus_Ts = addList(R.string.lang_comp_bonus, 40);
		lang_no_ad_Ts = addList(R.string.lang_no_ad, 35);
		lang_acquired_Ts = addList(R.string.lang_acquired, 35);
		lang_notification_Ts = addList(R.string.lang_notification, 35);
		lang_agree_Ts = addList(R.string.lang_agree, 35);

		if (Info.isScreenShot) {
			simple_008_Ts = addList(R.string.simple_008, 40, true, 7.2f, 0.6f);
			detail_features_13_Ts = addList(R.string.detail_features_13, 40, true, 7.2f, 0.6f);
			detail_features_03_Ts = addList(R.string.detail_features_03, 40, true, 7.2f, 0.6f);
			detail_features_08_Ts = addList(R.string.detail_features_08, 40, true, 7.2f, 0.6f);
		}
	}

	/**
	 * Holds every TextureString created through addList, in creation order. reload() and dispose()
	 * act on exactly these entries, and removeList() takes one out. Static initializers run before
	 * any static method is invoked, so the list exists before load() uses it even though it is
	 * declared below.
	 */
	private static ArrayList<TextureString> list = new ArrayList<TextureString>();

	/**
	 * The single place where texts become textures. When twoline is true it builds a
	 * TextureStringTwoline, which also receives w and h; the single-line case ignores w and h. The
	 * result is tracked in list before it is returned.
	 */
	public static TextureString addList(String text, int size, boolean twoline, float w, float h) {

		TextureString ts;

		if (twoline) {
			ts = new TextureStringTwoline(Info.activity, text, size, w, h);
		} else {
			ts = new TextureString(Info.activity, text, size);
		}

		list.add(ts);

		return ts;
	}

	public static TextureString addList(String text, int size) {

		// Single-line shortcut; the zeros passed for w and h are never used on this path.
		return addList(text, size, false, 0, 0);
	}

	/**
	 * The resource-id forms look the text up through Info.resources before delegating, so the
	 * string matches the app's current resource configuration.
	 */
	public static TextureString addList(int id, int size, boolean twoline, float w, float h) {

		return addList(Info.resources.getString(id), size, twoline, w, h);
	}

	public static TextureString addList(int id, int size) {

		return addList(Info.resources.getString(id), size, false, 0, 0);
	}

	/**
	 * Null is ignored. Otherwise the first equal entry is removed from list and the texture is
	 * disposed, so reload() and dispose() no longer touch it.
	 */
	public static void removeList(TextureString ts) {

		if (ts != null) {
			list.remove(ts);
			ts.dispose();
		}
	}

	/**
	 * Replaces each "[]" in s, left to right, with the next colsList entry: "Lv [] / []" with
	 * {"3","10"} gives "Lv 3 / 10". Extra entries are ignored once no "[]" remains, too few
	 * entries leave the later "[]" in place, and a null list returns s unchanged. replaceFirst
	 * reads '$' and '\' in an entry as replacement syntax.
	 */
	public static String getString(String s, String[] colsList) {

		if (colsList != null) {
			for (int i = 0; i < colsList.length; i++) {
				if (s.lastIndexOf("[]") >= 0) {
					s = s.replaceFirst("\\[\\]", colsList[i]);
				} else {
					break;
				}
			}
		}
		return s;
	}

	public static String getString(int id, String[] colsList) {

		return getString(Info.resources.getString(id), colsList);
	}

	/**
	 * Rebuilds every tracked texture in place; two-line entries are cast so the call goes through
	 * TextureStringTwoline.
	 */
	public static void reload() {

		int size = list.size();
		for (int i = 0; i < size; i++) {
			if (list.get(i) instanceof TextureStringTwoline) {
				((TextureStringTwoline) list.get(i)).reload();
			} else {
				list.get(i).reload();
			}
		}
	}

	/**
	 * Frees every tracked texture and empties list. The public static fields are not cleared, so
	 * they still point at the disposed objects.
	 */
	public static void dispose() {

		int size = list.size();
		for (int i = 0; i < size; i++) {
			list.get(i).dispose();
		}
		list.clear();
	}

	/**
	 * Each call adds eleven new textures to list. Calling it again before remove_helpTS() replaces
	 * the array contents while the older textures stay tracked.
	 */
	public static void load_helpTS() {
		help_Ts = new TextureString[1];
		help_Ts[0] = addList(R.string.help_0003, 40, true, 6, 0.5f);
		hp_Ts = new TextureString[5];
		hp_Ts[0] = addList(R.string.hp_0001, 45);
		hp_Ts[1] = addList(R.string.hp_0002, 45);
		hp_Ts[2] = addList(R.string.hp_0003, 45);
		hp_Ts[3] = addList(R.string.hp_0006, 45);
		hp_Ts[4] = addList(R.string.hp_0009, 45);
		url_Ts = new TextureString[5];
		url_Ts[0] = addList(R.string.url_0001, 45);
		url_Ts[1] = addList(R.string.url_0002, 45);
		url_Ts[2] = addList(R.string.url_0003, 45);
		url_Ts[3] = addList(R.string.url_0006, 45);
		url_Ts[4] = addList(R.string.url_0009, 45);
	}

	/**
	 * Expects load_helpTS() to have run: if the arrays are null, the first index throws
	 * NullPointerException. Each entry is disposed and dropped from list before its array is set
	 * to null.
	 */
	public static void remove_helpTS() {
		removeList(help_Ts[0]);
		help_Ts = null;
		removeList(hp_Ts[0]);
		removeList(hp_Ts[1]);
		removeList(hp_Ts[2]);
		removeList(hp_Ts[3]);
		removeList(hp_Ts[4]);
		hp_Ts = null;
		removeList(url_Ts[0]);
		removeList(url_Ts[1]);
		removeList(url_Ts[2]);
		removeList(url_Ts[3]);
		removeList(url_Ts[4]);
		url_Ts = null;
	}
}
