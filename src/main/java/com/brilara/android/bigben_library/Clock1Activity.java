/*
 * Edits one clock widget's settings on a live preview screen. onCreate reads the widget id, loads
 * a WidgetData and binds the views to ConfigClickListener and LocationTextWatcher. It then starts
 * a one-second timer whose task calls refreshViews on the UI thread to sync the controls and
 * redraw the preview bitmap. The listeners change the shared settings object in place.
 * saveSettings writes it back, broadcasts CONFIG_UPDATE so that widget is redrawn, returns
 * RESULT_OK and finishes. Leaving any other way keeps the RESULT_CANCELED set in onCreate.
 */
package com.brilara.android.bigben_library;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.renletro.android.library.DisplayUtils;
import com.renletro.android.library.ItemPickerDialog;
import com.renletro.android.library.LicenseActivity;
import com.renletro.android.library.SearchTimeZoneListActivity;

import java.util.TimeZone;
import java.util.Timer;

/**
 * Configuration screen for one clock widget. Settings live in the "brilara_bigben" preferences
 * file, and each key ends with the widget id so every widget keeps its own values.
 */
public class Clock1Activity extends LicenseActivity {
	/**
	 * Id of the widget being configured, taken from the launching intent and appended to every
	 * per-widget key; for example, widget 42 reads its reverse flag from "bReverse42".
	 */
	int widgetId = 0; 
 	
	/**
	 * Shared by all widgets: it is stored under "iReviewCount" with no id suffix, loaded by
	 * readSettings, changed once per onCreate and written only by saveSettings.
	 */
	static private int reviewCount = 0;
	/**
	 * Loaded from "iVersion" by readSettings; saveSettings overwrites that key with the installed
	 * versionCode.
	 */
	static private int appVersion = 0;

	private CheckBox cbReverse = null;
	private CheckBox cbOther = null;
	private CheckBox cbBattery = null;
	private CheckBox cbWeather = null;
	private EditText etLocation = null;
	private Button btnLocation = null;
	private RadioButton radioWeatherSIUnits = null;
	private RadioButton radioWeatherNonSIUnits = null;
	/**
	 * Opens the colour dialog for the drawn weather text, and is enabled only while weather or
	 * battery is on.
	 */
	private ImageButton imageButtonc5  = null;
	private RadioButton radioWeatherA = null;
	private RadioButton radioWeatherB = null;
	
	
	/**
	 * The single object that the click, pick, colour and text listeners change in place, and that
	 * refreshViews and saveSettings read.
	 */
	WidgetData settings;
	ImageButton btnLaunch = null;
	private AdView adView = null;
	
	/**
	 * Preview frame number from 1 to 3, chosen from tickCount in refreshViews.
	 */
	int animationFrame = 1;
	
	//counts the refresh ticks up to 30 to cycle the animation frame before resetting to 0
	int tickCount = 0;
	
	//counts down while a click event is being highlighted
	int event1Countdown = 0;
	int event2Countdown = 0;
	
	private Button btnClickEvent1 = null;
	private Button btnClickEvent2 = null;
	private CheckBox cbWorldTime = null;
	private Button btnTimeZone = null;
	private ImageView topclick = null;
	private ImageView bottomclick = null;

	/**
	 * Its thread runs RefreshTask every second; onDestroy cancels it so no refresh reaches a
	 * destroyed activity.
	 */
	private Timer timer = new Timer();
	
	
	
	
	/**
	 * Points both click slots of a widget at the "configure this widget" text and this app's own
	 * package, so a tap opens this app until targets are picked. A failed write is ignored.
	 */
	public static void writeDefaultApps(Context context, int instanceId) {
		try {
			
			SharedPreferences settings = context
					.getSharedPreferences("brilara_bigben", 0);
			SharedPreferences.Editor editor = settings.edit();
			
			editor.putString("sClickAppName1" +instanceId, context.getString(ResourceIds.appdialog_configure_this_widget));
			editor.putString("sClickPackageName1" +instanceId, context.getPackageName());
			editor.putString("sClickAppName2" +instanceId, context.getString(ResourceIds.appdialog_configure_this_widget));
			editor.putString("sClickPackageName2" +instanceId, context.getPackageName());
			
			editor.commit();
		}
		catch (Exception ex) {
			
		}
	}
	
	
	/**
	 * Package-visible entry for reading one widget's settings; it only delegates to readSettings.
	 */
	static WidgetData loadSettings(Context context, int widgetId) {
		return readSettings(context, widgetId);
	}
	
	/**
	 * Every value starts from a fixed default, so an exception partway through still returns a
	 * complete WidgetData built from the defaults plus whatever was read before the failure.
	 * Besides the per-widget keys, it also loads the global review count and version into the
	 * static fields.
	 */
	private static WidgetData readSettings(Context context, int instanceId) {
		

		boolean reverse = false;
		boolean londonTime = false;
		String appName1 = "";
		String appName2 = "";
		String packageName1 = "";
		String packageName2 = "";
		String timeZoneString = "";
		boolean batteryFlag = false;
		boolean weatherFlag = false;
		int weatherType = 0;
		boolean weatherSIUnits = true;
		String location = "London, UK";
		int weatherColor = Color.WHITE;
		int type = 0;
		int colour = Color.WHITE;

		try {
			SharedPreferences settings = context.getSharedPreferences(
					"brilara_bigben", 0);
			
			reviewCount = settings.getInt("iReviewCount", 0);
			appVersion = settings.getInt("iVersion", 0);
			
			londonTime = settings.getBoolean("bLondonTime" + instanceId, false);
			timeZoneString = settings.getString("sTimeZone" + instanceId, "Europe/London");
			type = settings.getInt("iType" + instanceId, 0);
			colour = settings.getInt("iColour" + instanceId, Color.WHITE);
			
			appName1 = settings.getString("sClickAppName1" + instanceId, context.getString(ResourceIds.appdialog_configure_this_widget));
			packageName1 = settings.getString("sClickPackageName1" + instanceId, context.getPackageName());
			appName2 = settings.getString("sClickAppName2" + instanceId, context.getString(ResourceIds.appdialog_configure_this_widget));
			packageName2 = settings.getString("sClickPackageName2" + instanceId, context.getPackageName());
		
			weatherType = settings.getInt("iWeatherType" + instanceId, 0);
			weatherSIUnits = settings.getBoolean("bWeatherSIUnits" + instanceId, true);
			location = settings.getString("sWeatherLocation" + instanceId, "London, UK");
			weatherColor = settings.getInt("iWeatherColour" + instanceId, Color.WHITE);
			reverse = settings.getBoolean("bReverse" + instanceId, false);
			batteryFlag = settings.getBoolean("bBattery" + instanceId, false);
			weatherFlag = settings.getBoolean("bWeather" + instanceId, false);
		}
		catch (Exception ex) {
			
		}
		
		return new WidgetData(instanceId, reverse, londonTime, appName1, appName2, packageName1, packageName2, timeZoneString, type, colour, 
				batteryFlag, weatherFlag, weatherType, weatherSIUnits, location, weatherColor);
		
	}
	
	/**
	 * Writes every field of settings under keys ending in widgetId, plus the global review count
	 * and the version code, in one commit. If anything throws first, for example getPackageInfo,
	 * commit is never reached and none of the batch is stored. The broadcast, result and finish
	 * still follow.
	 */
	final void saveSettings() {
		int instanceId = widgetId;
		WidgetData toSave = settings;
		
		try {
			SharedPreferences settings = getSharedPreferences("brilara_bigben", 0);
			SharedPreferences.Editor editor = settings.edit();
			
			editor.putBoolean("bBattery" +instanceId, toSave.battery);
			editor.putBoolean("bWeather" +instanceId, toSave.weather);
			editor.putInt("iWeatherType" +instanceId, toSave.weatherType);
			editor.putBoolean("bWeatherSIUnits" +instanceId, toSave.weatherSIUnits);
			editor.putString("sWeatherLocation" +instanceId, toSave.location);
			editor.putInt("iWeatherColour" +instanceId, toSave.weatherColour);
			
			editor.putBoolean("bReverse" +instanceId, toSave.reverse);
			
			editor.putString("sClickAppName1" +instanceId, toSave.appName1);
			editor.putString("sClickPackageName1" +instanceId, toSave.packageName1);
			editor.putString("sClickAppName2" +instanceId, toSave.appName2);
			editor.putString("sClickPackageName2" +instanceId, toSave.packageName2);
			
			editor.putInt("iReviewCount", reviewCount);
			
			PackageManager mgr = getPackageManager();
			PackageInfo info = mgr.getPackageInfo(getPackageName(), 0);
			editor.putInt("iVersion", info.versionCode);
			
			editor.putBoolean("bLondonTime" +instanceId, toSave.londonTime);
			editor.putString("sTimeZone" +instanceId, toSave.timeZone);
			editor.putInt("iType" +instanceId, toSave.type);
			editor.putInt("iColour" +instanceId, toSave.colour);
			editor.commit();
		}
		catch (Exception ex) {
			
		}

        //After writing to preferences we can call the update on the widget we just changed which the next lines do:
        Intent intent = new Intent("com.brilara.android.bigben_library.CONFIG_UPDATE");
		// The commit above runs first, so whatever handles this broadcast reads the new values.
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        sendBroadcast(intent);
		
		//set the ok result and add the widget instance id to the intent:
		Intent resultValue = new Intent();
		resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
		// Replaces the RESULT_CANCELED set in onCreate, which tells the host to keep the widget.
		setResult(RESULT_OK, resultValue);
		
		
		//and close the activity
		finish();

	}
	

	/**
	 * Called on each timer tick and after every click or pick. It first mirrors settings into the
	 * controls: the weather controls are enabled only while weather is on, and the zone button
	 * only while world time is on. It then advances the animation and blink counters and redraws
	 * the preview bitmap.
	 */
	public final void refreshViews() {
    btnClickEvent1.setText(settings.appName1);
    btnClickEvent2.setText(settings.appName2);
    cbWorldTime.setChecked(settings.londonTime);
    cbReverse.setChecked(settings.reverse);
    cbOther.setChecked(settings.type == 1);
    cbBattery.setChecked(settings.battery);
    cbWeather.setChecked(settings.weather);
    radioWeatherSIUnits.setChecked(settings.weatherSIUnits);
    radioWeatherNonSIUnits.setChecked(!settings.weatherSIUnits);
    if (settings.weather)
    	btnLocation.setText(">" +settings.weatherManager.weather.getCity());
    radioWeatherA.setChecked(settings.weatherType == 0);
    radioWeatherB.setChecked(settings.weatherType == 1);
    radioWeatherA.setEnabled(settings.weather);
    radioWeatherB.setEnabled(settings.weather);
    radioWeatherSIUnits.setEnabled(settings.weather);
    radioWeatherNonSIUnits.setEnabled(settings.weather);
    etLocation.setEnabled(settings.weather);
    btnLocation.setEnabled(settings.weather);
    imageButtonc5.setEnabled(settings.weather || settings.battery);
    TimeZone tz = TimeZone.getTimeZone(settings.timeZone);
  	 // The label is the zone's city name, then " : ", then its GMT offset label.
  	 btnTimeZone.setText(SearchTimeZoneListActivity.getCityName(settings.timeZone) +" : "+ SearchTimeZoneListActivity.getGmtOffsetLabel(tz));
    btnTimeZone.setEnabled(settings.londonTime);

		//tick and swap animation
		++tickCount;
		if (tickCount > 30) {
			tickCount = 0;
			animationFrame = 1;
		}
		else if (tickCount > 20) {
			animationFrame = 3;
		}
		else if (tickCount > 10) {
			animationFrame = 2;
		}
		else {
			animationFrame = 1;
		}
		
		// A count set to 30 drops by one per call, and the highlight is on for odd values, so it
		// blinks each tick until it reaches 0. Clicks also call this method, so clicking shortens
		// the blink.
		if (event1Countdown > 0) {
			--event1Countdown;
		}
		
		if (event2Countdown > 0) {
			--event2Countdown;
		}
		
		String weatherText1 = "";
		String weatherText2 = "";
		if (settings.weather) {
			// Weather type 0 draws text kinds 0 and 1; any other type draws kinds 2 and 3.
			if (settings.weatherType == 0) {
				weatherText1 = settings.buildText(0);
				weatherText2 = settings.buildText(1);
			}
			else {
				weatherText1 = settings.buildText(2);
				weatherText2 = settings.buildText(3);
			}
		}
		String batteryText = "";
		// With the battery option on, the preview draws the battery text.
		if (settings.battery) {
			batteryText = ClockBitmapFactory.getBatteryText();
		}
		
		ImageView allofit = (ImageView) findViewById(ViewIds.allofit);
		// An odd countdown marks the matching tap area as highlighted in the drawn bitmap.
		Bitmap img = ClockBitmapFactory.createClockBitmap(this, animationFrame, 
				settings.type, 
				settings.reverse, settings.londonTime, settings.timeZone, event1Countdown %2 != 0, event2Countdown%2!=0,
				weatherText1, 
				weatherText2, 
				batteryText,
				settings.weatherColour);

		allofit.setImageBitmap(img);
		
		// The same odd test tints the slot buttons, red for slot 1 and green for slot 2, in step
		// with the preview.
		DisplayUtils.setBackgroundTint((Button)findViewById(ViewIds.btnClickEvent1), Color.RED, event1Countdown % 2 != 0);
		DisplayUtils.setBackgroundTint((Button)findViewById(ViewIds.btnClickEvent2), Color.GREEN, event2Countdown % 2 != 0);
	}
	
//When a result is received from an activity this method will be called if it was this instance that launched the activity.
//This is only used for the time zone lookup.
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {	
    super.onActivityResult(requestCode, resultCode, data); 

	if (resultCode == RESULT_OK) 
	{
	    // A cancelled pick leaves the zone unchanged; an accepted one replaces settings.timeZone
	    // with the "TimeZone" extra, which shows on the next tick.
	    if (requestCode == SearchTimeZoneListActivity.requestCode){
	        Bundle extras = data.getExtras();
	        if (extras != null) {
	        	settings.timeZone = data.getExtras().getString("TimeZone");
	
	        }
	    }
	  
		
	}
}
	
//clicking back saves configuration
@Override
public void onBackPressed() {
	// Back therefore always returns RESULT_OK with the edits written.
	saveSettings();
	super.onBackPressed();	
}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Read the id of this clock
		Bundle extras = getIntent().getExtras();
	    if (extras != null) {
	    	// A launch without this extra falls back to INVALID_APPWIDGET_ID.
	    	widgetId = extras.getInt(
	                AppWidgetManager.EXTRA_APPWIDGET_ID, 
	                AppWidgetManager.INVALID_APPWIDGET_ID);
	        //the following lines prepare the cancel result:
	        Intent cancelValue = new Intent();
	    	cancelValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
	        // Set before anything else, so backing out reports cancellation to the widget host.
	        setResult(RESULT_CANCELED, cancelValue);
	    } 
	    else {
	    	//prepare the cancel result (without the widget id)
	    	setResult(RESULT_CANCELED);
	    }
	    
	    // With no usable id there is nothing to configure, so the Message screen opens instead and
	    // this one closes before any view is bound.
	    if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
	    	Intent launchIntent = new Intent();
	    	launchIntent.setClassName(getPackageName(), "com.brilara.android.bigben_library.Message");
	    	startActivity(launchIntent);
	    	finish();
	    	return;
	    }
	    
	    this.startLicenseCheck();
	    
		setContentView(LayoutIds.clocksettings);
			

		try {
			// A banner is added only for users without the license permission on SDK 9 or later.
			// If the test resource reads "true", the request lists test devices. Any failure skips
			// the ad and setup continues.
			if (!DisplayUtils.hasLicensePermission(this) && Integer.parseInt(Build.VERSION.SDK) >= 9) {
				adView = new AdView(this);
				adView.setAdUnitId(getString(ResourceIds.mediation_id));
		        adView.setAdSize(AdSize.BANNER);
		        LinearLayout parentLayout = (LinearLayout)findViewById(ViewIds.mainconfig);
		        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		        parentLayout.addView(adView, params);
		        AdRequest adr = null;
		        if (getString(ResourceIds.test).matches("true")) {
					adr = new AdRequest.Builder()
	    			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    			.addTestDevice(getString(ResourceIds.tablet_id))
	    			.addTestDevice(getString(ResourceIds.wildfire_id)).build();
		        }
		        else {
		        	adr = new AdRequest.Builder().build();
		        }
		        adView.loadAd(adr); 
			}
		}
		catch (Exception ex) {
			//in case of failure to show ads, do nothing and carry on
		}
		
		// Settings must exist before the views are bound and the timer starts, because
		// refreshViews reads them. With weather on, a lookup for the stored location and units
		// starts at once.
		settings = readSettings(this, widgetId);
		if (settings.weather) {
			settings.weatherManager.refresh(settings.location, settings.weatherSIUnits);
		}
			
			btnLaunch = (ImageButton) findViewById(ViewIds.btnLaunch);
			btnLaunch.setOnClickListener(clickListener);
			
			btnClickEvent1  = (Button) findViewById(ViewIds.btnClickEvent1);
			btnClickEvent1.setOnClickListener(clickListener);
			btnClickEvent2 = (Button) findViewById(ViewIds.btnClickEvent2);
			btnClickEvent2.setOnClickListener(clickListener);
			cbWorldTime = (CheckBox) findViewById(ViewIds.cbWorldTime);
			cbWorldTime.setOnClickListener(clickListener);
			btnTimeZone = (Button) findViewById(ViewIds.btnTimeZone);
			btnTimeZone.setOnClickListener(clickListener);
			topclick = (ImageView) findViewById(ViewIds.topclick);
			topclick.setOnClickListener(clickListener);
			bottomclick = (ImageView) findViewById(ViewIds.bottomclick);
			bottomclick.setOnClickListener(clickListener);
			cbReverse = (CheckBox) findViewById(ViewIds.cbReverse);
			cbReverse.setOnClickListener(clickListener);
			cbOther = (CheckBox) findViewById(ViewIds.cbOther);
			cbOther.setOnClickListener(clickListener);
			cbBattery = (CheckBox) findViewById(ViewIds.cbBattery);
			cbBattery.setOnClickListener(clickListener);
			cbWeather = (CheckBox) findViewById(ViewIds.cbWeather);
			cbWeather.setOnClickListener(clickListener);
			radioWeatherSIUnits = (RadioButton) findViewById(ViewIds.radioWeatherSIUnits);
			radioWeatherSIUnits.setOnClickListener(clickListener);
			radioWeatherNonSIUnits = (RadioButton) findViewById(ViewIds.radioWeatherNonSIUnits);
			radioWeatherNonSIUnits.setOnClickListener(clickListener);
			etLocation = (EditText) findViewById(ViewIds.etLocation);
			// Edits to the location go straight into settings.location through the watcher.
			etLocation.addTextChangedListener(locationWatcher);
			btnLocation = (Button) findViewById(ViewIds.btnLocation);
			btnLocation.setOnClickListener(clickListener);
			imageButtonc5 = (ImageButton) findViewById(ViewIds.imageButtonc5);
			imageButtonc5.setOnClickListener(clickListener);
			radioWeatherA = (RadioButton) findViewById(ViewIds.radioWeatherA);
			radioWeatherA.setOnClickListener(clickListener);
			radioWeatherB = (RadioButton) findViewById(ViewIds.radioWeatherB);
			radioWeatherB.setOnClickListener(clickListener);
			
			//kick out the timer that ticks the clock over
			timer.schedule(new RefreshTask(this), 0, 1000);
			
			// After a prompt the counter restarts at reviewLimit; otherwise it grows by one
			// per opening. The count is only stored by saveSettings.
			if (this.maybeShowReviewPrompt(reviewCount))
				reviewCount = reviewLimit;
			else
				++reviewCount;
			
		
	}
	
	@Override
	public void onDestroy() {
		// Releases the banner, the timer and the picker dialog; cancelling the timer stops further
		// refreshViews calls.
		if (adView != null) {
			adView.destroy();
		}

		timer.cancel();
		
		if (webLinksDialog!= null)
			webLinksDialog.release();
		webLinksDialog = null;
		
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// Pauses the banner along with the activity, and onResume resumes it, when one was
		// created.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
	
	/**
	 * Field initializers run at construction, so these listeners already hold this activity when
	 * onCreate binds them.
	 */
	private TextWatcher locationWatcher = new LocationTextWatcher(this);
	/**
	 * Created on first use by ConfigClickListener and reused on later openings.
	 */
	yuku.ambilwarna.AmbilWarnaDialog colourDialog = null;
	
	private View.OnClickListener clickListener = new ConfigClickListener(this);
    /**
     * Replaced with a new picker on each slot button click and released in onDestroy.
     */
    ItemPickerDialog webLinksDialog = null;

}
