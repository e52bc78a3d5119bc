package com.renletro.android.library;

import android.app.ListActivity;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

///<summary>
///This class is a basic filterable ListActivity.
///You can use it as the base for any activity that is need to implement a filterable list.
///</summary>
public class SearchTimeZoneListActivity extends ListActivity
{
	private String logTag = "SearchTimeZoneListActivity";
	public static int requestCode = 3;
	///<summary>
	///The base adapter that supports filtering.
	///</summary> 

	TimeZoneAdapter adapter;
	///<summary>
	///The store view for the edit/search box.
	///</summary> 
	private EditText searchBox;
	///<summary>
	///The 'onTextChanged' event watcher that will be used with the 'searchBox'.
	///</summary> 
	private TextWatcher searchWatcher = new SearchTextWatcher(this);                 	

	/**
	 * Turns minutes into "h" or "h:m": 330 gives "5:30", -210 gives "-3:30", and 120 gives "2".
	 */
	private static String formatOffset(int offsetMinutes){
		int hours = offsetMinutes/60;
		int minutes = offsetMinutes%60;
		return String.valueOf(minutes==0?hours:hours+":"+Math.abs(minutes));
	}

	/**
	 * Keeps the text after the first "/" and, if another "/" follows, the text after that one,
	 * then replaces "_" with spaces. "America/New_York" gives "New York" and
	 * "America/Argentina/Buenos_Aires" gives "Buenos Aires". A string without "/" is kept whole.
	 */
	public static String getCityName(String zoneId){

		String city = zoneId.substring(zoneId.indexOf("/", 0)+1,zoneId.length());
		if (city.indexOf("/", 0)>=0){
			city = city.substring(city.indexOf("/", 0)+1,city.length());
		}
		city = city.replace("_"," ");
		return city;
	}

	//Summary:Calculates the current timezone offset
	public static String getGmtOffsetLabel(TimeZone tz){
		String gmtTZLabel = "";

		if (tz != null){
			Date date = new Date();
			//Add GMT times to the display
			int rawOffset = tz.getRawOffset()/60000;
			int daylightSavings = 0;
			// The DST part is added only while the current date falls in daylight time.
			if (tz.inDaylightTime(date)){
				daylightSavings = tz.getDSTSavings()/60000;
			}

			gmtTZLabel = "GMT ";
			if (rawOffset>0){
				gmtTZLabel += "+";
			}
			if (rawOffset != 0){
				gmtTZLabel += formatOffset(rawOffset);
			}

			if (daylightSavings != 0){
				if (daylightSavings >= 0){
					gmtTZLabel += " +";
				}else{
					gmtTZLabel += " ";
				}
				gmtTZLabel += formatOffset(daylightSavings) + " DST";
			}
		}
		return gmtTZLabel;
	}

	/**
	 * Builds one TimeZoneInfo per available ID and keeps the list sorted by city name.
	 */
	static private ArrayList buildTimeZoneList(){
		ArrayList list = new ArrayList();

		String cityName = "";
		String continent = "";
		String gmtOffset =  "";
		String displayName = "";

		String [] zoneIds = SimpleTimeZone.getAvailableIDs();
		for (int zoneItem=0; zoneItem<zoneIds.length; zoneItem++){
			try{
				//<AvailableZoneID> = Continent / CityName
				String zoneId = zoneIds[zoneItem];

				String region = "";
				// region is the text before the first "/", or "" when there is none.
				if (zoneId.indexOf("/", 0)>0){
					region = zoneId.substring(0, zoneId.indexOf("/", 0));
				}
				String remainder = zoneId.substring(zoneId.indexOf("/", 0)+1,zoneId.length());

				// For three-part IDs the middle part becomes the continent, so
				// "America/Argentina/Buenos_Aires" gives "Argentina". Two-part IDs use the region,
				// so "Europe/Paris" gives "Europe".
				if (remainder.indexOf("/", 0)>=0){
					continent = remainder.substring(0, remainder.indexOf("/", 0));
				}else{
					continent = region;
				}

				cityName = getCityName(zoneIds[zoneItem]);

				TimeZone tz = TimeZone.getTimeZone(zoneIds[zoneItem]);

				gmtOffset = getGmtOffsetLabel(tz);
				displayName = tz.getDisplayName();

			}catch (Exception error){
				error.printStackTrace();
			}

			int sortIndex = 0;
			try{
				//InsertionSort:
				Integer i = 0;
				sortIndex = 0;
				// Inserts before the first entry whose city name is equal or greater, ignoring
				// case, which keeps the list sorted. The cost grows with the square of the number
				// of zones.
				for (; i<list.size(); i++){
					if (((TimeZoneInfo)list.get(i)).cityName.compareToIgnoreCase(cityName) >= 0){
						break;
					}
					sortIndex++;
				}
			}catch  (Exception ex) {
				ex.printStackTrace();
			}

			list.add(sortIndex, new TimeZoneInfo(zoneIds[zoneItem], cityName, continent, gmtOffset, displayName));
		}

		return list;
	}

	/**
	 * Returns the first ID that contains cityName as a case-sensitive substring, or "" when none
	 * does.
	 */
	public static String findTimeZoneId(String cityName) {
		String zoneId = "";

		String [] zoneIds = SimpleTimeZone.getAvailableIDs();

		for (int zoneItem=0; zoneItem < zoneIds.length; zoneItem++) {
			if (zoneIds[zoneItem].contains(cityName)) {
				zoneId = zoneIds[zoneItem];
				break;
			}
		}

		return zoneId;
	}

	///<summary>
	///The 'OnCreate' event handler.
	///</summary> 
	///<param name='savedInstanceState'>A Bundle containing the activity's previous state.</param>
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Cancelled is the default result; only a row click replaces it with RESULT_OK.
		setResult(RESULT_CANCELED);

		setContentView(LayoutIds.timezonesearch);

		// Get a reference to the ListView holding the search results.
		ListView lv = this.getListView();
		lv.setTextFilterEnabled(true);
		lv.setOnItemClickListener(new ResultItemClickListener(this));

		// Create the adapter using a layout for the list, a layout for the list rows 
		// and the data to be presented.  
		ArrayList list = buildTimeZoneList();

		adapter = new TimeZoneAdapter(this, this,LayoutIds.timezonerow, list);
		adapter.notifyDataSetChanged();
		setListAdapter(adapter);

		// Get a reference to the EditText box.
		searchBox = (EditText) findViewById(ViewIds.txtsearch);

		// Link the text-changed event to the watch handler.  
		searchBox.addTextChangedListener(searchWatcher);
	}

	///<summary>
	///Overriding the default 'OnListItemClick' event handler.
	///</summary> 
	///<param name='l'>The main ListView holding the search results.</param> 
	///<param name='v'>The specific view clicked.</param> 
	///<param name='position'>The position of the view within the list.</param> 
	///<param name='id'>The 'id' value of the row.</param> 
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
	}
}
