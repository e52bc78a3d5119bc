/*
 * Renders item picker rows with select_dialog_item, which shows each item's title, and adds the
 * item's icon at the left.
 */
package com.renletro.android.library;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

final class ItemPickerAdapter extends ArrayAdapter {
    final ItemPickerDialog picker;

	ItemPickerAdapter(ItemPickerDialog pickerDialog, Context context, List objects, Activity activity) {
		super(context, android.R.layout.select_dialog_item, android.R.id.text1, objects);
		picker = pickerDialog;
		this.activity = activity;
	}
	
	private final Activity activity; 
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		View view = super.getView(position, convertView, parent);		
		TextView textView = (TextView) view.findViewById(android.R.id.text1);
		// Reads the icon from the static items list the adapter wraps, at the same position.
		// Bounds come from PickerItem, a null icon shows none, and the padding is 5dp.
		textView.setCompoundDrawables(((PickerItem)(ItemPickerDialog.items.get(position))).icon, null, null, null);
		textView.setCompoundDrawablePadding(DisplayUtils.dpToPx(activity, 5));
		
		return view;
	}
}
