/*
 * Widget provider variant that adds the boolean extra "normal" to every intent it receives, then
 * hands it to ClockWidgetProvider's shared handling.
 */
package com.brilara.android.bigben_library;

import android.content.Context;
import android.content.Intent;

public class Normal_BigBen extends ClockWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
    	
       	intent.putExtra("normal", true);
    	super.onReceive(context, intent);

    }
    
}
