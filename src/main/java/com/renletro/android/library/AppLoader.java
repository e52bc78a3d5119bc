/*
 * Builds the app picker's rows on a background thread: loadApplications walks the installed
 * packages, keeps those with a launch intent and publishes each one as a one-item AppItem array.
 * onProgressUpdate runs on the UI thread and inserts each item into picker.adapter at its
 * case-insensitive title position, until an item titled "000" switches later items to insertion at
 * the top. onPreExecute empties the adapter and clears picker.isLoaded. onPostExecute sets
 * isLoaded again when a run that was not cancelled finishes, even one ended early by an exception.
 */
package com.renletro.android.library;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import java.util.List;

/**
 * Lists installed apps that have a launch intent, sorted by label. Optional entries follow,
 * depending on the picker's entry flags.
 */
final class AppLoader extends AsyncTask {
    final ClickEventDialog picker;
    /**
     * Set by the "000" marker item; from then on each item is inserted at index 0.
     */
    boolean reachedEnd = false;
           
    AppLoader(ClickEventDialog p) {
        picker = p;
    }

    private final Void loadApplications(Activity... params) {
        try {
            PackageManager pm = params[0].getPackageManager();        
            List<ApplicationInfo> installedApps = pm.getInstalledApplications(PackageManager.GET_META_DATA);
    
            // Icons are squared to 30dp, converted to pixels, and one Rect is shared by every
            // item.
            int iconSize = DisplayUtils.dpToPx(params[0], 30);
            final Rect r = new Rect(0, 0, iconSize, iconSize);
    
            // populate
            for (ApplicationInfo info : installedApps) {
    	        // Checked before the lookups and again after the icon load, so a cancelled task
    	        // stops without publishing more.
    	        if (isCancelled() == true) break;
    	        
    	        Intent launchIntent = pm.getLaunchIntentForPackage(info.packageName);
    	        // Packages without a launch intent get no row.
    	        if (launchIntent == null) continue;
    	        
    	        Drawable d = null;
    	        
    	        // load app icon
    	        try {
    	            d = pm.getApplicationIcon(info.packageName);
    	        } catch (PackageManager.NameNotFoundException e) {
    	            // A missing icon leaves d null; the app is still listed, just without an icon.
    	            e.printStackTrace();
    	        }
    
    	        if (isCancelled() == true) break;
    	        
    	        publishProgress(new AppItem[] { new AppItem(picker, 
    	        		pm.getApplicationLabel(info).toString(), 
                        info.packageName, 
                        d, r) });                    	    
            }
            
            // mark end-of-list
            if (isCancelled() == false)
                publishProgress(new AppItem[] { new AppItem(picker, "000", "", null, r) });
          
            // optional entries after the list
            if (picker.showConfigureEntry == true && isCancelled() == false) {
                // Only for a picker with showConfigureEntry set. This entry carries this app's own package
                // name.
                publishProgress(new AppItem[] { 
                        new AppItem(picker, params[0].getResources().getString(StringIds.appdialog_configure_this_widget), 
                                params[0].getPackageName(), 
                                pm.getApplicationIcon(params[0].getPackageName()), r) });                    	                	
            }
    
            // Only for a picker with showChangeNumberSetEntry set. Its package name is empty.
            if (picker.showChangeNumberSetEntry == true && isCancelled() == false) {
                // Entries after the marker each go to index 0, so the last one published ends up
                // first: with all flags set the top rows read None, this entry, then Configure,
                // ahead of the apps.
                publishProgress(new AppItem[] { 
                        new AppItem(picker, params[0].getResources().getString(StringIds.appdialog_changenumberset), 
                                "", 
                                pm.getApplicationIcon(params[0].getPackageName()), r) });                    	                	
            }
            
            // Only for a picker with showNoneEntry set. Empty package name and no icon.
            if (picker.showNoneEntry == true && isCancelled() == false) {
                publishProgress(new AppItem[] { 
                        new AppItem(picker, params[0].getResources().getString(StringIds.appdialog_none), 
                                "", 
                                null, r) });                    	                	
            }

        } catch (Exception e) {
            // Any exception ends the walk; rows already published stay in the adapter.
            e.printStackTrace();
        }

        return null;
    }
    
    @Override
    protected final Object doInBackground(Object... params) {
        // The cast needs execute to have been called with an Activity[]; any other array type
        // throws ClassCastException here.
        return loadApplications((Activity[])params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        // AsyncTask skips onPostExecute for a cancelled task, so isLoaded stays false after a
        // cancel.
        picker.isLoaded = true;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
           
        picker.isLoaded = false;        
        
        reachedEnd = false;
        // Runs on the UI thread before doInBackground, so the list is empty before the first item
        // arrives.
        picker.adapter.clear();
    }

    @Override
    protected final void onProgressUpdate(Object... values) {
        // Each publishProgress call passes a one-element AppItem array, so only x[0] is used; the
        // marker is recognised by its title alone, ignoring case.
        AppItem[] x = (AppItem[]) values;
    
        try {
            if (x[0].toString().compareToIgnoreCase("000") == 0) {
                reachedEnd = true;
            } else if (reachedEnd != true) {
                Integer index = 0;
    
                // Counts the rows whose titles sort before the new one, ignoring case: with Camera
                // and Maps listed, Clock gets index 1 and lands between them.
                for (Integer i = 0; i < ClickEventDialog.appItems.size(); i = i + 1 ) {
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
