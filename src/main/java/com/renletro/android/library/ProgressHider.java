/*
 * Runnable that hides the activity's indeterminate progress indicator; hideProgress posts it to
 * the activity's handler.
 */
package com.renletro.android.library;

final class ProgressHider implements Runnable {
	final LicenseActivity activity;

	ProgressHider (LicenseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run ()
	{
		activity.setProgressBarIndeterminateVisibility(false);
	}
}
