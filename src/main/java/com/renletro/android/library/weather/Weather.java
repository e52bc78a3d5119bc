/*
 * Parsed weather report: a city name, the current conditions, and an ordered list of forecast days
 * that the XML handler appends to while it reads.
 */
package com.renletro.android.library.weather;

import java.util.ArrayList;

public final class Weather
{
	String city = "";
	CurrentConditions current = null;
	ArrayList<ForecastConditions> forecasts;

	{
		forecasts = new ArrayList<ForecastConditions>(4);
	}

	public Weather()
	{
	}

	public final String getCity()
	{
		return city;
	}

	public final ForecastConditions getLastForecast()
	{
		// Throws IndexOutOfBoundsException when no forecast has been added yet.
		return forecasts.get(forecasts.size() - 1);
	}
}
