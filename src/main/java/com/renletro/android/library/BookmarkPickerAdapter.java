/*
 * Renders bookmark picker rows with the stock select_dialog_item layout, which shows each item's
 * title, and adds the item's icon to the left of the text.
 */
package com.renletro.android.library;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

final class BookmarkPickerAdapter extends ArrayAdapter {
    final BookmarkPickerDialog picker;

    BookmarkPickerAdapter(BookmarkPickerDialog pickerDialog, Context context, List objects, Activity activity) {
        super(context, android.R.layout.select_dialog_item, android.R.id.text1, objects);
        picker = pickerDialog;
        this.activity = activity;
    }
    
    private final Activity activity; 
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        
        View view = super.getView(position, convertView, parent);        
        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        // items is the static list this adapter was built over, so position indexes the same row.
        // The icon's bounds were set in BookmarkItem, and the padding is 5dp.
        textView.setCompoundDrawables(((BookmarkItem)(BookmarkPickerDialog.items.get(position))).icon, null, null, null);
        textView.setCompoundDrawablePadding(DisplayUtils.dpToPx(activity, 5));
        
        return view;
    }
}
