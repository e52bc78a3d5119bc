/*
 * A dialog key listener that finishes the LicenseActivity on any key event and returns true to
 * mark the event as consumed.
 */
package com.renletro.android.library;

import android.content.DialogInterface;
import android.view.KeyEvent;

/*package*/ final class FinishOnKeyListener implements DialogInterface.OnKeyListener {
	final LicenseActivity activity;
	/*package*/ FinishOnKeyListener(LicenseActivity activity) {
		this.activity = activity;
	}
	@Override
	public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
		// No key code or action is checked, so every key event reaching the dialog closes the
		// activity.
		this.activity.finish();
		return true;
	}
}
