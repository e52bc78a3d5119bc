/*
 * Item picker built on an AlertDialog: the Applications and Bookmarks rows come first, then the
 * entries added with addEntry. The entry lists, the row list the adapter wraps, busy and loaded
 * are all static and shared by every instance. The constructor clears the entry lists, so addEntry
 * calls must come after constructing and before the first show.
 */
package com.renletro.android.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public final class ItemPickerDialog {

    // titles and values of the extra entries
    static ArrayList names = new ArrayList();
    /**
     * names and values are parallel lists; ItemPickerLoader reads both at index i, so each
     * addEntry adds to both.
     */
    static ArrayList values = new ArrayList();
    
    // show flags
    static boolean loaded = false;
    /**
     * Once a load finishes, loaded stays true until the next load starts, so show on any instance
     * reuses the rows already in items and skips the loader.
     */
    static boolean busy = false;    
    
    // dialog
    final AlertDialog dialog;
    
    ArrayAdapter adapter;
    SelectionListener listener;
    Activity activity;


    ItemPickerLoader loader = new ItemPickerLoader(this);
    
    static ArrayList items = new ArrayList();

    public static void addEntry(String name, String value)
    {
        if (names == null) return;
        if (values == null) return;

        try {
        names.add(name);
        values.add(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    // constructor
    public ItemPickerDialog(Activity a, SelectionListener sl) {        
        listener = sl;
        activity = a;
        
        adapter = new ItemPickerAdapter(this, a, items, a);
        Drawable d = null;

        try {
            d = a.getPackageManager().getApplicationIcon(
                    a.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        
		AlertDialog.Builder b = new AlertDialog.Builder(a)
				.setTitle(a.getText(StringIds.appdialog_selectclickevent));

		names.clear();
		values.clear();
        
        b.setIcon(d);
        b.setOnCancelListener(new ItemPickerCancelListener(this));
        b.setAdapter(adapter, new ItemPickerClickListener(this));
        
        dialog = b.create();        
    }
      
    /**
     * Clears busy, stops the loader and drops the listener, so the forwarders' null checks stop
     * any later selection from being reported.
     */
    public final void release() {        
        // notify we are not busy anymore
        busy = false;
        
        // cancel loader
        loader.cancel(true);
        listener = null;
        
        // dismiss dialog
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    
    public final void show(Activity a) {
        if (busy == false) {
            busy = true;
            
       		dialog.show();

       		if (loaded == false) {
       		    adapter.clear();
       		    loader = new ItemPickerLoader(this);
       		    loader.execute(new Activity[] {a});
       		}
        }
                
    }       
}
