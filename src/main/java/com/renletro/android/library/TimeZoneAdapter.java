package com.renletro.android.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Keeps two lists: items, the full set that the filter searches, and visibleItems, the rows shown.
 * lock guards both against the filter's worker thread.
 */
final class TimeZoneAdapter extends ArrayAdapter {
	
	final SearchTimeZoneListActivity activity;
	String tag = "TimeZoneAdaptor";
	///<summary>
	///The Arraylist containing all available TimeZones.
	///</summary> 
	ArrayList items = new ArrayList();


	// This property represents an object that can be locked to control synchronised access

	final Object lock = new Object();
	///<summary>
	///The Arraylist containing the TimeZones for display.
	///</summary>
	private ArrayList visibleItems = null;
	///<summary>
	///A custom filter used to filter results in a background thread.
	///</summary>
	private TimeZoneFilter filter = null;

	
	///<summary>
	///Adapter that extends a basic array with filtering functionality.
	///</summary>
	///<param name='context'>The calling Context.</param>
	///<param name='textViewResourceId'>The layout that will hold the display item within the list.</param>
	///<param name='TZList'>A List of TimeZones containing the information to display.</param>
	public TimeZoneAdapter(SearchTimeZoneListActivity activity,Context context, int textViewResourceId, ArrayList TZList) {
		super(context, textViewResourceId, TZList);
		this.activity = activity;
		// visibleItems is the same list given to super, so ArrayAdapter clear() and add() change
		// the rows read here.
		visibleItems = TZList;
		// items must be a separate copy. publishResults clears the shown list before refilling it,
		// and that would otherwise empty the source.
		copyItems(TZList);

		if (visibleItems == null) {
			visibleItems = new ArrayList();
		}
	}
	
	private void copyItems(ArrayList items){
		TimeZoneInfo tiz;
		Iterator i1 = items.iterator();
		while(i1.hasNext()){
			tiz = (TimeZoneInfo)i1.next();
			this.items.add(tiz); 
		}
	}
	///<summary>
	///Returns the TimeZone at a particular index within the list.
	///</summary>
	///<param name='index'>The position of the row.</param>
	///<returns>The TimeZoneInfo at the specific position.</returns>
	public TimeZoneInfo getTimeZoneAt(int index) {
		TimeZoneInfo timezone = null;
		
		synchronized (lock) {
			if (visibleItems != null){
				timezone = (TimeZoneInfo)visibleItems.get(index);
			}
		}

		return timezone;
	}
	
	@Override
	public final int getCount() {
		int v = 0;
		synchronized (lock) {
			if (visibleItems != null) {
				v = visibleItems.size();
			}
		}
		
		return v;
	}
	
	@Override
	public final Filter getFilter() {
		// Created once and reused for every query.
		if (filter == null) {
		  filter = new TimeZoneFilter(this);
		}
		return filter;
	}
	
	@Override
	public final Object getItem(int position) {
		return getTimeZoneAt(position);
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		
		if (row == null) {
			// A non-null convertView is reused, so a row is inflated only when none is given.
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(LayoutIds.timezonerow, null);
		}
		
		// A position past the end returns the row without setting new text.
		if (visibleItems != null && position < visibleItems.size()) {
			TimeZoneInfo timezone = null;
			
			synchronized (lock) {
				timezone = (TimeZoneInfo)visibleItems.get(position);
			}
			
			TextView val1, val2, val3, val4;
			val1 = val2 = val3 = val4 = null;
			
			if (timezone != null) {
				val1 = (TextView)row.findViewById(ViewIds.txt1);
				val2 = (TextView)row.findViewById(ViewIds.txt2);
				val3 = (TextView)row.findViewById(ViewIds.txt3);
				val4 = (TextView)row.findViewById(ViewIds.txt4);
				
				if (val1 != null) {
					val1.setText(timezone.cityName);
				}
				
				if (val2 != null) {
					val2.setText(timezone.gmtOffset);
				}
				
				if (val3 != null) {
					val3.setText(timezone.continent);
				}
				
				if (val4 != null) {
					val4.setText(timezone.displayName);
				}
      		}
      	}
		
		return row;
	}
}
