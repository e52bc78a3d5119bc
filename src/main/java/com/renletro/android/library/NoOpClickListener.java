/*
 * A dialog click listener whose onClick does nothing, so a button using it runs no code of its own
 * and leaves any dismissal to the dialog.
 */
package com.renletro.android.library;

import android.content.DialogInterface;

/*package*/ final class NoOpClickListener implements DialogInterface.OnClickListener {
	final LicenseActivity activity;
	/*package*/ NoOpClickListener(LicenseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
	}
}
