/*
 * Holds one app picker row; toString returns title, the text ArrayAdapter shows and AppLoader
 * sorts by.
 */
package com.renletro.android.library;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

final class AppItem {
    final ClickEventDialog picker;

    public AppItem(ClickEventDialog p, String t, String k, Drawable i,
            Rect r) {
        picker = p;
        title = "";
        icon = null;
        packageName = "";
        
        title = t;
        icon = i;
        // setCompoundDrawables draws with a drawable's existing bounds, so each icon is sized to r
        // here; a null icon is skipped.
        if (icon != null)
            icon.setBounds(r);
        packageName = k;
    }

    String title;
    Drawable icon;
    String packageName;
    
    @Override
    public final String toString() {
        return title;
    }
}
