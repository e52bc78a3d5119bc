/*
 * Dialog key listener that consumes every key event and does nothing, so key presses never reach
 * the dialog's own handling.
 */
package com.renletro.android.library;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class IgnoreKeyListener implements DialogInterface.OnKeyListener {
	final LicenseActivity activity;

	IgnoreKeyListener (LicenseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onKey (DialogInterface dialog, int keyCode, KeyEvent event)
	{
		return true;
	}
}
