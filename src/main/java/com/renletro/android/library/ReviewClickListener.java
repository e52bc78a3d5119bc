/*
 * Dialog click listener that builds an ACTION_VIEW intent for the store details URL from the
 * activity's package name and starts it. Subclasses get the final onClick unchanged.
 */
package com.renletro.android.library;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this package's page in the store, the page the options menu's review item opens.
 */
class ReviewClickListener implements DialogInterface.OnClickListener {
	final LicenseActivity activity;

	ReviewClickListener (LicenseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick (DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
			Uri.parse("http://market.android.com/details?id=" + activity.getPackageName())));
	}
}
