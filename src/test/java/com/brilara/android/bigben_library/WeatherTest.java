/*
 * Robolectric tests of weather data in the widgets and on the configuration screen. setUp clears
 * static state, starts the local WeatherService, routes traffic through it and connects the device
 * network, and tearDown stops the service after every test. The widget test switches weather on
 * through per-widget preferences and sends the config update broadcast. It then waits for the
 * cached WidgetData to leave "No weather data" and checks the text lines and the white pixels
 * drawn on the face. The screen test counts ACTION_WEATHER_UPDATE broadcasts to know when each
 * location check has finished.
 */
package com.brilara.android.bigben_library;

import static com.brilara.android.bigben_library.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.Button;
import android.widget.EditText;

import com.renletro.android.library.weather.WeatherManager;

import host.Device;
import host.WeatherService;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeatherTest {
	/**
	 * A new service is started for each test and stopped in tearDown.
	 */
	WeatherService service;

	@Before
	public void setUp() throws Exception {
		reset();
		service = WeatherService.start();
		service.useAsProxy();
		Device.connectNetwork(app());
	}

	@After
	public void tearDown() {
		service.stop();
	}

	@Test
	public void widgetsShowTheWeatherOfTheirLocationInCelsiusAndFahrenheit() throws Exception {
		int celsius = addWidget(Normal_BigBen.class);
		int fahrenheit = addWidget(Normal_BigBen.class);
		// With weather off, nothing white is drawn in the text rows, so the later count shows that
		// the weather was drawn.
		assertEquals(0, whitePixelsInTheTextLines(celsius));
		// Keys end in the widget id; only the second widget has bWeatherSIUnits false, which makes
		// it the Fahrenheit one.
		prefs().edit().putBoolean("bWeather" + celsius, true).putString("sWeatherLocation" + celsius, "London, UK")
			.putBoolean("bWeather" + fahrenheit, true).putString("sWeatherLocation" + fahrenheit, "tokyo")
			.putBoolean("bWeatherSIUnits" + fahrenheit, false).commit();
		// The config update broadcast makes the provider reread the preferences and fetch the
		// weather.
		broadcast(new Intent(ClockWidgetProvider.configUpdateAction));
		// "No weather data" is the text shown until data arrives, so the wait ends once both
		// widgets have left it.
		waitUntil(() -> !"No weather data".equals(cached(celsius).buildText(0)) && !"No weather data".equals(cached(fahrenheit).buildText(0)));
		idle();

		assertEquals("14\u00b0", cached(celsius).buildText(0));
		assertEquals("Partly Sunny", cached(celsius).buildText(1));
		assertEquals("64\u00b0", cached(fahrenheit).buildText(0));
		assertEquals("Sunny", cached(fahrenheit).buildText(1));
		// More than 30 white pixels in the text rows means the weather lines were drawn.
		assertTrue(whitePixelsInTheTextLines(celsius) > 30);
	}

	@Test
	public void theScreenChecksATypedLocation() throws Exception {
		// Atlantis is a location for which the screen gets no weather data.
		prefs().edit().putBoolean("bWeather1", true).putString("sWeatherLocation1", "Atlantis").commit();
		Clock1Activity screen = configure(1).get();
		Button location = (Button) screen.findViewById(ViewIds.btnLocation);
		screen.refreshViews();
		assertEquals("No weather data", screen.settings.buildText(0));
		// The check sends one update broadcast even though no data arrives.
		waitUntil(() -> weatherUpdates() == 1);
		screen.refreshViews();
		// With no city found, the label is the ">" prefix alone.
		assertEquals(">", location.getText().toString());
		assertEquals("No weather data", screen.settings.buildText(0));

		((EditText) screen.findViewById(ViewIds.etLocation)).setText("Tokyo, Japan");
		screen.findViewById(ViewIds.radioWeatherB).performClick();
		location.performClick();
		waitUntil(() -> weatherUpdates() == 2);
		screen.refreshViews();
		assertEquals(">Tokyo, Japan", location.getText().toString());
		assertEquals("Wed, 12\u00b0/20\u00b0", screen.settings.buildText(2));
		assertEquals("Sunny", screen.settings.buildText(3));
	}

	/**
	 * Counts every update broadcast since the test began, so the numbers only ever rise within a
	 * test.
	 */
	static int weatherUpdates() {
		int updates = 0;
		for (Intent sent : shadowOf(app()).getBroadcastIntents())
			if (WeatherManager.ACTION_WEATHER_UPDATE.equals(sent.getAction()))
				updates++;
		return updates;
	}

	/**
	 * Finds the widget's entry in the provider's static clockCache, or fails if the widget has no
	 * entry.
	 */
	static WidgetData cached(int id) {
		for (Object data : ReflectionHelpers.<List<?>>getStaticField(ClockWidgetProvider.class, "clockCache"))
			if (((WidgetData) data).widgetId == id)
				return (WidgetData) data;
		throw new AssertionError("not cached: " + id);
	}

	/** The two weather lines of the tall face, drawn in white, below the hands. */
	static int whitePixelsInTheTextLines(int id) {
		Bitmap face = widgetBitmap(id);
		int white = 0;
		// Rows 365 to 394, 30 rows, each counted across the full width; only pixels that are
		// exactly white count.
		for (int y = 365; y < 395; y++)
			for (int x = 0; x < face.getWidth(); x++)
				if (face.getPixel(x, y) == Color.WHITE)
					white++;
		return white;
	}
}
