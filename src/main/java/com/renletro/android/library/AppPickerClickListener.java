/*
 * Handles a tap on an app picker row: reports the row's title and package name to the picker's
 * listener if one is set, then stops the loader, dismisses the dialog and clears isShowing.
 */
package com.renletro.android.library;

import android.content.DialogInterface;

final class AppPickerClickListener implements DialogInterface.OnClickListener {
    final ClickEventDialog picker;

	AppPickerClickListener(ClickEventDialog dialog) {
        picker = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {                
		AppItem ri = (AppItem)picker.adapter.getItem(which);

		if (picker.listener != null)
		{
	        // dispatch event
	        picker.listener.onSelected(ri.title, ri.packageName);		    
		}		    
		             
        picker.loadTask.cancel(true);
		dialog.dismiss();
		picker.isShowing = false;
	}
}
