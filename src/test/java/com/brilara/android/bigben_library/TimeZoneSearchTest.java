/*
 * Robolectric tests of the time-zone search screen from the renletro library, and of its static
 * name and offset helpers. The main test follows the whole round trip. World time is turned on,
 * which enables the time-zone button. The button starts the search screen for a result, a typed
 * filter narrows the list to one zone, and tapping that zone finishes the screen with RESULT_OK.
 * The result is handed back to the configuration screen, which is checked for the new zone and its
 * button label. A cancelled result afterwards must leave the chosen zone in place.
 */
package com.brilara.android.bigben_library;

import static com.brilara.android.bigben_library.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renletro.android.library.SearchTimeZoneListActivity;

import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TimeZoneSearchTest {
	@Before
	public void setUp() {
		reset();
	}

	@Test
	public void pickAZoneByFilteringForItsCity() throws Exception {
		Clock1Activity screen = configure(2).get();
		screen.findViewById(ViewIds.cbWorldTime).performClick();
		screen.findViewById(ViewIds.btnTimeZone).performClick();
		// The screen starts the search for a result, using the search screen's own request code.
		ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(SearchTimeZoneListActivity.requestCode, request.requestCode);

		SearchTimeZoneListActivity search = Robolectric.buildActivity(SearchTimeZoneListActivity.class, request.intent).setup().get();
		ListView list = search.getListView();
		// Before any filtering, the list holds every zone, more than 300 of them.
		assertTrue(list.getAdapter().getCount() > 300);
		((EditText) search.findViewById(com.renletro.android.library.ViewIds.txtsearch)).setText("TOKYO");
		// The filter runs asynchronously, so the count is polled.
		waitUntil(() -> list.getAdapter().getCount() == 1);
		// The list must be measured and laid out at 480 by 800 before it has child views to read.
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		assertEquals("Tokyo", ((TextView) list.getChildAt(0).findViewById(com.renletro.android.library.ViewIds.txt1)).getText().toString());
		shadowOf(list).performItemClick(0);
		assertTrue(search.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());

		shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
		assertEquals("Asia/Tokyo", screen.settings.timeZone);
		screen.refreshViews();
		// A whole-hour offset is shown without minutes, as "+9".
		assertEquals("Tokyo : GMT +9", ((Button) screen.findViewById(ViewIds.btnTimeZone)).getText().toString());

		// A cancelled result must leave the earlier choice unchanged.
		shadowOf(screen).receiveResult(request.intent, Activity.RESULT_CANCELED, new Intent());
		assertEquals("Asia/Tokyo", screen.settings.timeZone);
	}

	@Test
	public void cityNamesAndOffsetLabels() {
		assertEquals("Paris", SearchTimeZoneListActivity.getCityName("Europe/Paris"));
		// The last path segment is used and its underscores become spaces.
		assertEquals("Buenos Aires", SearchTimeZoneListActivity.getCityName("America/Argentina/Buenos_Aires"));
		// A half-hour offset is shown as hours and minutes, "+5:30".
		assertEquals("GMT +5:30", SearchTimeZoneListActivity.getGmtOffsetLabel(TimeZone.getTimeZone("Asia/Kolkata")));
		assertEquals("GMT -7", SearchTimeZoneListActivity.getGmtOffsetLabel(TimeZone.getTimeZone("America/Phoenix")));
		// The lookup maps a last segment back to the full zone id.
		assertEquals("America/Argentina/Buenos_Aires", SearchTimeZoneListActivity.findTimeZoneId("Buenos_Aires"));
	}
}
