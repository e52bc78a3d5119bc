/*
 * Stand-in for the ads library's banner size (an ad service is not rebuilt here).
 */
package com.google.android.gms.ads;

public final class AdSize {
	/** The banner size the app asks for. */
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width;
	final int height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
