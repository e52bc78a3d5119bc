/*
 * When the item picker is cancelled, stops its loader, dismisses the dialog and clears the static
 * busy flag so the next show call opens it.
 */
package com.renletro.android.library;

import android.content.DialogInterface;

final class ItemPickerCancelListener implements DialogInterface.OnCancelListener {                
    final ItemPickerDialog picker;

    ItemPickerCancelListener(ItemPickerDialog pickerDialog) {
        picker = pickerDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialog)
    {
        picker.loader.cancel(true);
        picker.dialog.dismiss();                
        picker.busy = false;
    }
}
