/*
 * Plays one sound from a shared SoundPool at the given volume on both sides, once, at normal
 * speed.
 */
package com.dalnenor.fw.io.audio;

import android.media.SoundPool;

/** 効果音 */
public class Sound {
	private final SoundPool soundPool;
	private final int soundId;

	Sound(SoundPool soundPool, int soundId) {
		this.soundPool = soundPool;
		this.soundId = soundId;
	}

	public void play(float volume) {
		soundPool.play(soundId, volume, volume, 0, 0, 1);
	}
}
