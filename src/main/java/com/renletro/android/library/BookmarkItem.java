/*
 * Holds one bookmark row; toString gives title, which the adapter displays and BookmarkLoader
 * sorts by, and url is what a click reports.
 */
package com.renletro.android.library;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

final class BookmarkItem {
    final BookmarkPickerDialog picker;

    public BookmarkItem(BookmarkPickerDialog p, String t, String u, Drawable i,
            Rect r) {
        picker = p;
        title = "";
        icon = null;
        url = "";
        
        title = t;
        icon = i;
        
        // Sized to r so that setCompoundDrawables can draw it.
        if (icon != null)
            icon.setBounds(r);
        
        url = u;
    }

    String title;
    Drawable icon;
    String url;
    
    @Override
    public final String toString() {
        return title;
    }
}
