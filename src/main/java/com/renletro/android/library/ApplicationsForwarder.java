/*
 * Passes an app chosen in the nested app picker on to the ItemPickerDialog's SelectionListener,
 * with the package name as key, then stops that dialog's loader, dismisses it and clears its busy
 * flag.
 */
package com.renletro.android.library;

final class ApplicationsForwarder implements ResultListener {
    final ItemPickerClickListener picker;
    
    ApplicationsForwarder(ItemPickerClickListener p) {
        picker = p;
    }

    @Override
    public final void onSelected(String title, String packageName)
    {
        if (picker.picker.listener != null)
        {
            picker.picker.listener.onSelected(title, packageName);            
        }
        
        picker.picker.loader.cancel(true);
        picker.picker.dialog.dismiss();
        picker.picker.busy = false;
    }
}
