/*
 * One item picker row: title is shown and sorted on, and key is what a click reports or checks
 * against the Applications and Bookmarks marker keys.
 */
package com.renletro.android.library;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class PickerItem {
    final ItemPickerDialog picker;

    public PickerItem(ItemPickerDialog p, String t, String k, Drawable i,
            Rect r) {
        picker = p;
        title = "";
        icon = null;
        key = "";
        
        title = t;
        icon = i;
        if (icon != null)
            icon.setBounds(r);
        key = k;
    }

    String title;
    Drawable icon;
    String key;
    
    @Override
    public final String toString() {
        return title;
    }
}
