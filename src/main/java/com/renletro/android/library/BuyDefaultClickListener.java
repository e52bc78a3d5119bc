/*
 * Same as BuyClickListener: a final subclass of ReviewClickListener whose constructor only
 * forwards the activity.
 */
package com.renletro.android.library;

/**
 * The buy button of the unlicensed dialog: opens this package's store page.
 */
final class BuyDefaultClickListener extends ReviewClickListener {
	BuyDefaultClickListener (LicenseActivity activity) {
		super(activity);
	}
}
