/*
 * Loads the item picker's rows on a background thread. loadItems publishes the Applications and
 * Bookmarks rows, then a "000" marker, then one row per names and values pair, each as a one-item
 * PickerItem array. onProgressUpdate, on the UI thread, sorts rows published before the marker by
 * title, ignoring case, and appends later rows in publish order. onPreExecute empties the adapter
 * and clears loaded; onPostExecute sets it.
 */
package com.renletro.android.library;

import android.app.Activity;
import android.graphics.Rect;
import android.os.AsyncTask;

final class ItemPickerLoader extends AsyncTask {
    final ItemPickerDialog picker;
    boolean reachedEnd = false;
    
    ItemPickerLoader(ItemPickerDialog pickerDialog) {
        picker = pickerDialog;
    }

    private final Void loadItems(Activity... params) {
        try {
            // Icons are squared to 30dp in pixels, and one Rect is shared by all rows.
            int size = DisplayUtils.dpToPx(params[0], 30);
            final Rect r = new Rect(0, 0, size, size);

            // push application and bookmark entries
            publishProgress(new PickerItem[] { new PickerItem(picker, "Applications", 
                    "##@##\u00a3Applications", 
                    params[0].getResources().getDrawable(DrawableIds.applications_icon_32x32), r) });
            
            // Both rows are sorted in, and Applications sorts before Bookmarks, so they appear in
            // that order at the top.
            publishProgress(new PickerItem[] { new PickerItem(picker, "Bookmarks",
                        "##@##\u00a3Bookmarks", 
                        params[0].getResources().getDrawable(DrawableIds.bookmarks_icon_32x32), r) });
            
            // mark end-of-special entries
            if (isCancelled() == false)
                publishProgress(new PickerItem[] { new PickerItem(picker, "000", "", null, r) });
            
            // populate
            for (int i = 0; i < picker.names.size(); i++) {
                // Every added entry uses the framework's btn_star_big_on icon, and its value
                // becomes the row's key.
                publishProgress(new PickerItem[] { new PickerItem(picker, (String) picker.names.get(i),  
                        (String) picker.values.get(i), 
                        params[0].getResources().getDrawable(android.R.drawable.btn_star_big_on), r) });
            }
            
            return null;            
        } catch (Exception e) {
            // Any exception ends loading; rows published earlier stay.
            e.printStackTrace();
        }

        return null;
    }
        
    @Override
    protected final Object doInBackground(Object... params) {
        // Works because show passes an Activity[] to execute, which becomes params itself.
        return loadItems((Activity[])params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        picker.loaded = true;        
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();

        picker.loaded = false;
        
        reachedEnd = false;
        picker.adapter.clear();
    }

    @Override
    protected final void onProgressUpdate(Object... values) {
        PickerItem[] x = (PickerItem[]) values;

        try {
            if (x[0].toString().compareToIgnoreCase("000") == 0) {
                reachedEnd = true;
            } else if (reachedEnd != true) {
                Integer index = 0;

                // items is the list the adapter wraps, so this counts the rows titled before the
                // new one: with Bookmarks listed, Applications gets index 0.
                for (Integer i = 0; i < picker.items.size(); i = i + 1 ) {
                    if (picker.adapter.getItem(i).toString().compareToIgnoreCase(x[0].toString()) < 0) {
                        index = index + 1;
                    }
                }
                
                picker.adapter.insert(x[0], index);
            } else {
                // After the marker each row goes to the end, keeping the order of the addEntry
                // calls.
                picker.adapter.insert(x[0], picker.adapter.getCount());                
            }
            
            picker.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
