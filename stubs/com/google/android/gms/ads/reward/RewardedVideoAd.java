// Stand-in for Google Mobile Ads' RewardedVideoAd: a load reports loaded at once; a shown ad
// reports opened, started, completed, rewarded and closed to its listener, in that order.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
	private RewardedVideoAdListener listener;
	private boolean isLoaded;

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public void loadAd(String adUnitId, AdRequest request) {
		isLoaded = true;
		listener.onRewardedVideoAdLoaded();
	}

	public boolean isLoaded() {
		return isLoaded;
	}

	public void show() {
		isLoaded = false;
		listener.onRewardedVideoAdOpened();
		listener.onRewardedVideoStarted();
		listener.onRewardedVideoCompleted();
		listener.onRewarded(new RewardItem("reward", 1));
		listener.onRewardedVideoAdClosed();
	}

	public void pause(Context context) {
	}

	public void resume(Context context) {
	}

	public void destroy(Context context) {
	}
}
