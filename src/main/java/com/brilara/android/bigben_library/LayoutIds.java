/*
 * Integer layout resource ids; clockwidget is the layout the widget provider builds its
 * RemoteViews from, and three ids are assigned in the static block.
 */
package com.brilara.android.bigben_library;

public final class LayoutIds {

	public static final int ambilwarna_dialog = 2130903040;
	public static final int clocksettings;
	public static final int clocksettingsa = 2130903042;
	public static final int clocksettingsb = 2130903043;
	public static final int clocksettingsextra = 2130903044;
	public static final int clocksettingswandb = 2130903045;
	public static final int clockwidget;
	public static final int message;
	public static final int timezonerow = 2130903048;
	public static final int timezonesearch = 2130903049;
	
	static
	{
		clocksettings = 2130903041;
		clockwidget = 2130903046;
		message = 2130903047;
	}	    
	
}
