/*
 * When the app picker dialog is cancelled, stops its loader and lets cancel(true) interrupt the
 * thread, then dismisses the dialog and clears picker.isShowing.
 */
package com.renletro.android.library;

import android.content.DialogInterface;

final class AppPickerCancelListener implements DialogInterface.OnCancelListener {                
    final ClickEventDialog picker;

    AppPickerCancelListener(ClickEventDialog pickerDialog) {
        picker = pickerDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialog)
    {
        picker.loadTask.cancel(true);
    
        picker.dialog.dismiss();                
        picker.isShowing = false;
    }
}
