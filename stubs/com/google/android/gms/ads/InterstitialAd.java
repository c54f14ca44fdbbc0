/*
 * Stand-in for the Google Mobile Ads interstitial, which no registry serves: loadAd marks it
 * loaded at once and show uses it up. It fetches and shows no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** An interstitial shows once; a new one has to be loaded for the next. */
	public void show() {
		loaded = false;
	}
}
