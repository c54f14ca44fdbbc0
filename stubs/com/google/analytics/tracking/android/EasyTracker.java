/*
 * Stand-in for Google Analytics v3's EasyTracker, which no registry serves: it sends nothing and
 * only keeps the activity that is being tracked.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class EasyTracker {
	private static EasyTracker instance;

	/** The activity between activityStart and activityStop, else null. */
	public Activity activity;

	public static EasyTracker getInstance(Context context) {
		if (instance == null) instance = new EasyTracker();
		return instance;
	}

	public void activityStart(Activity activity) {
		this.activity = activity;
	}

	public void activityStop(Activity activity) {
		this.activity = null;
	}
}
