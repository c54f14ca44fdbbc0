/*
 * Stand-in for the Google Mobile Ads banner sizes, which no registry serves.
 */
package com.google.android.gms.ads;

public final class AdSize {
	/** A banner as wide as the screen. */
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
