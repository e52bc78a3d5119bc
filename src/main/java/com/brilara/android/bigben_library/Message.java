/*
 * Fallback screen opened when the configuration activity has no usable widget id. It shows a
 * banner for users without the license permission on SDK 9 or later, plus a reset button handled
 * by MessageClickListener. The static sendResetBroadcast asks the widget provider to reset. The
 * banner follows the activity through pause, resume and destroy.
 */
package com.brilara.android.bigben_library;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.renletro.android.library.DisplayUtils;

public class Message extends Activity{
    private Button resetButton;
	private AdView adView = null;

	//asks the widget provider to reset the widgets
	static void sendResetBroadcast(Message message) {
		// The broadcast carries only the clockResetAction action and no extras.
		message.sendBroadcast(new Intent(ClockWidgetProvider.clockResetAction));
	}
    
	@Override
	public void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.message);
		// Ad setup matches Clock1Activity: test devices are added when the test resource reads
		// "true", and any exception leaves the screen without a banner.
		try {
			if (!DisplayUtils.hasLicensePermission(this) && Integer.parseInt(Build.VERSION.SDK) >= 9) { 
				adView = new AdView(this);
				adView.setAdUnitId(getString(ResourceIds.mediation_id));
		        adView.setAdSize(AdSize.BANNER);
		
		        LinearLayout parentLayout = (LinearLayout) findViewById(ViewIds.mainconfig);
		        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		        parentLayout.addView(adView, params);
		        
		        AdRequest adr = null;
				if (getString(ResourceIds.test).matches("true")) {
					adr = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
							.addTestDevice(getString(ResourceIds.tablet_id))
							.addTestDevice(getString(ResourceIds.wildfire_id)).build();
				} else {
					adr = new AdRequest.Builder().build();
				}
		
		        
		        adView.loadAd(adr);
			}
		} catch (Exception ex) {
			
		}
		
		// Bound after the try block, so the button still works when ad setup fails.
		resetButton = (Button) findViewById(ViewIds.resetwidget);
		resetButton.setOnClickListener(resetClickListener);
	}
    
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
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
	 * Built at construction, before onCreate attaches it to the button.
	 */
	private View.OnClickListener resetClickListener = new MessageClickListener(this);


}
