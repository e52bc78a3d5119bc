/*
 * Builds a full scene for picture-taking. It starts a local WeatherService and routes traffic
 * through it, connects the device network, and aligns Robolectric's clock with wall time. It then
 * adds one widget of each of the five providers and sends a sticky battery broadcast. Next it
 * drives the configuration screen of the first widget: battery and weather are turned on, a
 * location is typed and checked, and the screen is drawn. After the save it waits for the widget's
 * own weather update, then writes each widget's view to a PNG sized to its bitmap. The order
 * matters: the pictures are taken only after the updates they depend on have arrived.
 */
package com.brilara.android.bigben_library;

import static com.brilara.android.bigben_library.TestHost.*;

import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import host.Device;
import host.WeatherService;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does what a phone's launcher does with the app, in Robolectric, and writes pictures
 * of what it shows to target/start. Run by the README's start command; the test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStart {
	@Test
	public void start() throws Exception {
		// The service is stopped at the end of start, so an exception before then leaves it
		// running.
		WeatherService service = WeatherService.start();
		service.useAsProxy();
		Device.connectNetwork(app());
		// Without this, the sandbox clock would draw every face at its own fixed start time
		// instead of now.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		File out = new File("target/start");
		out.mkdirs();

		Class<?>[] providers = { Normal_BigBen.class, Short_BigBen.class, SmallSquare_BigBen.class,
			BigSquare_BigBen.class, VBigSquare_BigBen.class };
		int[] ids = new int[providers.length];
		// ids keeps provider order, so picture i always belongs to provider i.
		for (int i = 0; i < providers.length; i++)
			ids[i] = addWidget(providers[i].asSubclass(AppWidgetProvider.class));
		// the battery state is sticky, as on a phone: a receiver registered later gets it at once
		app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
			.putExtra(BatteryManager.EXTRA_LEVEL, 85).putExtra(BatteryManager.EXTRA_SCALE, 100));
		// Lets each provider's update and the battery broadcast run before the screen opens.
		idle();

		Clock1Activity screen = configure(ids[0]).get();
		// Two ticks ensure the preview has been drawn at least once.
		waitUntil(() -> screen.tickCount >= 2);
		screen.findViewById(ViewIds.cbBattery).performClick();
		screen.findViewById(ViewIds.cbWeather).performClick();
		((EditText) screen.findViewById(ViewIds.etLocation)).setText("London, UK");
		// btnLocation checks the typed location; the wait below ends once the weather manager
		// reports a city.
		screen.findViewById(ViewIds.btnLocation).performClick();
		waitUntil(() -> screen.settings.weatherManager.weather.getCity().length() > 0);
		screen.refreshViews();
		// A height of 0 lets the configuration layout be as tall as it needs at a width of 480.
		write(screen.findViewById(ViewIds.mainconfig), 480, 0, new File(out, "configuration.png"));
		// save: the widget reloads its settings and fetches its own weather, then all redraw
		int updates = WeatherTest.weatherUpdates();
		screen.findViewById(ViewIds.btnLaunch).performClick();
		waitUntil(() -> WeatherTest.weatherUpdates() > updates);

		for (int i = 0; i < providers.length; i++) {
			// The widget's own bitmap sets the picture size, so each face is written at the size
			// it was drawn.
			Bitmap face = widgetBitmap(ids[i]);
			write(widgetView(ids[i]), face.getWidth(), face.getHeight(),
				new File(out, "widget-" + providers[i].getSimpleName() + ".png"));
			System.out.println(providers[i].getSimpleName() + " id " + ids[i] + " bitmap " + face.getWidth() + "x" + face.getHeight());
		}
		System.out.println("pictures in " + out.getAbsolutePath());
		service.stop();
	}

	/** Lays the view out at that width (and height, or as tall as it wants) and draws it to a PNG. */
	static void write(View view, int width, int height, File file) throws Exception {
		// A height of 0 becomes UNSPECIFIED, while the width is always EXACTLY the given value.
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), height == 0
			? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
			: View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		// Ends any running drawable state animations, so the drawables are drawn in their final
		// state.
		view.jumpDrawablesToCurrentState();
		Bitmap picture = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(picture);
		// A dark grey fill makes transparent parts of the view visible in the PNG.
		canvas.drawColor(Color.DKGRAY);
		view.draw(canvas);
		try (FileOutputStream png = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value of 100 has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, png);
		}
	}
}
