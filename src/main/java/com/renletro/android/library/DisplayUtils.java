/*
 * Static drawing and setup helpers for Android views and canvases: converting dp to pixels,
 * clearing a canvas, drawing centred bold text and half-height border boxes, tinting a view's
 * background, and checking the app's package info for a license-check permission. Each drawing
 * call builds its own Paint, so the methods can be called in any order. The only shared state they
 * read is the log tag used by the permission check.
 */
package com.renletro.android.library;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.PorterDuff;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;

public final class DisplayUtils
{
	static String logTag = "Brilara General";
	private static Long zeroCounter = 0L;


	public static int dpToPx (Activity activity, int dp)
	{
		DisplayMetrics metrics = new DisplayMetrics();
		Display display = activity.getWindowManager().getDefaultDisplay();
		display.getMetrics(metrics);

		Resources resources = activity.getResources();
		float scale = resources.getDisplayMetrics().density;
		// Scales by the density from the activity's resources and adds 0.5 before the int cast, so
		// positive results round to nearest. For example, 3 dp at density 1.5 gives 4.5 + 0.5 =
		// 5.0, cast to 5.
		return (int) (dp * scale + 0.5f);
	}


	/**
	 * Static synchronized methods lock on the class, so this method and drawBorders never run at
	 * the same time.
	 */
	public static synchronized void clearCanvas (Canvas canvas)
	{
		// clearing canvas before printing on it
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		// In MULTIPLY mode, drawing with a fully transparent colour multiplies every destination
		// channel by zero, so the rect drawn below leaves the whole canvas transparent.
		paint.setXfermode(new PorterDuffXfermode(Mode.MULTIPLY));
		paint.setColor(Color.TRANSPARENT);
		canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paint);
	}


	public static void drawCenteredText (
		Canvas canvas, String text,
		int colorTextFill, int textSizePx, int xCenter, int baseline)
	{
		if (text != "")
		{
			Paint paintText = new Paint();
			paintText.setAntiAlias(true);
			paintText.setSubpixelText(true);
			paintText.setStyle(Paint.Style.FILL);
			paintText.setColor(colorTextFill);
			paintText.setTextSize(textSizePx);
			paintText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			// CENTER alignment makes xCenter the horizontal middle of the text, while baseline is
			// the y of the text baseline, not its top.
			paintText.setTextAlign(Align.CENTER);
			canvas.drawText(text, xCenter, baseline, paintText);
		}
	}


	public static synchronized void drawBorders (
		Canvas canvas, boolean top, boolean bottom, int color)
	{
		if (top || bottom)
		{
			Paint paint = new Paint();
			paint.setColor(color);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(4);
			if (top)
				canvas.drawRect(2, 2, canvas.getWidth() - 2, canvas.getHeight() / 2f - 2, paint);
			if (bottom)
				canvas.drawRect(2, (canvas.getHeight() / 2f) + 2, canvas.getWidth() - 2, canvas.getHeight() - 2, paint);
		}
	}


	public static void setBackgroundTint (View view, int color, boolean doTintIt)
	{
		// A view with no background makes getBackground return null. The resulting exception is
		// caught and only printed, so the view stays unchanged.
		try {
			if (doTintIt) {
				view.getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
			} else {
				// Passing null removes any filter set earlier by the tint branch.
				view.getBackground().setColorFilter(null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * The result is whatever the last assignment that ran set it to: true when the app declares
	 * permissions, true when any requested permission name contains CHECK_LICENSE, and false when
	 * the requested list is null. If getPackageInfo throws, the result stays false.
	 */
	public static boolean hasLicensePermission (Context context) {
		boolean permissionWasFound = false;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
			PermissionInfo permissions[] = packageInfo.permissions ;
			if (permissions != null) {
				// declared permissions count as found, even if listing them fails
				permissionWasFound = true;
				String permissionsString = "";
				for (int i = 0; i < permissions.length; i++) {
					if (permissions[i].name.contains("CHECK_LICENSE")) {
					}
					permissionsString += permissions[i].name+'\n';
				}
			}

			String[] requestedPermissions = packageInfo.requestedPermissions ;
			if (requestedPermissions != null) {
				String permissionsString = "";
				for (int i = 0; i < requestedPermissions.length; i++) {
					if (requestedPermissions[i].contains("CHECK_LICENSE")) {
						permissionWasFound = true;
					}
					permissionsString += requestedPermissions[i]+'\n';
				}
			} else {
				// This overrides the declared-permissions result above, so an app that declares
				// permissions but requests none reports false.
				permissionWasFound = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (permissionWasFound) {
			Log.i(logTag, "We have permission");
		} else {
			Log.i(logTag, "We do not have permission");
		}
		return permissionWasFound;
	}
}
