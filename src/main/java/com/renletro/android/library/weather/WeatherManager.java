/*
 * Keeps the latest Weather for one location and turns it into display strings. refresh records the
 * location and unit choice, and starts a WeatherUpdateTask when the location changed or two hours
 * have passed since the last successful fetch. The task sets weather, lastUpdateTime and
 * hasNewData, and clears updating. getItemText reads whatever weather holds at that moment, so it
 * returns fallback text until a fetch succeeds.
 */
package com.renletro.android.library.weather;

import android.content.Context;
import android.text.format.Time;
import android.util.Log;

import java.util.Locale;

public final class WeatherManager
{
	public static String	ACTION_WEATHER_UPDATE       = "com.renletro.android.library.WEATHER_UPDATE";

	/**
	 * Returns the first two letters of the configured locale's language, or an empty string if the
	 * locale cannot be read.
	 */
	public static String getLocaleLanguage(Context context)
	{
		String lan="";
		try {

			Locale locale = context.getResources().getConfiguration().locale;
			lan = locale.getLanguage();
		}catch (Exception e){}
		if(lan!=null)
		{
			if (lan.length()>2)
				lan=lan.substring(0, 2);
		}
		else
			lan="";
		return lan;

	}

	private String			location			= "";

	boolean					updating;
	boolean					hasNewData;
	long					lastUpdateTime;
	private boolean			celsius;

	public Weather			weather = new Weather();

	// position: tens select the field (day, temperature, condition), units select the day (0 = current)
	public final String getItemText(int position)
	{
		String string = "";
		// For position 13, index is 2, which is the third forecast; for 0, 10 and 20 it is -1 but
		// is not used.
		final int index = (position % 10) - 1;
		try
		{
			if (position == 0)
				string = weather.current.dayOfWeek;
			else if (position > 0 && position < 5)
				string = weather.forecasts.get(index).dayOfWeek;
			else if (position == 10)
			{
				if (celsius)
					string = String.valueOf(weather.current.tempC) + '\u00B0';
				else
					string = String.valueOf(weather.current.tempF) + '\u00B0';
			}
			else if (position > 10 && position < 15)
			{
				if (celsius)
					string = String.valueOf(weather.forecasts.get(index).low) + '\u00B0' + "/" +
								String.valueOf(weather.forecasts.get(index).high) + '\u00B0';
				else
					string = String.valueOf(TemperatureUtil.celsiusToFahrenheit(weather.forecasts.get(index).low)) + '\u00B0' + "/" +
								String.valueOf(TemperatureUtil.celsiusToFahrenheit(weather.forecasts.get(index).high)) + '\u00B0';
			}
			else if (position == 20)
				string = weather.current.condition;

			if (position > 20 && position < 25)
			{
				string = weather.forecasts.get(index).condition;
			}
		}
		catch (Exception e)
		{
			// Missing data, such as a null current or a forecast list that is too short, ends up
			// here.
			string = "No weather data";
		}
		return string;
	}

	public final void refresh(String location, boolean celsius)
	{
		final boolean refreshNeeded = !this.location.equals(location) && !"".equals(location);
		if (refreshNeeded)
		{
			this.location = location;
			lastUpdateTime = 0l;
		}

		this.celsius = celsius;

		final Time time = new Time();
		time.setToNow();
		final long now = time.toMillis(true);
		// Two hours in milliseconds; a lastUpdateTime of 0 after a location change makes this
		// true.
		final boolean updateNeeded = now > (lastUpdateTime + 2 * 60 * 60 * 1000);

		if (refreshNeeded || updateNeeded)
		{
			if (!updating)
			{
				Log.i("Weather", "Update - checking weather");
				new WeatherUpdateTask(this).execute(this.location);
			}
		}
	}
}
