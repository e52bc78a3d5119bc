/*
 * Tests the clock widget providers end to end under Robolectric, using the TestHost helpers. Each
 * test adds a widget, writes that widget's settings to shared preferences under keys that end in
 * its id, and broadcasts an action so the provider redraws. It then checks the drawn face by
 * sampling pixels, and checks the tap areas by clicking them and reading the started activity or
 * the sent broadcasts. The system clock is fixed in setUp, so hand positions are known in advance.
 */
package com.brilara.android.bigben_library;

import static com.brilara.android.bigben_library.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.SystemClock;

import com.renletro.android.library.weather.WeatherManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Native graphics mode makes Canvas drawing produce real pixels in the bitmap, which the pixel
 * assertions below depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetProviderTest {
	/**
	 * Hand colours, compared through near() with a tolerance, not exactly, so anti-aliased edges
	 * still match.
	 */
	static final int MINUTE_HAND = 0xff9cf0ff;
	static final int HOUR_HAND = 0xffffc820;

	@Before
	public void setUp() {
		reset();
		// 2026-12-16 04:45:00 UTC, 10:15 in Kolkata
		SystemClock.setCurrentTimeMillis(1797396300000L);
	}

	@Test
	public void eachSizeDrawsItsFace() {
		// Each provider class gets its own face size; the three square kinds all draw a 240x275
		// face.
		assertSize(addWidget(Normal_BigBen.class), 160, 800);
		assertSize(addWidget(Short_BigBen.class), 160, 400);
		assertSize(addWidget(SmallSquare_BigBen.class), 240, 275);
		assertSize(addWidget(BigSquare_BigBen.class), 240, 275);
		assertSize(addWidget(VBigSquare_BigBen.class), 240, 275);
	}

	@Test
	public void handsShowTheTimeOfTheSavedZone() {
		int id = addWidget(SmallSquare_BigBen.class);
		// Every key is suffixed with the widget id, so settings of other widgets stay apart; with
		// bLondonTime set, the face follows sTimeZone.
		prefs().edit().putBoolean("bLondonTime" + id, true).putString("sTimeZone" + id, "Asia/Kolkata").commit();
		// The saved settings are read only when a config update is broadcast, so each change below
		// is followed by one.
		broadcast(new Intent(ClockWidgetProvider.configUpdateAction));
		Bitmap face = widgetBitmap(id);
		// 10:15: the minute hand points to 3, the hour hand between 10 and 11
		assertColour(MINUTE_HAND, face.getPixel(200, 120));
		assertColour(HOUR_HAND, face.getPixel(88, 96));
		// The point left of the middle must stay clear, otherwise the next check after reversing
		// would prove nothing.
		assertNotColour(MINUTE_HAND, face.getPixel(40, 120));

		// Reversed time is 60 - 15 = 45 minutes, so the minute hand moves to the left-hand sample
		// point.
		prefs().edit().putBoolean("bReverse" + id, true).commit();
		broadcast(new Intent(ClockWidgetProvider.configUpdateAction));
		// reversed: 45 minutes, pointing to 9
		assertColour(MINUTE_HAND, widgetBitmap(id).getPixel(40, 120));
	}

	@Test
	public void otherTurnsTheTallFaceUpsideDown() {
		int id = addWidget(Normal_BigBen.class);
		prefs().edit().putBoolean("bLondonTime" + id, true).putString("sTimeZone" + id, "Asia/Kolkata")
			.putInt("iType" + id, 1).commit();
		broadcast(new Intent(ClockWidgetProvider.configUpdateAction));
		// the minute hand at 3 about (80, 321), then turned about the middle of the 160x800 face
		Bitmap face = widgetBitmap(id);
		// A half turn about the 160x800 face's middle maps (x, y) to (160 - x, 800 - y), so (105,
		// 321) lands at (55, 479).
		assertColour(MINUTE_HAND, face.getPixel(55, 479));
		assertNotColour(MINUTE_HAND, face.getPixel(105, 321));
	}

	@Test
	public void redrawsOnTimeEventsFromTheCacheAndReloadsOnConfigUpdate() {
		int id = addWidget(Short_BigBen.class);
		// The link is saved without a config update, so the cached settings still send the top tap
		// to the configuration screen while the time events are tested.
		prefs().edit().putString("sClickAppName1" + id, "Wimbledon Tennis")
			.putString("sClickPackageName1" + id, "http://www.wimbledon.com/").commit();
		String[] cached = { Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED,
			ClockWidgetProvider.clockUpdateAction, WeatherManager.ACTION_WEATHER_UPDATE };
		for (String action : cached) {
			Bitmap before = widgetBitmap(id);
			broadcast(new Intent(action));
			// Each time event must produce a new bitmap object, that is, a redraw, and not leave
			// the old one in place.
			assertNotSame(action, before, widgetBitmap(id));
			widgetView(id).findViewById(ViewIds.topclick).performClick();
			assertEquals(Clock1Activity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
		}
		// Only this reload picks up the saved link, so the top tap then gives an ACTION_VIEW
		// intent.
		broadcast(new Intent(ClockWidgetProvider.configUpdateAction));
		widgetView(id).findViewById(ViewIds.topclick).performClick();
		assertEquals(Intent.ACTION_VIEW, shadowOf(app()).getNextStartedActivity().getAction());

		ShadowAlarmManager alarms = shadowOf(app().getSystemService(AlarmManager.class));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		// After all these events exactly one alarm remains: it repeats every minute and fires on a
		// whole-minute boundary, so its trigger time divides evenly by 60000.
		assertEquals(1, alarms.getScheduledAlarms().size());
		assertEquals(60_000L, alarm.getIntervalMs());
		assertEquals(0, alarm.getTriggerAtMs() % 60_000L);
		assertEquals(ClockWidgetProvider.clockUpdateAction, shadowOf(alarm.operation).getSavedIntent().getAction());
	}

	@Test
	public void batteryTextInTheColourPicked() {
		int id = addWidget(Normal_BigBen.class);
		// With bBattery set, the battery text is drawn in the colour saved under iWeatherColour.
		prefs().edit().putBoolean("bBattery" + id, true).putInt("iWeatherColour" + id, Color.RED).commit();
		broadcast(new Intent(ClockWidgetProvider.configUpdateAction));
		// A level of 85 out of a scale of 100 gives the text "85%". The clock update broadcast
		// after it makes the face redraw with that text.
		broadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
			.putExtra(BatteryManager.EXTRA_LEVEL, 85).putExtra(BatteryManager.EXTRA_SCALE, 100));
		broadcast(new Intent(ClockWidgetProvider.clockUpdateAction));

		assertEquals("85%", ClockBitmapFactory.getBatteryText());
		Bitmap face = widgetBitmap(id);
		int red = 0;
		// Counts exact-red pixels in an 80x24 box of the tall face; more than 30 are needed to
		// count as text drawn in red.
		for (int y = 240; y < 264; y++)
			for (int x = 40; x < 120; x++)
				if (face.getPixel(x, y) == Color.RED)
					red++;
		assertTrue("battery text drawn in red: " + red, red > 30);
	}

	@Test
	public void tapAreasOpenTheWidgetsConfigurationALinkAnAppOrUpdate() {
		// The app is registered so that its package name resolves to a launchable activity later
		// in the test.
		installApp("com.example.notes", "Notes");
		int id = addWidget(Normal_BigBen.class);
		// With no tap settings saved, the top tap opens the configuration screen for this widget's
		// id.
		widgetView(id).findViewById(ViewIds.topclick).performClick();
		Intent configure = shadowOf(app()).getNextStartedActivity();
		assertEquals(Clock1Activity.class.getName(), configure.getComponent().getClassName());
		assertEquals(id, configure.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));

		prefs().edit().putString("sClickAppName1" + id, "Wimbledon Tennis")
			.putString("sClickPackageName1" + id, "http://www.wimbledon.com/")
			.putString("sClickAppName2" + id, "Notes").putString("sClickPackageName2" + id, "com.example.notes").commit();
		broadcast(new Intent(ClockWidgetProvider.configUpdateAction));
		widgetView(id).findViewById(ViewIds.topclick).performClick();
		Intent link = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(Uri.parse("http://www.wimbledon.com/"), link.getData());
		// A package name (not a link) starts that app's activity, and the intent carries the
		// widget id.
		widgetView(id).findViewById(ViewIds.bottomclick).performClick();
		Intent notes = shadowOf(app()).getNextStartedActivity();
		assertEquals("com.example.notes", notes.getComponent().getPackageName());
		assertEquals(id, notes.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));

		// The "none" name with an empty package makes a tap start nothing; the assertions below
		// show it sends a config update for this widget instead.
		String none = app().getString(ResourceIds.appdialog_none);
		prefs().edit().putString("sClickAppName1" + id, none).putString("sClickPackageName1" + id, "")
			.putString("sClickAppName2" + id, none).putString("sClickPackageName2" + id, "").commit();
		broadcast(new Intent(ClockWidgetProvider.configUpdateAction));
		// Clears earlier broadcasts so that only those sent by the two taps below are counted.
		shadowOf(app()).clearBroadcastIntents();
		widgetView(id).findViewById(ViewIds.topclick).performClick();
		widgetView(id).findViewById(ViewIds.bottomclick).performClick();
		idle();
		assertNull(shadowOf(app()).getNextStartedActivity());
		int updates = 0;
		for (Intent sent : shadowOf(app()).getBroadcastIntents())
			if (ClockWidgetProvider.configUpdateAction.equals(sent.getAction())
					&& sent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1) == id)
				updates++;
		// One config update per tap, each tagged with this widget's id.
		assertEquals(2, updates);
	}

	static void assertSize(int id, int width, int height) {
		Bitmap face = widgetBitmap(id);
		assertEquals(width, face.getWidth());
		assertEquals(height, face.getHeight());
	}

	/**
	 * A pixel matches when each of its red, green and blue channels is within 39 of the expected
	 * value and its alpha is above 200. For example, 0xffa0e8f8 matches MINUTE_HAND 0xff9cf0ff,
	 * with differences of 4, 8 and 7.
	 */
	static boolean near(int expected, int actual) {
		return Math.abs(Color.red(expected) - Color.red(actual)) < 40 && Math.abs(Color.green(expected) - Color.green(actual)) < 40
			&& Math.abs(Color.blue(expected) - Color.blue(actual)) < 40 && Color.alpha(actual) > 200;
	}

	static void assertColour(int expected, int actual) {
		// The failure message is the pixel's hex value, so a miss shows the colour that was
		// actually found.
		assertTrue(Integer.toHexString(actual), near(expected, actual));
	}

	static void assertNotColour(int expected, int actual) {
		assertFalse(Integer.toHexString(actual), near(expected, actual));
	}
}
