/*
 * Timer task that, on each run, posts a RefreshRunnable to the activity's UI thread, because the
 * timer thread must not touch views.
 */
package com.brilara.android.bigben_library;

import java.util.TimerTask;

final class RefreshTask extends TimerTask {
	final Clock1Activity activity;
	RefreshTask(Clock1Activity activity) {
		this.activity = activity;
		
	}
	
	@Override
	public final void run() {
		activity.runOnUiThread(new RefreshRunnable(this));
	}
}
