package com.dalnenor.fw.gl.region;

/** コマ送りアニメーション */
public class Animation {
	final TextureRegion[] keyFrames;
	final float frameDuration;

	public Animation(float frameDuration, TextureRegion[] keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}

	/**
	 * mode 0 loops; mode 1 plays once and then holds the last frame. A negative time shows the
	 * first frame.
	 */
	public TextureRegion getKeyFrame(float stateTime, int mode) {
		int frameNumber = Math.max(0, (int)(stateTime / frameDuration));
		if (mode == 1) {
			frameNumber = Math.min(keyFrames.length - 1, frameNumber);
		} else {
			frameNumber = frameNumber % keyFrames.length;
		}
		return keyFrames[frameNumber];
	}
}
