/*
 * Keeps home-screen clock widgets current. For each widget id, updateWidget gets that widget's
 * settings through loadClockState and the static clockCache, binds the top and bottom tap regions,
 * and picks the clock shape, weather lines and battery text. It then pushes a bitmap from
 * ClockBitmapFactory into RemoteViews. onReceive sends reset, time, zone, config, tick and weather
 * broadcasts to these updates, then re-arms a repeating alarm whose broadcast is
 * clockUpdateAction, so the clock redraws about once a minute. Passing checkcache true makes
 * loadClockState reread stored settings; false reuses the cached copy.
 */
package com.brilara.android.bigben_library;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.RemoteViews;

import com.renletro.android.library.weather.WeatherManager;

import java.util.ArrayList;

public class ClockWidgetProvider extends AppWidgetProvider

{
	/**
	 * clockUpdateAction is the alarm tick, clockResetAction makes onReceive call writeDefaultApps
	 * for every widget, and configUpdateAction is sent by taps on unassigned regions and forces
	 * settings to be reread.
	 */
	public static String clockUpdateAction = "com.brilara.android.bigben_library.CLOCK_UPDATE";
	public static String clockResetAction = "com.brilara.android.bigben_library.CLOCK_RESET";
	public static String configUpdateAction = "com.brilara.android.bigben_library.CONFIG_UPDATE";
	
	/**
	 * Static, so it outlives a single provider instance; entries are only appended or replaced,
	 * one per widget id looked up.
	 */
	private static ArrayList<WidgetData> clockCache = new ArrayList<WidgetData>();
    private String lastEvent;		

	private void updateWidget(Context context,  int appWidgetId, boolean checkcache)
	{
		
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), LayoutIds.clockwidget);		
		
		WidgetData clockState = loadClockState(context, appWidgetId, checkcache);
		
		// A region whose app name is contained in the appdialog_none string sends
		// configUpdateAction with the widget id. Using appWidgetId as the request code keeps each
		// widget's PendingIntent separate, and FLAG_UPDATE_CURRENT refreshes its extras.
		if (context.getString(ResourceIds.appdialog_none).contains(clockState.appName1)){
			
		   Intent intent1 = new Intent(configUpdateAction);
		   intent1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		   PendingIntent pendingIntent1 = PendingIntent.getBroadcast(context, appWidgetId, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
		   remoteViews.setOnClickPendingIntent(ViewIds.topclick, pendingIntent1);
		   
		} 
		else if (clockState.packageName1.contains("www.") || clockState.packageName1.contains("http:")){

			   Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(clockState.packageName1));
			   PendingIntent pendingIntent1 = PendingIntent.getActivity(context, appWidgetId, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
			   remoteViews.setOnClickPendingIntent(ViewIds.topclick, pendingIntent1);

		}
			else if( clockState.packageName1 != ""){

				// Any exception from the launch lookup is swallowed, leaving this region without a
				// click handler for this update.
				try {
				   Intent intent1 = context.getPackageManager().getLaunchIntentForPackage(clockState.packageName1);
				   intent1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
					
					if (intent1 != null) {
						
					   PendingIntent pendingIntent1 = PendingIntent.getActivity(context, appWidgetId, intent1 , PendingIntent.FLAG_UPDATE_CURRENT);
					   remoteViews.setOnClickPendingIntent(ViewIds.topclick, pendingIntent1);
					
					}
				} catch (Exception e)
				  {
					// If listed application is not installed returns-null to pendingIntent
				  }

			}
		
		// The bottom region follows the same three-way rule as the top, using appName2 and
		// packageName2.
		if (context.getString(ResourceIds.appdialog_none).contains(clockState.appName2)){
			
			   Intent intent2 = new Intent(configUpdateAction);
			   intent2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
			   PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, appWidgetId, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
			   remoteViews.setOnClickPendingIntent(ViewIds.bottomclick, pendingIntent2);
		   
		} 
		else if (clockState.packageName2.contains("www.") || clockState.packageName2.contains("http:")){
				
			   Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(clockState.packageName2));
			   PendingIntent pendingIntent2 = PendingIntent.getActivity(context, appWidgetId, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
			   remoteViews.setOnClickPendingIntent(ViewIds.bottomclick, pendingIntent2);
			   
		}else if(clockState.packageName2 != ""){

			try {
			   Intent intent2 = context.getPackageManager().getLaunchIntentForPackage(clockState.packageName2);
			   intent2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
			   
				if (intent2 != null) {
					   PendingIntent pendingIntent2 = PendingIntent.getActivity(context, appWidgetId, intent2 , PendingIntent.FLAG_UPDATE_CURRENT);
					   remoteViews.setOnClickPendingIntent(ViewIds.bottomclick, pendingIntent2);
				}
				
			} catch (Exception e)
			  {
				// If listed application is not installed returns-null to pendingIntent
			  }

		}

		String topLine = "";
		String bottomLine = "";
	    String bottomRightString = "";
	    
	    int shape = 1;
	    
		try 
		{
			 // The default toString begins with the runtime class name, so a subclass whose name
			 // contains "Short" draws the short layout, "Square" the square one, and any other the
			 // tall one.
			 if (this.toString().contains("Short"))
			 {
				 shape = 2;
			 } 
			 else if(this.toString().contains("Square"))
			 {
			    shape = 3;
			 }
			 
			 if(clockState.weather)
			 {
			    // Weather is refreshed before the text is built; weatherType 0 takes text parts 0
			    // and 1, and any other value takes parts 2 and 3.
			    clockState.weatherManager.refresh(clockState.location, clockState.weatherSIUnits);

					 if(clockState.weatherType==0){

				         topLine = clockState.buildText(0);
				         bottomLine = clockState.buildText(1);

					 }else{

				         topLine = clockState.buildText(2);
				         bottomLine = clockState.buildText(3);

					 }
			 }
	         if(clockState.battery)
	         {
	        	 bottomRightString = ClockBitmapFactory.getBatteryText();
	         }
	         // clockState.type becomes the rotation and londonTime decides whether timeZone is
	         // applied; highlights are always off here. If this block throws, no image is set, but
	         // the click handlers above are still sent.
	         remoteViews.setImageViewBitmap(ViewIds.allofit, ClockBitmapFactory.createClockBitmap(context, shape, clockState.type, clockState.reverse, clockState.londonTime, clockState.timeZone, false, false, 
					topLine, bottomLine, bottomRightString , clockState.weatherColour));			 	         
	    }
		catch(Exception e){ 

			// If anything is null then app crashed, then just display bitmap
		}
		
		// Replaces the widget's whole view, so this RemoteViews must carry both click handlers and
		// the image.
		AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews);	
	
	}
	
	private void updateWidgets(Context context, int[] appWidgetIds, boolean checkcache)
	{
		for (int i : appWidgetIds)
		{
			updateWidget(context, i, checkcache);
		}

	}
	
	/**
	 * Scans the cache for appWidgetId, and the last match wins. With cached ids 5 and 9, asking
	 * for 9 with checkcache false returns the cached entry, while true reloads index 1. Asking for
	 * 7 loads and appends a new entry, so a widget's first request always reads stored settings.
	 */
	private static WidgetData loadClockState(Context context, int appWidgetId, boolean checkcache)
	{
		
		int found = -1;
		
		
		for (int i=0; i<clockCache.size(); i++)
		{
			if (clockCache.get(i).widgetId == appWidgetId)
			{
				found = i;

			}
		}


		if( (found!=(-1)) & checkcache )
			{
				clockCache.set(found, Clock1Activity.loadSettings(context, appWidgetId));
			}

		WidgetData clockState;

		if (found == -1)
		{
			clockCache.add(Clock1Activity.loadSettings(context, appWidgetId));
			clockState = clockCache.get(clockCache.size() - 1);
		} else {  //settings were earlier loaded and are available in cache

			clockState = clockCache.get(found);

		}

		return clockState;

	}
	
	@Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        lastEvent = "Deleted";
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        lastEvent = "Disabled";
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        lastEvent = "Enabled";
       super.onEnabled(context);
    }    

    @Override
    public void onReceive(Context context, Intent intent) {
	    
        // super.onReceive first sends the standard widget broadcasts to onUpdate, onDeleted,
        // onEnabled and onDisabled.
        super.onReceive(context, intent);

        Bundle extras = intent.getExtras();
	    
        if (extras != null) 
        {
        	extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        
      	// Built from the runtime class, so each subclass updates only the widgets registered to
      	// it.
      	ComponentName thisWidget = new ComponentName(context.getPackageName(), getClass().getName());
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);


        if (clockResetAction.equals(intent.getAction())) 
        {
       	   // Rewrites defaults first, then updates with checkcache true so the cache picks up the
       	   // rewritten settings.
       	   for (int i : appWidgetIds)
       	   {
       		Clock1Activity.writeDefaultApps(context, i);
       		updateWidget(context, i , true);
       	   }
        }    

        // Time and zone changes redraw from cached settings, since only the hands move.
        if ("android.intent.action.TIMEZONE_CHANGED".equals(intent.getAction()))
        {
			updateWidgets(context, appWidgetIds, false);
        }
        
        if ("android.intent.action.TIME_SET".equals(intent.getAction()))
        {
			updateWidgets(context, appWidgetIds, false);
        }  

        if (configUpdateAction.equals(intent.getAction()))
        {
			updateWidgets(context, appWidgetIds, true);
        }
        
        if (clockUpdateAction.equals(intent.getAction()))
        {
			updateWidgets(context, appWidgetIds, false);
        }
        
        if (WeatherManager.ACTION_WEATHER_UPDATE.equals(intent.getAction())) 
        {
       	   updateWidgets(context, appWidgetIds, false);
        }
        
        AlarmManager alarm = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        
        long interval = DateUtils.MINUTE_IN_MILLIS;
        // Rounds up to the next whole minute: at 125,500 ms, (125,500 + 60,000) / 60,000 = 3, and
        // 3 × 60,000 = 180,000.
        long firstEnd = ((System.currentTimeMillis() + interval) / interval) * interval;
        
        Intent broadcast = new Intent(clockUpdateAction);
        broadcast.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time, so
        // setRepeating replaces the existing alarm instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, broadcast, PendingIntent.FLAG_UPDATE_CURRENT);
         
        // RTC alarms do not wake the device; a tick during sleep is delivered when it next wakes.
        alarm.setRepeating(AlarmManager.RTC, firstEnd,  interval, pendingIntent);        
        
    }
    
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) 
    {
        // System-triggered updates use cached settings.
        updateWidgets(context, appWidgetIds, false);
        
        lastEvent = "Updated";
    }

}
