// Stand-in for Google Mobile Ads' InterstitialAd: a load succeeds at once; a shown ad is no
// longer loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private boolean isLoaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		isLoaded = true;
	}

	public boolean isLoaded() {
		return isLoaded;
	}

	public boolean isLoading() {
		return false;
	}

	public void show() {
		isLoaded = false;
	}
}
