/*
 * Integer view ids for the widget and settings layouts. ClockWidgetProvider sets the clock bitmap
 * on allofit and click PendingIntents on topclick and bottomclick. Entries without an initialiser
 * get their value in the static block, and the rest are inline constants.
 */
package com.brilara.android.bigben_library;

public final class ViewIds
{
	public static final int TopRow1 = 2131427395;
	public static final int TopRow2 = 2131427398;
	public static final int Widget = 2131427389;
	public static final int adjust_height = 2131427328;
	public static final int adjust_width = 2131427329;
	/**
	 * As a blank final set in the static block, allofit is read at runtime instead of being
	 * inlined, and it cannot serve as a switch case label.
	 */
	public static final int allofit;
	public static final int ambilwarna_cursor = 2131427354;
	public static final int ambilwarna_state = 2131427356;
	public static final int ambilwarna_target = 2131427355;
	public static final int ambilwarna_viewContainer = 2131427351;
	public static final int ambilwarna_viewHue = 2131427353;
	public static final int ambilwarna_viewSatBri = 2131427352;
	public static final int ambilwarna_warnaBaru = 2131427358;
	public static final int ambilwarna_warnaLama = 2131427357;
	public static final int book_now = 2131427344;
	/**
	 * bottomclick and topclick name the tap regions whose PendingIntents updateWidget sets, so
	 * they must identify views inside the clockwidget layout.
	 */
	public static final int bottomclick;
	public static final int btnClickEvent1;
	public static final int btnClickEvent2;
	public static final int btnLaunch;
	public static final int btnLocation;
	public static final int btnTimeZone;
	public static final int buyButton = 2131427340;
	public static final int buy_now = 2131427345;
	public static final int buy_with_google = 2131427346;
	public static final int cbBattery;
	public static final int cbOther;
	public static final int cbReverse;
	public static final int cbWeather;
	public static final int cbWorldTime;
	public static final int classic = 2131427348;
	public static final int donate_with_google = 2131427347;
	public static final int etLocation;
	public static final int grayscale = 2131427349;
	public static final int holo_dark = 2131427335;
	public static final int holo_light = 2131427336;
	public static final int hybrid = 2131427331;
	public static final int imageButtonc5;
	public static final int imageviewOther = 2131427374;
	public static final int imageviewReverse = 2131427372;
	public static final int imageviewWorldTime = 2131427369;
	public static final int include1 = 2131427362;
	public static final int include2 = 2131427361;
	public static final int include3 = 2131427363;
	public static final int ivBattery = 2131427376;
	public static final int ivWeather = 2131427379;
	public static final int mainconfig;
	public static final int match_parent = 2131427342;
	public static final int monochrome = 2131427350;
	public static final int none = 2131427330;
	public static final int normal = 2131427332;
	public static final int production = 2131427337;
	public static final int radioWeatherA;
	public static final int radioWeatherB;
	public static final int radioWeatherNonSIUnits;
	public static final int radioWeatherSIUnits;
	public static final int resetwidget;
	public static final int sandbox = 2131427338;
	public static final int satellite = 2131427333;
	public static final int selectionDetails = 2131427341;
	public static final int spacer1 = 2131427386;
	public static final int spacer2 = 2131427387;
	public static final int spacer3 = 2131427388;
	public static final int strict_sandbox = 2131427339;
	public static final int strut = 2131427391;
	public static final int sv1 = 2131427360;
	public static final int terrain = 2131427334;
	public static final int topclick;
	public static final int txt1 = 2131427396;
	public static final int txt2 = 2131427397;
	public static final int txt3 = 2131427399;
	public static final int txt4 = 2131427400;
	public static final int txtlink1 = 2131427364;
	public static final int txtsearch = 2131427401;
	public static final int wrap_content = 2131427343;

	/**
	 * Assigns every blank final above exactly once at class initialisation; a new field without an
	 * initialiser needs its assignment added here, or compilation fails.
	 */
	static
	{
		allofit = 2131427390;
		bottomclick = 2131427393;
		btnClickEvent1 = 2131427366;
		btnClickEvent2 = 2131427367;
		btnLaunch = 2131427365;
		btnLocation = 2131427383;
		btnTimeZone = 2131427370;
		cbBattery = 2131427375;
		cbOther = 2131427373;
		cbReverse = 2131427371;
		cbWeather = 2131427378;
		cbWorldTime = 2131427368;
		etLocation = 2131427382;
		imageButtonc5 = 2131427377;
		mainconfig = 2131427359;
		radioWeatherA = 2131427380;
		radioWeatherB = 2131427381;
		radioWeatherNonSIUnits = 2131427385;
		radioWeatherSIUnits = 2131427384;
		resetwidget = 2131427394;
		topclick = 2131427392;
	}
}
