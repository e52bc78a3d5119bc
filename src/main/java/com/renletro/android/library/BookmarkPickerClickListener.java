/*
 * Reports the tapped bookmark's title and url to the picker's ResultCallback when one is set. It
 * then stops the loader, dismisses the dialog and releases busy so the next show call goes ahead.
 */
package com.renletro.android.library;

import android.content.DialogInterface;

final class BookmarkPickerClickListener implements DialogInterface.OnClickListener {
    final BookmarkPickerDialog picker;

    BookmarkPickerClickListener(BookmarkPickerDialog pickerDialog) {
        picker = pickerDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {                
        BookmarkItem item = (BookmarkItem)picker.adapter.getItem(which);

        if (picker.listener != null)
        {
            picker.listener.onSelected(item.title, item.url);           
        }               
                     
        picker.loader.cancel(true);
        dialog.dismiss();
        picker.releaseBusy();
    }
}
