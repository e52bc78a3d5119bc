/*
 * Static helpers that every test file imports in order to act as the launcher and the device. app
 * and prefs reach the application and its "brilara_bigben" preferences. idle and waitUntil run the
 * main looper, and waitUntil also waits for real background threads within a ten-second limit.
 * addWidget, widgetView and widgetBitmap use the shadow AppWidgetManager, and configure opens the
 * configuration screen with the widget id. reset writes static fields by their names through
 * reflection, so renaming any of those fields makes every test fail when it runs, not when it
 * compiles.
 */
package com.brilara.android.bigben_library;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.renletro.android.library.BookmarkPickerDialog;
import com.renletro.android.library.ClickEventDialog;
import com.renletro.android.library.ItemPickerDialog;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** What the tests do as the launcher and the device do, and the app's static state to clear. */
public final class TestHost {
	/**
	 * Private constructor, so no instance is ever made.
	 */
	private TestHost() {
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Static state lives on between tests in one sandbox. */
	public static void reset() {
		// Each cached clock is dropped, so the next update builds a fresh one.
		ReflectionHelpers.setStaticField(ClockWidgetProvider.class, "clockCache", new ArrayList<Object>());
		for (String field : new String[] { "batteryLevel", "background", "backBitmap", "hourHand", "minuteHand", "dial" })
			ReflectionHelpers.setStaticField(ClockBitmapFactory.class, field, null);
		for (Class<?> picker : new Class<?>[] { ItemPickerDialog.class, BookmarkPickerDialog.class })
			for (String field : new String[] { "loaded", "busy" })
				ReflectionHelpers.setStaticField(picker, field, false);
		ReflectionHelpers.setStaticField(ItemPickerDialog.class, "items", new ArrayList<Object>());
		ReflectionHelpers.setStaticField(BookmarkPickerDialog.class, "items", new ArrayList<Object>());
		ReflectionHelpers.setStaticField(ClickEventDialog.class, "appItems", new ArrayList<Object>());
		ReflectionHelpers.setStaticField(ClickEventDialog.class, "isShowing", false);
	}

	public static SharedPreferences prefs() {
		// Mode 0 is MODE_PRIVATE.
		return app().getSharedPreferences("brilara_bigben", 0);
	}

	public static void idle() {
		// Runs everything already queued on the main looper, including delayed tasks that are due.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds; background tasks run on real threads. */
	public static void waitUntil(BooleanSupplier done) throws InterruptedException {
		// 10_000_000_000 nanoseconds is ten seconds.
		long end = System.nanoTime() + 10_000_000_000L;
		while (!done.getAsBoolean()) {
			if (System.nanoTime() > end)
				throw new AssertionError("timed out");
			idle();
			// Sleeping 10 ms between polls lets the real background threads make progress.
			Thread.sleep(10);
		}
	}

	/** Waits for a picker's loader: its static flag is set once the list is filled. */
	public static void waitLoaded(Class<?> picker, String flag) throws InterruptedException {
		// The flag must be a static Boolean; a null value would throw when unboxed, which reset
		// prevents by setting it to false.
		waitUntil(() -> ReflectionHelpers.<Boolean>getStaticField(picker, flag));
	}

	public static void broadcast(Intent intent) {
		app().sendBroadcast(intent);
		// Receivers run on the main looper, so idle delivers the broadcast before returning.
		idle();
	}

	/** Adds a widget as a launcher does: the provider gets APPWIDGET_UPDATE for the new id. */
	public static int addWidget(Class<? extends AppWidgetProvider> provider) {
		// Every widget uses the clockwidget layout; idle runs the provider's update for the new id
		// before the id is returned.
		int id = shadowOf(AppWidgetManager.getInstance(app())).createWidget(provider, LayoutIds.clockwidget);
		idle();
		return id;
	}

	public static View widgetView(int id) {
		// Returns the view that the shadow AppWidgetManager built for the widget from its latest
		// update.
		return shadowOf(AppWidgetManager.getInstance(app())).getViewFor(id);
	}

	public static Bitmap widgetBitmap(int id) {
		ImageView image = widgetView(id).findViewById(ViewIds.allofit);
		// Expects the allofit image to hold a BitmapDrawable, the same cast used by preview in
		// ConfigScreenTest.
		return ((BitmapDrawable) image.getDrawable()).getBitmap();
	}

	/** Opens the configuration screen as the launcher does after a widget is added. */
	public static ActivityController<Clock1Activity> configure(int id) {
		Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
			.setClassName(app(), Clock1Activity.class.getName())
			.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
		// setup runs the activity through create, start and resume, so the views exist when the
		// controller is returned.
		return Robolectric.buildActivity(Clock1Activity.class, intent).setup();
	}

	public static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Installs an app with a launcher activity, as the package manager lists it. */
	public static void installApp(String packageName, String label) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.nonLocalizedLabel = label;
		// Installing the package makes the package manager list the app.
		shadowOf(app().getPackageManager()).installPackage(info);
		ResolveInfo launcher = new ResolveInfo();
		launcher.activityInfo = new ActivityInfo();
		launcher.activityInfo.packageName = packageName;
		launcher.activityInfo.name = packageName + ".Main";
		launcher.activityInfo.applicationInfo = info.applicationInfo;
		// Maps the package's launcher intent to an activity named packageName plus ".Main", so the
		// app can be resolved and started.
		shadowOf(app().getPackageManager()).addResolveInfoForIntent(
			new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), launcher);
	}

}
