/*
 * Integer temperature conversions whose results are truncated toward zero by the int cast, so 33°F
 * gives 0°C.
 */
package com.renletro.android.library.weather;

public final class TemperatureUtil
{
	public static int fahrenheitToCelsius(int temp)
	{
		return (int) ((5f / 9) * (temp - 32));
	}

	public static int celsiusToFahrenheit(int temp)
	{
		return (int) (((9f / 5) * temp) + 32);
	}
}
