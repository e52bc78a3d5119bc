/*
 * SAX handler that builds a Weather from the XML report, reading each value from its element's
 * data attribute. startDocument creates the Weather. Section start tags create the current entry
 * or the next forecast entry and set a flag, and end tags clear it; these flags decide whether
 * day, icon and condition go to the current entry or to the last forecast. A unit_system of SI
 * sets metric, which must be read before low and high for them to be kept as given; otherwise they
 * are converted from Fahrenheit to Celsius.
 */
package com.renletro.android.library.weather;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public final class WeatherXmlHandler extends DefaultHandler
{
	private static String translateCondition(String condition)
	{
		// Only this phrase, ignoring case, is renamed; other conditions pass through unchanged.
		if(condition.equalsIgnoreCase("Partly Cloudy"))
			condition = "Partly Sunny";
		return condition;
	}

	private Weather weather = null;

	private boolean inForecastInformation = false;
	private boolean inCurrentConditions = false;
	private boolean inForecastConditions = false;

	private boolean metric = false;

	public final Weather getWeather()
	{
		return weather;
	}

	@Override
	public final void characters(char[] ch, int start, int length)
	{
		String string = "";
		for (int i = start; i < (start+length-1); i++)
		{
			string += ch[i];
		}
	}

	@Override
	public final void endDocument()
	{
	}

	@Override
	public final void endElement(String uri, String name, String qName)
	{
		if (name.equals("forecast_information"))
			inForecastInformation = false;
		else if (name.equals("current_conditions"))
			inCurrentConditions = false;
		else if (name.equals("forecast_conditions"))
			inForecastConditions = false;
	}

	@Override
	public final void error(SAXParseException e) throws SAXException
	{
		super.error(e);
	}

	@Override
	public final void fatalError(SAXParseException e) throws SAXException
	{
		super.fatalError(e);
	}

	@Override
	public final void startDocument()
	{
		// A new Weather is made for each document, so reusing the handler for another parse does
		// not mix results.
		weather = new Weather();
	}

	@Override
	public final void startElement(String uri, String name, String qName, Attributes attributes)
	{
		if (name.equals("forecast_information"))
		{
			inForecastInformation = true;
		}
		else if (name.equals("current_conditions"))
		{
			weather.current = new CurrentConditions();
			inCurrentConditions = true;
		}
		else if (name.equals("forecast_conditions"))
		{
			weather.forecasts.add(new ForecastConditions());
			inForecastConditions = true;
		}
		else
		{
			// Every leaf element carries its value in the data attribute; data is null when the
			// attribute is absent.
			String data = attributes.getValue("data");
			if (name.equals("city"))
				weather.city = data;
			else if (name.equals("postal_code") ||
						name.equals("latitude_e6") || name.equals("longitude_e6") || name.equals("forecast_date") || name.equals("current_date_time"))
			{
				// these elements are ignored
			}
			else if (name.equals("unit_system"))
			{
				// Any other unit system leaves metric false, which means the input is in
				// Fahrenheit.
				if (data.equals("SI"))
					metric = true;
			}
			else if (name.equals("day_of_week"))
			{
				if (inCurrentConditions)
					weather.current.dayOfWeek = data;
				else if (inForecastConditions)
					weather.getLastForecast().dayOfWeek = data;
			}
			else if (name.equals("icon"))
			{
				if (inCurrentConditions)
					weather.current.icon = data;
				else if (inForecastConditions)
					weather.getLastForecast().icon = data;
			}
			else if (name.equals("condition"))
			{
				if (inCurrentConditions)
					weather.current.condition = translateCondition(data);
				else if (inForecastConditions)
					weather.getLastForecast().condition = translateCondition(data);
			}
			else if (name.equals("temp_f"))
			{
				// A non-numeric value throws NumberFormatException, which ends the parse and makes
				// fetchWeather return null.
				weather.current.tempF = Integer.parseInt(data);
			}
			else if (name.equals("temp_c"))
			{
				weather.current.tempC = Integer.parseInt(data);
			}
			else if (name.equals("humidity"))
			{
				weather.current.humidity = data;
			}
			else if (name.equals("wind_condition"))
			{
				weather.current.windCondition = data;
			}
			else if (name.equals("low"))
			{
				// Not guarded by inForecastConditions, so at least one forecast must already
				// exist. Example: 50°F becomes 10°C, and 51°F also becomes 10 after truncation.
				final int temp = Integer.parseInt(data);
				if (metric)
					weather.getLastForecast().low = temp;
				else
					weather.getLastForecast().low = TemperatureUtil.fahrenheitToCelsius(temp);
			}
			else if (name.equals("high"))
			{
				final int temp = Integer.parseInt(data);
				if (metric)
					weather.getLastForecast().high = temp;
				else
					weather.getLastForecast().high = TemperatureUtil.fahrenheitToCelsius(temp);
			}
		}
	}

	@Override
	public final void warning(SAXParseException exception) throws SAXException
	{
		super.warning(exception);
	}
}
