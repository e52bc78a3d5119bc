package com.renletro.android.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.FileReader;

// battery level read from sysfs and kept current by the battery broadcast

public final class BatteryLevel {    
 
    // monitor battery level via sticky broadcast receiver
    BroadcastReceiver receiver = new BatteryReceiver(this);
    
    // cached data
    String percentText;
    /**
     * -1 after construction in every case, because parseLevel gets "N%", "-1%" or "-1". It changes
     * only once a broadcast arrives.
     */
    int    level;
       
    // c.tor
    public BatteryLevel(Context c) {
        // Registering for ACTION_BATTERY_CHANGED delivers the current sticky broadcast, which
        // replaces these values right away.
        percentText = readCapacity();
        level = parseLevel(percentText);
        // With a null context nothing is registered, so the values read here stay as they are.
        if (c != null)
            c.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }
        
    // low level parsing of sysfs numbers
    private static int parseLevel(String s) {
        
        // -1 for null or unparsable text.
        int level = -1;
        
        try {
            level = Integer.parseInt(s);
        } catch (NumberFormatException e) {
        }
        
        return level;
    }
    
    // low level read of battery capacity from sysfs
    private static String readCapacity() {
        try (FileReader f = new FileReader("/sys/class/power_supply/battery/capacity")) {
            String s = "";
            int c;
            
            // Line feeds (0x0A) are dropped, so a file holding "85\n" yields "85%".
            while ((c = f.read()) != -1) {
                // skip line feeds
                if (c != 0x0A) {
                    s = s + Character.toString((char)c);
                }
            }
    
            // An empty file yields "-1%".
            if (s.length() == 0) s = "-1";
            s += "%";
            return s;
            
        } catch (Exception e) {
            e.printStackTrace();
            // No "%" on this path.
            return "-1";
        }
    }
    
    // accessors
    public final String getPercentText() {
        // "N%" after a broadcast. Before one, it can be "-1", "-1%" or the raw file text with "%".
        return percentText;
    }
}
