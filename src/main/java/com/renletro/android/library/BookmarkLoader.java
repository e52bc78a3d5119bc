/*
 * Fills the bookmark picker off the UI thread: loadBookmarks queries the browser's bookmark rows
 * and publishes each as a one-item BookmarkItem array. onProgressUpdate then inserts each item
 * into picker.adapter at its case-insensitive title position. onPreExecute empties the adapter and
 * clears picker.loaded; onPostExecute sets loaded again.
 */
package com.renletro.android.library;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.provider.Browser;

final class BookmarkLoader extends AsyncTask {
    final BookmarkPickerDialog picker;
    boolean reachedEnd = false;
    
    BookmarkLoader(BookmarkPickerDialog pickerDialog) {
        picker = pickerDialog;
    }

    private final Void loadBookmarks(Activity... params) {
        try {
            int size = DisplayUtils.dpToPx(params[0], 30);
            final Rect r = new Rect(0, 0, size, size);

            // -- bookmarks loader
            final String[] columns = { Browser.BookmarkColumns._ID,
                    Browser.BookmarkColumns.TITLE,
                    Browser.BookmarkColumns.URL };

            // With BOOKMARK as the selection, only rows whose bookmark column is nonzero are
            // returned. The order in columns makes getString(1) the title and getString(2) the
            // url.
            Cursor cursor = params[0].managedQuery(Browser.BOOKMARKS_URI,
                    columns, Browser.BookmarkColumns.BOOKMARK, null, null);

            cursor.moveToFirst();

            while (cursor.isAfterLast() == false) {
                // Every bookmark gets the bookmarks_icon_32x32 drawable, sized to the shared 30dp
                // Rect.
                publishProgress(new BookmarkItem[] { new BookmarkItem(picker, cursor.getString(1),
                        cursor.getString(2), 
                        params[0].getResources().getDrawable(DrawableIds.bookmarks_icon_32x32), r) });
                cursor.moveToNext();
            }

            // Ends the activity's management of the cursor before closing it, so the activity does
            // not requery or close it later.
            params[0].stopManagingCursor(cursor);
            cursor.close();
            return null;            
        } catch (Exception e) {
            // A failed query or read ends loading; rows published so far remain.
            e.printStackTrace();
        }

        return null;
    }
        
    @Override
    protected final Object doInBackground(Object... params) {
        return loadBookmarks((Activity[])params);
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
        BookmarkItem[] x = (BookmarkItem[]) values;

        try {
            if (x[0].toString().compareToIgnoreCase("000") == 0) {
                reachedEnd = true;
            } else if (reachedEnd != true) {
                Integer index = 0;

                // items is the list the adapter wraps, so its size is the row count. The loop
                // counts the rows sorting before the new title, ignoring case: with Home and News
                // listed, Mail gets index 1.
                for (Integer i = 0; i < picker.items.size(); i = i + 1 ) {
                    if (picker.adapter.getItem(i).toString().compareToIgnoreCase(x[0].toString()) < 0) {
                        index = index + 1;
                    }
                }
                
                picker.adapter.insert(x[0], index);
            } else {
                picker.adapter.insert(x[0], 0);
            }
            
            picker.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
