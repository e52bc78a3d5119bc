/*
 * Widget provider that marks every broadcast with a "bigsquare" extra set to true, then hands it
 * to ClockWidgetProvider's normal handling.
 */
package com.brilara.android.bigben_library;

import android.content.Context;
import android.content.Intent;

public class BigSquare_BigBen extends ClockWidgetProvider {
	
	 @Override
	 public void onReceive(Context context, Intent intent) 
	 {
		intent.putExtra("bigsquare", true);		
		super.onReceive(context, intent);

	}
}
