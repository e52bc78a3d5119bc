/*
 * When the bookmark dialog is cancelled, stops its loader, dismisses the dialog and releases the
 * static busy flag so that show works again.
 */
package com.renletro.android.library;

import android.content.DialogInterface;

final class BookmarkPickerCancelListener implements DialogInterface.OnCancelListener {                
    final BookmarkPickerDialog picker;

    BookmarkPickerCancelListener(BookmarkPickerDialog pickerDialog) {
        picker = pickerDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialog)
    {
        picker.loader.cancel(true);
        picker.dialog.dismiss();                
        picker.releaseBusy();
    }
}
