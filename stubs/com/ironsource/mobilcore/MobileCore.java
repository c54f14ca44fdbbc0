/*
 * Stand-in for ironSource's MobileCore offer-wall SDK, which no registry serves: it shows no ads
 * and only keeps the activity it was started with and how many interstitials were asked for.
 */
package com.ironsource.mobilcore;

import android.app.Activity;

public class MobileCore {
	public enum LOG_TYPE { DEBUG }

	public enum AD_UNITS { INTERSTITIAL }

	public static Activity activity;
	public static int interstitialsShown;

	public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS adUnit) {
		MobileCore.activity = activity;
	}

	public static void showInterstitial(Activity activity, Object callback) {
		interstitialsShown++;
	}
}
