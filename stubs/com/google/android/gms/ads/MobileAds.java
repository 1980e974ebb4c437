// Stand-in for Google Mobile Ads (com.google.android.gms.ads), an ad service that no registry
// here serves: nothing is fetched or shown from a network; every load succeeds at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

	public static void initialize(Context context, String applicationId) {
	}

	public static void setAppVolume(float volume) {
	}

	public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
		return new RewardedVideoAd();
	}
}
