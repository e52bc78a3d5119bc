/*
 * Handles every click on the configuration screen by testing the view id against each known id in
 * turn. The matching branch either toggles or sets fields of the activity's shared settings, or
 * opens the link picker, colour dialog or time zone list, or starts a weather lookup, or saves.
 * Whatever matched, it ends by calling refreshViews so the controls and preview follow the change
 * at once rather than one tick later.
 */
package com.brilara.android.bigben_library;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.renletro.android.library.SearchTimeZoneListActivity;

final class ConfigClickListener implements
		View.OnClickListener {
			final Clock1Activity activity;
			ConfigClickListener(Clock1Activity activity) {
				this.activity = activity;
			}

			@Override
			public final void onClick (View v)
			{
								
				// Opens a fresh picker whose AppPickListener writes slot 1, fills it with fixed
				// link entries through the static addEntry, and starts a 30-tick blink of that
				// slot's area. The dialog is kept in webLinksDialog so onDestroy can release it.
				if (v.getId() == ViewIds.btnClickEvent1) {

					  
	    			activity.webLinksDialog = new com.renletro.android.library.ItemPickerDialog(activity, new com.brilara.android.bigben_library.AppPickListener(activity, 0));
	    			 
					  com.renletro.android.library.ItemPickerDialog.addEntry("Visit London", "http://www.visitlondon.com/things-to-do/");
	    			 com.renletro.android.library.ItemPickerDialog.addEntry("Timeout London", "http://www.timeout.com/london");
	    			 com.renletro.android.library.ItemPickerDialog.addEntry("Wimbledon Tennis", "http://www.wimbledon.com/");
	    			 com.renletro.android.library.ItemPickerDialog.addEntry("London buses", "http://www.tfl.gov.uk/");
	    			 com.renletro.android.library.ItemPickerDialog.addEntry("London Tube Map", "http://www.bbc.co.uk/london/travel/downloads/tube_map.html");
	    			
		       		   activity.webLinksDialog.show(activity);		         
		       		   
		       		activity.event1Countdown = 30;
				}


				// Same as the slot 1 branch, but the picker writes slot 2 and the slot 2 blink
				// starts.
				if (v.getId() == ViewIds.btnClickEvent2) {
					   
	    			activity.webLinksDialog = new com.renletro.android.library.ItemPickerDialog(activity, new com.brilara.android.bigben_library.AppPickListener(activity, 1));
	    			 com.renletro.android.library.ItemPickerDialog.addEntry("Visit London", "http://www.visitlondon.com/things-to-do/");
	    			 com.renletro.android.library.ItemPickerDialog.addEntry("Timeout London", "http://www.timeout.com/london");
	    			 com.renletro.android.library.ItemPickerDialog.addEntry("Wimbledon Tennis", "http://www.wimbledon.com/");
	    			 com.renletro.android.library.ItemPickerDialog.addEntry("London buses", "http://www.tfl.gov.uk/");
	    			 com.renletro.android.library.ItemPickerDialog.addEntry("London Tube Map", "http://www.bbc.co.uk/london/travel/downloads/tube_map.html");

		       		   activity.webLinksDialog.show(activity);   
		       		   
		       			activity.event2Countdown = 30;
					
				}

				// Tapping the preview's top area tries slot 1's target the same way a tap on the
				// widget would.
				if (v.getId() == ViewIds.topclick) {
					int topclicked = 1;
					try {
						String appName = "";
						String packStr = "";
						if (topclicked == 1) {
							appName = activity.settings.appName1;
							packStr = activity.settings.packageName1;
						}
						else {
							appName = activity.settings.appName2;
							packStr = activity.settings.packageName2;
						}
						
						//launch web link
						if ((packStr.contains("www.") ||
							packStr.contains("http:")) ) {
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(packStr));
							activity.startActivity(browserIntent);
						}
						//launch application
						else if (!activity.getString(ResourceIds.appdialog_none).contains(appName) && packStr != "") {
							
							Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packStr);
							 
							activity.startActivity(intent); 
								   
						}
					}
					catch (Exception ex) {
						//failed to find specified item
					}
				}
				
				// The bottom area follows the same steps for slot 2's target.
				if (v.getId() == ViewIds.bottomclick) {
					int topclicked = 2;
					try {
						String appName = "";
						String packStr = "";
						if (topclicked == 1) {
							appName = activity.settings.appName1;
							packStr = activity.settings.packageName1;
						}
						else {
							appName = activity.settings.appName2;
							packStr = activity.settings.packageName2;
						}
						
						//launch web link
						if ((packStr.contains("www.") ||
							packStr.contains("http:")) ) {
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(packStr));
							activity.startActivity(browserIntent);
						}
						//launch application
						else if (!activity.getString(ResourceIds.appdialog_none).contains(appName) && packStr != "") {
							
							Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packStr);
							 
							activity.startActivity(intent); 
								   
						}
					}
					catch (Exception ex) {
						//failed to find specified item
					}
				}

				// The chosen zone comes back through Clock1Activity.onActivityResult under this
				// request code.
				if (v.getId() == ViewIds.btnTimeZone) {
					   Intent intent = new Intent();
				        intent.setClassName(activity.getPackageName(), "com.renletro.android.library.SearchTimeZoneListActivity");
			            activity.startActivityForResult(intent, SearchTimeZoneListActivity.requestCode);
				}

				// Flips world time; refreshViews then enables the zone button only while it is on.
				if (v.getId() == ViewIds.cbWorldTime) {
			       		   if (activity.settings.londonTime) {
			       			   activity.settings.londonTime = false;
			       		   }
			       		   else {
			       			   activity.settings.londonTime = true;
			       		   }			
				}

				if (v.getId() == ViewIds.cbReverse) {
		       		   if (activity.settings.reverse) {
		       			   activity.settings.reverse = false;
		       		   }
		       		   else {
		       			   activity.settings.reverse = true;			       			   
		       		   }
				}

				if (v.getId() == ViewIds.cbBattery) {
		       		   activity.settings.battery = !activity.settings.battery;
				}

				// Only flips the flag; this branch starts no weather lookup, which waits for the
				// location button.
				if (v.getId() == ViewIds.cbWeather) {
		       		   activity.settings.weather = !activity.settings.weather; 
				}

				//weather type A or B
				if (v.getId() == ViewIds.radioWeatherA || v.getId() == ViewIds.radioWeatherB) {
		       		   if (v.getId() == ViewIds.radioWeatherB) {
		       			   activity.settings.weatherType = 1;
		       		   }
		       		   else {
		       			   activity.settings.weatherType = 0; 
		       		   }					
				}

				//SI units
				if (v.getId() == ViewIds.radioWeatherSIUnits) {
					   activity.settings.weatherSIUnits = true;					
				}

				//non SI units
				if (v.getId() == ViewIds.radioWeatherNonSIUnits) {
					   activity.settings.weatherSIUnits = false;					
				}
				
  				if (v.getId() == ViewIds.imageButtonc5) {
  					
  					// The dialog is built once and reused. setColor resets it to the stored colour
  					// on each opening, and ColourPickListener writes back the colour the user
  					// accepts.
  					int cc = activity.settings.weatherColour;
  					if (activity.colourDialog == null)
  						activity.colourDialog = new yuku.ambilwarna.AmbilWarnaDialog(activity, cc, new ColourPickListener(activity));
  					if (activity.colourDialog != null) {
  		            	activity.colourDialog.setColor(cc);
  	  		            activity.colourDialog.show();	
  		            }
  				}
				
				//check location button
				if (v.getId() == ViewIds.btnLocation) {
					
					Log.i("Clock1Activity", "checking new location");
		       		   // Uses the location the text watcher copied from the field, with the
		       		   // current units.
		       		   activity.settings.weatherManager.refresh(activity.settings.location, activity.settings.weatherSIUnits);					
				}

				if (v.getId() == ViewIds.btnLaunch) {
					// saveSettings finishes the activity; the refreshViews call below still runs
					// once more.
					activity.saveSettings();
				}
				
				if (v.getId() == ViewIds.cbOther) {
					// Any type other than 0 goes back to 0.
					if (activity.settings.type == 0) {
						activity.settings.type = 1;
					}
					else {
						activity.settings.type = 0;
					}
				}
				
				activity.refreshViews();
				v.invalidate();
			}
}
