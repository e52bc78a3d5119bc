/*
 * Button click listener whose onClick does nothing, so the dialog's standard button behaviour is
 * the only effect.
 */
package com.renletro.android.library;

import android.content.DialogInterface;

final class NoOpClickListener2 implements DialogInterface.OnClickListener {
	final LicenseActivity activity;

	NoOpClickListener2 (LicenseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick (DialogInterface dialog, int which) {
	}
}
