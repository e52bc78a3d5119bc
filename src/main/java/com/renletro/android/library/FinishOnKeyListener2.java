/*
 * Dialog key listener that finishes the owning LicenseActivity on any key event and reports the
 * event as consumed.
 */
package com.renletro.android.library;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class FinishOnKeyListener2 implements DialogInterface.OnKeyListener {
	final LicenseActivity activity;

	FinishOnKeyListener2 (LicenseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onKey (DialogInterface dialog, int keyCode, KeyEvent event)
	{
		activity.finish();
		return true;
	}
}
