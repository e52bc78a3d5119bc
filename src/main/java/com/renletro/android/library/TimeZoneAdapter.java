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
	///<param name='timeZoneList'>A List of TimeZones containing the information to display.</param>
	public TimeZoneAdapter(SearchTimeZoneListActivity activity,Context context, int textViewResourceId, ArrayList timeZoneList) {
		super(context, textViewResourceId, timeZoneList);
		this.activity = activity;
		// visibleItems is the same list given to super, so ArrayAdapter clear() and add() change
		// the rows read here.
		visibleItems = timeZoneList;
		// items must be a separate copy. publishResults clears the shown list before refilling it,
		// and that would otherwise empty the source.
		copyItems(timeZoneList);

		if (visibleItems == null) {
			visibleItems = new ArrayList();
		}
	}
	
	private void copyItems(ArrayList items){
		TimeZoneInfo timezone;
		Iterator iterator = items.iterator();
		while(iterator.hasNext()){
			timezone = (TimeZoneInfo)iterator.next();
			this.items.add(timezone); 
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
			
			TextView cityText, offsetText, continentText, displayNameText;
			cityText = offsetText = continentText = displayNameText = null;
			
			if (timezone != null) {
				cityText = (TextView)row.findViewById(ViewIds.txt1);
				offsetText = (TextView)row.findViewById(ViewIds.txt2);
				continentText = (TextView)row.findViewById(ViewIds.txt3);
				displayNameText = (TextView)row.findViewById(ViewIds.txt4);
				
				if (cityText != null) {
					cityText.setText(timezone.cityName);
				}
				
				if (offsetText != null) {
					offsetText.setText(timezone.gmtOffset);
				}
				
				if (continentText != null) {
					continentText.setText(timezone.continent);
				}
				
				if (displayNameText != null) {
					displayNameText.setText(timezone.displayName);
				}
      		}
      	}
		
		return row;
	}
}
