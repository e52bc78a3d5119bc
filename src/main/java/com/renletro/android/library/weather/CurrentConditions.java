/*
 * Holder for the current day's values that WeatherXmlHandler fills in; each field stays null until
 * its element is parsed.
 */
package com.renletro.android.library.weather;

public final class CurrentConditions
{
	String dayOfWeek = null;
	Integer tempC = null;
	Integer tempF = null;
	String icon = null;
	String condition = null;
	String windCondition = null;
	String humidity = null;
}
