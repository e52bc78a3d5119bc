/*
 * Robolectric tests of the widget configuration screen, Clock1Activity. Each test first clears
 * static state with reset, then opens the screen for a widget id with configure, as a launcher
 * does. It drives the screen by clicking its views and then checks four things: the screen's
 * settings fields, the shared preferences, whose keys end in the widget id, the intents the screen
 * starts, and the views the widget shows. Some tests add real widgets first, so that saving or
 * resetting has a widget to redraw.
 */
package com.brilara.android.bigben_library;

import static com.brilara.android.bigben_library.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ConfigScreenTest {
	@Before
	public void setUp() {
		// Without this, cached clocks and picker flags from an earlier test in the same sandbox
		// would leak into this one.
		reset();
	}

	@Test
	public void opensWithTheWidgetsSavedSettings() {
		// Each key is the setting name followed by the widget id, so these settings apply only to
		// widget 5; for example "sClickAppName15" is "sClickAppName1" plus "5", the name for click
		// 1.
		prefs().edit().putBoolean("bReverse5", true).putBoolean("bBattery5", true).putInt("iType5", 1)
			.putString("sClickAppName15", "Visit London").commit();
		Clock1Activity screen = configure(5).get();

		assertTrue(checkBox(screen, ViewIds.cbReverse).isChecked());
		// The saved iType5 of 1 shows as cbOther being checked, the same value a click on cbOther
		// sets in the controls test.
		assertTrue(checkBox(screen, ViewIds.cbOther).isChecked());
		assertTrue(checkBox(screen, ViewIds.cbBattery).isChecked());
		assertFalse(checkBox(screen, ViewIds.cbWeather).isChecked());
		assertFalse(checkBox(screen, ViewIds.cbWorldTime).isChecked());
		assertEquals("Visit London", button(screen, ViewIds.btnClickEvent1).getText().toString());
		// Click 2 has no saved name, so its button shows the default text.
		assertEquals("Configure this widget", button(screen, ViewIds.btnClickEvent2).getText().toString());
		// World time is off, so the time-zone button is disabled but still shows London's label.
		assertEquals("London : GMT ", button(screen, ViewIds.btnTimeZone).getText().toString());
		assertFalse(button(screen, ViewIds.btnTimeZone).isEnabled());
		// Weather is off here, so the location field is disabled; imageButtonc5 is still enabled,
		// with battery on.
		assertFalse(screen.findViewById(ViewIds.etLocation).isEnabled());
		assertTrue(screen.findViewById(ViewIds.imageButtonc5).isEnabled());
		assertNotNull(preview(screen));
	}

	@Test
	public void withoutAWidgetIdTheResetScreenResetsEveryWidget() {
		// Two widgets from different providers, so the reset is checked across sizes, not just
		// one.
		int tall = addWidget(Normal_BigBen.class);
		int square = addWidget(SmallSquare_BigBen.class);
		for (int id : new int[] { tall, square })
			prefs().edit().putString("sClickAppName1" + id, "Wimbledon Tennis")
				.putString("sClickPackageName1" + id, "http://www.wimbledon.com/").commit();

		// An ACTION_MAIN launch carries no widget id, so the screen forwards to Message and
		// finishes instead of configuring.
		Clock1Activity launched = Robolectric.buildActivity(Clock1Activity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
		Intent message = nextStarted(launched);
		assertEquals(Message.class.getName(), message.getComponent().getClassName());
		assertTrue(launched.isFinishing());

		// Message is built from the intent the screen started, as the system would start it.
		Message reset = Robolectric.buildActivity(Message.class, message).setup().get();
		reset.findViewById(ViewIds.resetwidget).performClick();
		// The reset posts its work to the main looper, so that work must run before the checks.
		idle();
		for (int id : new int[] { tall, square }) {
			assertEquals("Configure this widget", prefs().getString("sClickAppName1" + id, ""));
			// Reset points click 1 back at this app's own package name.
			assertEquals(app().getPackageName(), prefs().getString("sClickPackageName1" + id, ""));
			// The widget's top area now reopens the configuration screen, which shows the reset
			// took effect in the widget views too.
			widgetView(id).findViewById(ViewIds.topclick).performClick();
			assertEquals(Clock1Activity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void controlsChangeTheSettingsAndThePreviewTicks() throws Exception {
		// Widget 3 has no saved settings, so each click below moves a setting away from its
		// default.
		Clock1Activity screen = configure(3).get();
		screen.findViewById(ViewIds.cbWorldTime).performClick();
		assertTrue(screen.settings.londonTime);
		assertTrue(button(screen, ViewIds.btnTimeZone).isEnabled());
		screen.findViewById(ViewIds.cbReverse).performClick();
		assertTrue(screen.settings.reverse);
		screen.findViewById(ViewIds.cbOther).performClick();
		assertEquals(1, screen.settings.type);
		screen.findViewById(ViewIds.cbWeather).performClick();
		assertTrue(screen.settings.weather);
		assertTrue(screen.findViewById(ViewIds.etLocation).isEnabled());
		assertTrue(screen.findViewById(ViewIds.imageButtonc5).isEnabled());
		screen.findViewById(ViewIds.radioWeatherB).performClick();
		assertEquals(1, screen.settings.weatherType);
		assertTrue(((RadioButton) screen.findViewById(ViewIds.radioWeatherB)).isChecked());
		screen.findViewById(ViewIds.radioWeatherNonSIUnits).performClick();
		assertFalse(screen.settings.weatherSIUnits);
		((EditText) screen.findViewById(ViewIds.etLocation)).setText("Paris, France");
		assertEquals("Paris, France", screen.settings.location);
		screen.findViewById(ViewIds.cbBattery).performClick();
		assertTrue(screen.settings.battery);

		// the preview cycles the tall, short and square faces, ten ticks each
		int[][] faces = { { 0, 160, 800 }, { 10, 160, 400 }, { 20, 240, 275 } };
		for (int[] face : faces) {
			// Setting tickCount directly picks a face without waiting for the timer; for example
			// 10 is the first tick of the short face, drawn 160 by 400.
			screen.tickCount = face[0];
			screen.refreshViews();
			assertEquals(face[1], preview(screen).getWidth());
			assertEquals(face[2], preview(screen).getHeight());
		}
		screen.tickCount = 0;
		// Resetting to 0 and waiting for 2 proves the screen's own timer advances tickCount.
		waitUntil(() -> screen.tickCount >= 2);
	}

	@Test
	public void tappingTheCheckedWeatherStyleOrUnitKeepsIt() {
		Clock1Activity screen = configure(7).get();
		screen.findViewById(ViewIds.cbWeather).performClick();
		// Each radio is tapped twice, so a tap on an already checked choice must leave it checked
		// rather than toggle it off.
		for (int tap = 0; tap < 2; tap++) {
			screen.findViewById(ViewIds.radioWeatherB).performClick();
			screen.findViewById(ViewIds.radioWeatherNonSIUnits).performClick();
		}
		assertEquals(1, screen.settings.weatherType);
		assertFalse(screen.settings.weatherSIUnits);
		for (int tap = 0; tap < 2; tap++) {
			screen.findViewById(ViewIds.radioWeatherA).performClick();
			screen.findViewById(ViewIds.radioWeatherSIUnits).performClick();
		}
		assertEquals(0, screen.settings.weatherType);
		assertTrue(screen.settings.weatherSIUnits);
	}

	@Test
	public void previewTapsLaunchTheChosenLinkOrApp() {
		// Registers a launcher activity so that a tap can start the notes app.
		installApp("com.example.notes", "Notes");
		Clock1Activity screen = configure(6).get();
		// Index 0 is the top click and index 1 the bottom click; onSelected takes the shown name
		// and then the link or package.
		new AppPickListener(screen, 0).onSelected("London buses", "http://www.tfl.gov.uk/");
		new AppPickListener(screen, 1).onSelected("Notes", "com.example.notes");
		screen.findViewById(ViewIds.topclick).performClick();
		// A link starts an intent whose data is the URL.
		assertEquals("http://www.tfl.gov.uk/", nextStarted(screen).getDataString());
		screen.findViewById(ViewIds.bottomclick).performClick();
		// A package name starts an intent whose component is in that package.
		assertEquals("com.example.notes", nextStarted(screen).getComponent().getPackageName());
		// Choosing the none entry with an empty package leaves the bottom tap starting nothing.
		new AppPickListener(screen, 1).onSelected(screen.getString(ResourceIds.appdialog_none), "");
		screen.findViewById(ViewIds.bottomclick).performClick();
		assertNull(nextStarted(screen));
	}

	@Test
	public void saveWritesTheSettingsAndTheWidgetRedraws() {
		// A real widget, so that saving has a widget to redraw and its view can be tapped
		// afterwards.
		int id = addWidget(Normal_BigBen.class);
		Clock1Activity screen = configure(id).get();
		screen.findViewById(ViewIds.cbReverse).performClick();
		screen.findViewById(ViewIds.cbBattery).performClick();
		((EditText) screen.findViewById(ViewIds.etLocation)).setText("Paris, France");
		new AppPickListener(screen, 0).onSelected("Wimbledon Tennis", "http://www.wimbledon.com/");
		// btnLaunch saves the settings and closes the screen.
		screen.findViewById(ViewIds.btnLaunch).performClick();
		idle();

		assertTrue(prefs().getBoolean("bReverse" + id, false));
		assertTrue(prefs().getBoolean("bBattery" + id, false));
		assertEquals("Paris, France", prefs().getString("sWeatherLocation" + id, ""));
		assertEquals("http://www.wimbledon.com/", prefs().getString("sClickPackageName1" + id, ""));
		// One save counts once in iReviewCount.
		assertEquals(1, prefs().getInt("iReviewCount", 0));
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		// The result must carry the widget id with RESULT_OK for the launcher to keep the widget.
		assertEquals(id, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
		assertTrue(screen.isFinishing());
		// The redrawn widget's top area now opens the chosen link through ACTION_VIEW.
		widgetView(id).findViewById(ViewIds.topclick).performClick();
		assertEquals(Intent.ACTION_VIEW, shadowOf(app()).getNextStartedActivity().getAction());
	}

	@Test
	public void backSavesToo() {
		Clock1Activity screen = configure(4).get();
		screen.findViewById(ViewIds.cbBattery).performClick();
		// Back goes down the same save path as btnLaunch, including the RESULT_OK result.
		screen.onBackPressed();
		assertTrue(prefs().getBoolean("bBattery4", false));
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
	}

	static CheckBox checkBox(Activity screen, int id) {
		return (CheckBox) screen.findViewById(id);
	}

	static Button button(Activity screen, int id) {
		return (Button) screen.findViewById(id);
	}

	/**
	 * Reads the preview bitmap from the allofit ImageView; this throws ClassCastException if its
	 * drawable is not a BitmapDrawable.
	 */
	static Bitmap preview(Activity screen) {
		return ((BitmapDrawable) ((ImageView) screen.findViewById(ViewIds.allofit)).getDrawable()).getBitmap();
	}
}
