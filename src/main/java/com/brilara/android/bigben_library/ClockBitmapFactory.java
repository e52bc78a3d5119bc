/*
 * Renders the clock widget image as a bitmap. createClockBitmap decodes a shared background once
 * and then picks a short, square or tall layout by shape. Each layout paints its background and
 * calls drawHands to place the hour and minute hands for the current time, either in another zone
 * or running backwards if asked. It may then turn the image 180 degrees, and it draws borders and
 * three centred text lines through DisplayUtils. Decoded bitmaps, hand drawables, the Time object
 * and the angles sit in static fields shared by all calls. The drawing methods that use them are
 * synchronized on the class, and drawHands is reached only from those methods.
 */
package com.brilara.android.bigben_library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.format.Time;

import com.renletro.android.library.BatteryLevel;
import com.renletro.android.library.DisplayUtils;
import com.renletro.android.library.MyApplication;
import com.renletro.android.library.SearchTimeZoneListActivity;

public final class ClockBitmapFactory
{
	private static String tag = "ClockBitmap";
	private static Bitmap background = null;
	private static Bitmap backBitmap = null;

	private static Drawable hourHand; private static  Drawable minuteHand; 
	private static Drawable dial;
	private static Time clockTime;
	private static float minuteAngle = 0;
	private static float hourAngle = 0;		
	private static boolean isDrawing = false;

	private static int tallHeight = 800;
	private static int shortHeight = 400;
	/**
	 * The short and tall bitmaps are both 160 wide, so the x of 80 used for the pivot and the text
	 * is their horizontal centre.
	 */
	private static int bitmapWidth = 160;

	private static int centerY = 321;
	private static int centerX = 80; 
	private static int maxWidth = 80;

	private static BatteryLevel batteryLevel;

	/**
	 * Creates the BatteryLevel on first use from the application context and keeps it, so later
	 * widget updates reuse the same instance.
	 */
	public static String getBatteryText()
	{
		if(batteryLevel == null)
		{
			batteryLevel = new BatteryLevel(MyApplication.getContext());
		}

		return batteryLevel.getPercentText();
	}

	/**
	 * shape 2 selects the short layout, 3 the square one, and any other value the tall one;
	 * rotation, highlights, texts and colour pass straight through.
	 */
	public synchronized static Bitmap createClockBitmap(Context context,
			int shape, int rotation, boolean bReverse, boolean bTimeZone, String sTimeZone,
			boolean bTopHighlight, boolean bBottomHighlight, String sText1, String sText2, String sText3, int color)
	{
		// If the background bitmap is not initialized, do it now.
		if (background == null)
		{
			BitmapFactory.Options opts = new BitmapFactory.Options();

			// inScaled false keeps the background at its stored pixel size instead of scaling it
			// for screen density, so it lines up with the fixed coordinates used below.
			opts.inScaled = false;
			
			background = BitmapFactory.decodeResource(context.getResources(), DrawableIds.bigben_1x4, opts);
		}

		if (shape == 2)
			return drawShortClock(context, rotation, bReverse, bTimeZone, sTimeZone, bTopHighlight, bBottomHighlight, sText1, sText2, sText3, color);
		else if (shape == 3)
			return drawSquareClock(context, rotation, bReverse, bTimeZone, sTimeZone, bTopHighlight, bBottomHighlight, sText1, sText2, sText3, color);
		else
			return drawTallClock(context, rotation, bReverse, bTimeZone, sTimeZone, bTopHighlight, bBottomHighlight, sText1, sText2, sText3, color);
	}

	/**
	 * Draws a 160 by 400 image with the hands pivoting at (80, 321). Hands go on before any
	 * rotation and borders and text after it, so with rotation 1 the face turns upside down but
	 * the text still reads upright.
	 */
	private synchronized static Bitmap drawShortClock(Context context,
			int rotation, boolean bReverse, boolean bTimeZone, String sTimeZone,
			boolean bTopHighlight, boolean bBottomHighlight, String sText1, String sText2, String sText3, int iColour)
	{
		Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, shortHeight, Bitmap.Config.ARGB_8888);
		// 160 dpi is the baseline density, so one bitmap pixel maps to one density-independent
		// pixel.
		bitmap.setDensity(160); 
		
		Canvas canvas = new Canvas(bitmap);

		canvas.drawBitmap(background, 0, 0, null);
		drawHands(context, canvas, false, bReverse, shortHeight, centerY, centerX, maxWidth, bTimeZone, sTimeZone);
		
		if(rotation==1){
			// rotate180 returns a new bitmap, so a fresh canvas is needed; the old one would keep
			// drawing into the unrotated image.
			bitmap = rotate180(bitmap);
			canvas = new Canvas(bitmap);
		}
		
		DisplayUtils.drawBorders(canvas, bTopHighlight, false, 0xffff0000);
		DisplayUtils.drawBorders(canvas, false, bBottomHighlight, 0xff00ff00);

		//Deals with config setting, and writes text to widget
		DisplayUtils.drawCenteredText(canvas, sText1, iColour, 22, 80, 360);
		DisplayUtils.drawCenteredText(canvas, sText2, iColour, 22, 80, 390);
		DisplayUtils.drawCenteredText(canvas, sText3, iColour, 22, 80, 260);		

		return bitmap;
	}

	/**
	 * Copies the bitmap into a new one of equal size turned about its centre; for 160 by 400 the
	 * pivot is (80, 200), so the top-left corner ends at the bottom-right.
	 */
	private synchronized static Bitmap rotate180(Bitmap bitmap) {

		Bitmap bOutput = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(bOutput);
		
		Matrix matrix = new Matrix();
		matrix.setRotate(180,bitmap.getWidth()/2,bitmap.getHeight()/2);

		canvas.drawBitmap(bitmap, matrix, new Paint());
		return bOutput;

	}

	/**
	 * Works out angles from the current time. Forward at 3:30:00, minuteAngle is 30 and hourAngle
	 * 3.5, which gives rotations of 180 and 105 degrees. Reversed, minuteAngle is 60 - 30 = 30 and
	 * hourAngle is 12 - 3.5 = 8.5, or 255 degrees, so the hands run anticlockwise. Time.hour runs
	 * 0 to 23, so 15:30 gives 15.5, or 465 degrees, which draws the same as 105.
	 */
	private static void drawHands(Context context, Canvas canvas, boolean drawDial, boolean bReverse,
			int iHeight, int iYCenter, int iXCenter, int iMax, boolean bTimeZone, String sTimeZone)
	{
		if (hourHand == null)
			hourHand = context.getResources().getDrawable(DrawableIds.bigben_2x2_hour);

		if (minuteHand == null)
			minuteHand = context.getResources().getDrawable(DrawableIds.bigben_2x2_minute);
		
		if (dial == null)
			dial = context.getResources().getDrawable(DrawableIds.bigben_2x2_dial);
		
		if (bTimeZone == true)
		{
			// With bTimeZone set, the zone id comes from
			// SearchTimeZoneListActivity.findTimeZoneId; otherwise Time uses the device's default
			// zone.
			clockTime = new Time(SearchTimeZoneListActivity.findTimeZoneId(sTimeZone));
		}
		else
		{
			clockTime = new Time();
		}
		
		clockTime.setToNow();
		
		int iHour = clockTime.hour;
		int iMinute = clockTime.minute;
		int iSecond = clockTime.second;
		
		if (bReverse == true)
		{
			minuteAngle = 60 - (iMinute + (iSecond / 60.0f));
			hourAngle = 12 - (iHour + ((iMinute + (iSecond / 60.0f))/60));
		}
		else
		{
			minuteAngle = iMinute + (iSecond / 60.0f);
			hourAngle = iHour + (minuteAngle/60.0f);
		}

		isDrawing = true;
		
		isDrawing = false;

		int w = dial.getIntrinsicWidth();
		int h = dial.getIntrinsicHeight();

		boolean changed = false;

		// If the dial is wider than iMax or taller than iHeight, everything after this is scaled
		// about the pivot by the tighter ratio. For example, a 200 by 200 dial with iMax 80 and
		// iHeight 400 gives min(0.4, 2.0) = 0.4.
		if ((iMax < w) || (iHeight < h))
		{
			float scale;

			changed = true;

			scale = Math.min((float) iMax / (float) w, (float) iHeight / (float) h);

			canvas.save();
			canvas.scale(scale, scale, iXCenter, iYCenter);
		}

		// Integer halving centres the bounds on the pivot, and an odd size loses one pixel.
		dial.setBounds(iXCenter - w/2, iYCenter - h/2, iXCenter + w/2, iYCenter + h/2);

		// Only the square layout asks for the dial; the other two rely on their background image
		// for the face.
		if (drawDial == true)
			dial.draw(canvas);

		//draw hour hand
		canvas.save();
		canvas.rotate(hourAngle / 12.0f * 360.0f, iXCenter, iYCenter);

		w = hourHand.getIntrinsicWidth();
		h = hourHand.getIntrinsicHeight();

		hourHand.setBounds(iXCenter - w/2, iYCenter - h/2, iXCenter + w/2, iYCenter + h/2);
		hourHand.draw(canvas);

		// Each hand's rotation gets its own save and restore, so the minute hand starts from the
		// unrotated, possibly scaled, canvas.
		canvas.restore();

		// draw minute hand
		canvas.save();
		canvas.rotate(minuteAngle / 60.0f * 360.0f, iXCenter, iYCenter);

		w = minuteHand.getIntrinsicWidth();
		h = minuteHand.getIntrinsicHeight();

		minuteHand.setBounds(iXCenter - w/2, iYCenter - h/2, iXCenter + w/2, iYCenter + h/2);
		minuteHand.draw(canvas);

		canvas.restore();

		// Undoes the save made for scaling, returning the canvas to the state the caller passed
		// in.
		if (changed)
			canvas.restore();
	}

	/**
	 * Uses the same order as the short layout on a 160 by 800 bitmap, with 800 as the height
	 * limit; rotation 99 wipes the finished canvas after all the text is drawn.
	 */
	private synchronized static Bitmap drawTallClock(Context context,
			int rotation, boolean bReverse, boolean bTimeZone, String sTimeZone,
			boolean bTopHighlight, boolean bBottomHighlight, String sText1, String sText2, String sText3, int iColour)
	{
		Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, tallHeight, Bitmap.Config.ARGB_8888);
		bitmap.setDensity(160);		
		bitmap.extractAlpha();
		
		Canvas canvas = new Canvas(bitmap);

		canvas.drawBitmap(background, 0, 0, null);
		drawHands(context, canvas, false, bReverse, tallHeight, centerY, centerX, maxWidth, bTimeZone, sTimeZone);
		
		if(rotation==1){
			bitmap = rotate180(bitmap);
			canvas = new Canvas(bitmap);
		}

		//Deals with config setting, and writes text to widget
		DisplayUtils.drawBorders(canvas, bTopHighlight, false, 0xffff0000);
		DisplayUtils.drawBorders(canvas, false, bBottomHighlight, 0xff00ff00);
		DisplayUtils.drawCenteredText(canvas, sText1, iColour, 22, 80, 360);
		DisplayUtils.drawCenteredText(canvas, sText2, iColour, 22, 80, 390);
		DisplayUtils.drawCenteredText(canvas, sText3, iColour, 22, 80, 260);		

		if(rotation == 99){
			
			DisplayUtils.clearCanvas(canvas);
			
		}	
		
		return bitmap;
		

	}

	/**
	 * Draws a 240 by 275 image with the dial and hands centred at (120, 120). backBitmap is
	 * decoded once and painted after the hands, so it covers them, and only when rotation is 0;
	 * this layout never turns 180 degrees.
	 */
	private synchronized static Bitmap drawSquareClock(Context context,
			int rotation, boolean bReverse, boolean bTimeZone, String sTimeZone,
			boolean bTopHighlight, boolean bBottomHighlight, String sText1, String sText2, String sText3, int iColour)
	{
		// If the background bitmap is not initialized, do it now.
		if (backBitmap == null)
		{
			// Creating a NON-SCALED image.
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inScaled = false;

			backBitmap = BitmapFactory.decodeResource(context.getResources(), DrawableIds.bigben_2x2_back, opts);
		}

		Bitmap bitmap = Bitmap.createBitmap(240, 275, Bitmap.Config.ARGB_8888);
		bitmap.setDensity(160);	
		
		Canvas canvas = new Canvas(bitmap);

           drawHands(context, canvas, true, bReverse, 275, 120, 120, 240, bTimeZone, sTimeZone);

		if (rotation == 0)
			canvas.drawBitmap(backBitmap, 0, 0, null);

		//Deals with config setting, and writes text to widget
		DisplayUtils.drawBorders(canvas, bTopHighlight, false, 0xffff0000);
		DisplayUtils.drawBorders(canvas, false, bBottomHighlight, 0xff00ff00);
		DisplayUtils.drawCenteredText(canvas, sText1, iColour, 30, 120, 225);
		DisplayUtils.drawCenteredText(canvas, sText2, iColour, 30, 120, 260);
		// The third line sits near the top right at (205, 35) instead of below the clock.
		DisplayUtils.drawCenteredText(canvas, sText3, iColour, 30, 205, 35);		

		return bitmap;
	}
}
