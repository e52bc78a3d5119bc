/*
 * Forwards a bookmark chosen in the nested bookmark picker to the ItemPickerDialog's
 * SelectionListener, with the url as key, then stops that dialog's loader, dismisses it and clears
 * busy.
 */
package com.renletro.android.library;

final class BookmarksForwarder implements ResultCallback {
    final ItemPickerClickListener picker;
    
    BookmarksForwarder(ItemPickerClickListener p) {
        picker = p;
    }

    @Override
    public final void onSelected(String title, String url)
    {
        if (picker.picker.listener != null)
        {
            picker.picker.listener.onSelected(title, url);            
        }
        
        picker.picker.loader.cancel(true);
        picker.picker.dialog.dismiss();
        picker.picker.busy = false;        
    }
}
