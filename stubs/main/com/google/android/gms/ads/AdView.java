/*
 * Stand-in for the ads library's banner view (an ad service is not rebuilt here). It is a plain
 * text view that shows a label once a request is "loaded"; it fetches nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	private String adUnitId;
	private boolean paused;

	public AdView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.LTGRAY);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize size) {
		// Only the height is used, as a minimum in pixels; the library's banner applies both width
		// and height in dp.
		setMinHeight(size.height);
	}

	/** Loads the request: shows the ad placeholder. */
	public void loadAd(AdRequest request) {
		setText("Advertisement (" + adUnitId + ")");
	}

	public void destroy() {
		setText("");
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}
}
