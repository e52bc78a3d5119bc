/*
 * Widget provider variant that adds the boolean extra "vbigsquare" to every intent it receives,
 * then passes it on to ClockWidgetProvider's shared handling.
 */
package com.brilara.android.bigben_library;

import android.content.Context;
import android.content.Intent;

public class VBigSquare_BigBen extends ClockWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
    	
    	intent.putExtra("vbigsquare", true);
    	super.onReceive(context, intent);

    }
    
}
