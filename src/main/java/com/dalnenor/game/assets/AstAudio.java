/*
 * Static store for the current background music and the sound effects, all created through the
 * audio service of Info.activity, so load must run after that activity is available. load starts
 * the looping opening track and loads every effect. selectMusic swaps tracks, and playMusic,
 * pauseMusic and playSound check the settings flags before acting.
 */
package com.dalnenor.game.assets;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.io.audio.Music;
import com.dalnenor.fw.io.audio.Sound;
import com.dalnenor.game.main.Settings;

import java.io.File;

public class AstAudio {
    // --------------------------------------------------
    // メンバ変数群
    // --------------------------------------------------
    // BGM関係
    public static final String AUDIO_DIR = "audio" + File.separator;
    public static final String FILE_NAME_BGM_GAME			= 	AUDIO_DIR + "music2.mp3";
    public static final String FILE_NAME_BGM_GAME2			= 	AUDIO_DIR + "music3.mp3";
    public static final String FILE_NAME_BGM_OPENING		= 	AUDIO_DIR + "music.mp3";
    public static final String FILE_NAME_BGM_CONTINUE		= 	AUDIO_DIR + "continue.mp3";
    public static final String FILE_NAME_BGM_CLEAR			=	AUDIO_DIR + "clear.mp3";
    public static final String FILE_NAME_BGM_GAMEOVER		=	AUDIO_DIR + "over.mp3";
    /**
     * Only one track is held at a time; selectMusic disposes the previous track before creating
     * the next.
     */
    public static Music music;

    // SE関係
    public static Sound clickSound;		// たっち
    public static Sound okSound;		// ぼたん
    public static Sound missSound;		// みすー
    public static Sound damageSound;	// だめーじ
    public static Sound numInputSound;	// ばんごー入力
    public static Sound cancelSound;	// きゃんせる
    public static Sound damage2Sound;
    public static Sound downSound;
    public static Sound down2Sound;
    public static Sound gemSound;

    public static void load() {
        // The opening track is created even when BGM is off, so playMusic can start it later.
        selectMusic(FILE_NAME_BGM_OPENING, true);

        clickSound = Info.activity.getAudio().newSound(AUDIO_DIR + "click.ogg");
        okSound = Info.activity.getAudio().newSound(AUDIO_DIR + "ok.ogg");
        missSound = Info.activity.getAudio().newSound(AUDIO_DIR + "miss.ogg");
        damageSound = Info.activity.getAudio().newSound(AUDIO_DIR + "damage.ogg");
        numInputSound = Info.activity.getAudio().newSound(AUDIO_DIR + "numInput.ogg");
        cancelSound = Info.activity.getAudio().newSound(AUDIO_DIR + "cancel.ogg");
        damage2Sound = Info.activity.getAudio().newSound(AUDIO_DIR + "damage2.ogg");
        downSound = Info.activity.getAudio().newSound(AUDIO_DIR + "down.ogg");
        down2Sound = Info.activity.getAudio().newSound(AUDIO_DIR + "down2.ogg");
        gemSound = Info.activity.getAudio().newSound(AUDIO_DIR + "gem.ogg");
    }


    // --------------------------------------------------
    // BGM関係
    // --------------------------------------------------
    public static void selectMusic(String fileName, boolean isLooping) {
        // 再生中のものがあれば解放
        if(music != null) music.dispose();
        // The track is created and configured whether or not BGM is enabled; only play depends on
        // the setting.
        music = Info.activity.getAudio().newMusic(fileName);
        music.setLooping(isLooping);
        music.setVolume(1f);
        if(Settings.bgmEnabled) music.play();
    }

    public static void playMusic() {
        // The null check covers calls made before any track has been selected.
        if(Settings.bgmEnabled && music != null) music.play();
    }

    public static void pauseMusic() {
        // Pausing is skipped while BGM is disabled, which leaves the track in whatever state it
        // was in.
        if(Settings.bgmEnabled && music != null) music.pause();
    }


    // --------------------------------------------------
    // SE関係
    // --------------------------------------------------
    public static void playSound(Sound s) {
        // The sound fields stay null until load has run, so effects must be loaded before they are
        // played here.
        if(Settings.seEnabled) s.play(1f);
    }
}
