/*
 * Fetches and parses the weather for one location off the main thread and hands the result back to
 * its WeatherManager. onPreExecute marks the manager as updating and clears hasNewData.
 * doInBackground checks for a connected Wi-Fi or mobile network, downloads the XML and parses it
 * with WeatherXmlHandler. The result goes through publishProgress, so onProgressUpdate stores it
 * on the main thread. onPostExecute broadcasts ACTION_WEATHER_UPDATE only when new data arrived,
 * and both it and onCancelled clear updating so that refresh can start another task.
 */
package com.renletro.android.library.weather;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.text.format.Time;

import com.renletro.android.library.MyApplication;
import com.renletro.android.library.UrlReader;

import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

final class WeatherUpdateTask extends AsyncTask
{
	final WeatherManager manager;

	WeatherUpdateTask(WeatherManager manager)
	{
		super();
		this.manager = manager;
	}

	@Override
	protected final Object doInBackground(Object... params)
	{
		final String location = (String) params[0];

		final ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.getContext()
						.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo[] networks = connectivityManager.getAllNetworkInfo();
		boolean wifi = false;
		boolean mobile = false;
		for (NetworkInfo network : networks)
		{
			if (network.getTypeName().equalsIgnoreCase("WIFI"))
				if (network.isConnected())
					wifi = true;
			if (network.getTypeName().equalsIgnoreCase("MOBILE"))
				if (network.isConnected())
					mobile = true;
		}
		// With no connected network nothing is published, so the manager keeps its old data and no
		// broadcast is sent.
		if (wifi || mobile)
			publishProgress(new Weather[] { fetchWeather(location) });
		return null;
	}

	private static Weather fetchWeather(String location)
	{
		Weather weather = null;
		try
		{
			// The request language is the device locale's two-letter code.
			final String cityData = UrlReader.fetchText(
							"http://www.google.com/ig/api?weather=" + location +
							"&hl=" + WeatherManager.getLocaleLanguage(MyApplication.getContext()));
			final SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setValidating(false);
			spf.setNamespaceAware(true);
			final SAXParser sp = spf.newSAXParser();
			final XMLReader xr = sp.getXMLReader();
			final WeatherXmlHandler handler = new WeatherXmlHandler();
			xr.setContentHandler(handler);
			xr.parse( new InputSource( new StringReader( cityData ) ) );
			weather = handler.getWeather();
		}
		catch (final Exception e)
		{
			e.printStackTrace();
			// Any download or parse failure yields null, which onProgressUpdate ignores.
			weather = null;
		}
		return weather;
	}

	@Override
	protected final void onCancelled()
	{
		super.onCancelled();
		manager.updating = false;
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		super.onPostExecute(result);

		if (manager.hasNewData)
		{
			Intent intent = new Intent(WeatherManager.ACTION_WEATHER_UPDATE);
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
			MyApplication.getContext().sendBroadcast(intent);
		}

		manager.updating = false;
	}

	@Override
	protected final void onPreExecute()
	{
		manager.updating = true;
		manager.hasNewData = false;
		super.onPreExecute();
	}

	@Override
	protected final void onProgressUpdate(Object... result)
	{
		final Weather[] weather = (Weather[]) result;
		super.onProgressUpdate(result);
		// Only a non-null result replaces the stored weather and restarts the two-hour timer.
		if (weather[0] != null)
		{
			this.manager.weather = weather[0];
			final Time time = new Time();
			time.setToNow();
			manager.lastUpdateTime = time.toMillis(true);
			manager.hasNewData = true;
		}
	}
}
