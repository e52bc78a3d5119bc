/*
 * Wraps an AlertDialog that lists bookmarks; each show starts a fresh BookmarkLoader, and the
 * click and cancel listeners report the choice and release the busy flag.
 */
package com.renletro.android.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public final class BookmarkPickerDialog {

    // show flags
    static boolean loaded = false;
    /**
     * Static, so while it is set, show does nothing on any instance; releaseBusy clears it.
     */
    static boolean busy = false;    
    
    // dialog
    final AlertDialog dialog;

    ArrayAdapter adapter;

    ResultCallback listener;
    BookmarkLoader loader = new BookmarkLoader(this);

    /**
     * Static list shared by every instance's adapter; BookmarkPickerAdapter reads icons from it by
     * position.
     */
    static ArrayList items = new ArrayList();

    // constructor
    public BookmarkPickerDialog(Activity a, ResultCallback sl) {
        listener = sl;

        adapter = new BookmarkPickerAdapter(this, a, items, a);
        Drawable d = null;

        try {
            d = a.getPackageManager().getApplicationIcon(
                    a.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        AlertDialog.Builder b = new AlertDialog.Builder(a)
                .setTitle(a.getText(StringIds.appdialog_selectclickevent));

        // The app's own icon; if the lookup fails, d stays null.
        b.setIcon(d);
        b.setOnCancelListener(new BookmarkPickerCancelListener(this));
        b.setAdapter(adapter, new BookmarkPickerClickListener(this));

        dialog = b.create();
    }

    static final void releaseBusy() {
        busy = false;
    }
    
    public final void show(Activity a) {
        if (busy == false) {
            busy = true;
            
            dialog.show();
            
            adapter.clear();
            // A new task is made each time, since an AsyncTask can run only once.
            loader = new BookmarkLoader(this);
            loader.execute(new Activity[] { a });
        }
    }
}
