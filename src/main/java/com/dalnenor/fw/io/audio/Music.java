/*
 * Wraps one MediaPlayer, prepared synchronously from an asset descriptor. play and pause check
 * isPlaying first, so repeated calls do nothing extra. After dispose releases the player, no other
 * method may be called.
 */
package com.dalnenor.fw.io.audio;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/** BGM（MediaPlayer） */
public class Music {
	private final MediaPlayer mediaPlayer;

	Music(AssetFileDescriptor assetDescriptor) throws IOException {
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
				assetDescriptor.getStartOffset(), assetDescriptor.getLength());
		// setDataSource has taken what it needs, so the descriptor can be closed before prepare.
		assetDescriptor.close();
		mediaPlayer.prepare();
	}

	public void play() {
		if (!mediaPlayer.isPlaying()) mediaPlayer.start();
	}

	public void pause() {
		if (mediaPlayer.isPlaying()) mediaPlayer.pause();
	}

	public void setLooping(boolean isLooping) {
		mediaPlayer.setLooping(isLooping);
	}

	public void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}

	public void dispose() {
		if (mediaPlayer.isPlaying()) mediaPlayer.stop();
		mediaPlayer.release();
	}
}
