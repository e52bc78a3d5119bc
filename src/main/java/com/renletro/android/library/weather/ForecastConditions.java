/*
 * Holder for one forecast day; the handler always stores low and high in Celsius.
 */
package com.renletro.android.library.weather;

public final class ForecastConditions
{
	String dayOfWeek = null;
	Integer low = null;
	Integer high = null;
	String icon = null;
	String condition = null;
}
