/*
 * Reuses ReviewClickListener's click handling unchanged; the constructor only passes the activity
 * up.
 */
package com.renletro.android.library;

/**
 * The buy button of dialog 1: opens this package's store page.
 */
final class BuyClickListener extends ReviewClickListener {
	BuyClickListener (LicenseActivity activity) {
		super(activity);
	}
}
