package com.brilara.android.bigben_library;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
	@Test
	public void opens() {
		Intent i = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);
		ActivityController<Clock1Activity> c = Robolectric.buildActivity(Clock1Activity.class, i).setup();
		Clock1Activity a = c.get();
		a.refreshViews();
		System.out.println("settings " + a.settings.appName1 + " " + a.settings.timeZone);
		AppWidgetManager m = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
		int id = shadowOf(m).createWidget(Short_BigBen.class, LayoutIds.clockwidget);
		View v = shadowOf(m).getViewFor(id);
		ImageView iv = v.findViewById(ViewIds.allofit);
		Bitmap b = ((BitmapDrawable) iv.getDrawable()).getBitmap();
		System.out.println("bitmap " + b.getWidth() + "x" + b.getHeight());
		c.pause().stop().destroy();
	}
}
