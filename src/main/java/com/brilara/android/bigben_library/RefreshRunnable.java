/*
 * Makes one refreshViews call on the task's activity; RefreshTask posts it to the UI thread.
 */
package com.brilara.android.bigben_library;

final class RefreshRunnable implements Runnable {
	final RefreshTask task;
	
	RefreshRunnable(RefreshTask task) {
		this.task = task;
	}
	
	@Override
	public final void run() {
		task.activity.refreshViews();
	}
}
