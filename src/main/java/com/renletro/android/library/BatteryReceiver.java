/*
 * Keeps a BatteryLevel's cached level and percent text current from battery-changed broadcasts.
 */
package com.renletro.android.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class BatteryReceiver extends BroadcastReceiver {
    final BatteryLevel battery;

    BatteryReceiver(BatteryLevel batteryLevel) {
        battery = batteryLevel;
    }
    
    /**
     * The level is scaled to a percentage with integer division, so level 45 of scale 50 gives 90.
     * A missing level, or a scale of zero or less, gives -1.
     */
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // read relevant battery data
        int    level = intent.getIntExtra(android.os.BatteryManager.EXTRA_LEVEL, -1);
        int    scale = intent.getIntExtra(android.os.BatteryManager.EXTRA_SCALE, -1);
        int    status = intent.getIntExtra(android.os.BatteryManager.EXTRA_STATUS, -1);
        int    health = intent.getIntExtra(android.os.BatteryManager.EXTRA_HEALTH, -1);

        // within range check
        if (level < 0 || scale <= 0) level = -1;
        else level = (level * 100) / scale;
        
        // cache 
        battery.level = level;
        // Replaces the text read from sysfs: 90 becomes "90%", and -1 becomes "-1%".
        battery.percentText = String.valueOf(level) + "%";
    }
}
