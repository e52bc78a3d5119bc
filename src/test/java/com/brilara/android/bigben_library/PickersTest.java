/*
 * Robolectric tests of the pickers that the configuration screen opens: the item list of links and
 * fixed entries, the applications list, the bookmarks list, and the colour list. setUp clears
 * static state and opens the screen for widget 1. The pickers fill their lists on background
 * threads and then set a static flag. The tests wait on that flag with waitLoaded before taking
 * the newest AlertDialog and reading its entries with titles. After a pick the tests check the
 * screen's settings, and in one case the saved preference.
 */
package com.brilara.android.bigben_library;

import static com.brilara.android.bigben_library.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.provider.Browser;
import android.widget.Adapter;
import android.widget.Button;

import com.renletro.android.library.BookmarkPickerDialog;
import com.renletro.android.library.ClickEventDialog;
import com.renletro.android.library.ItemPickerDialog;

import host.BrowserBookmarksProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {
	/**
	 * Recreated in setUp for every test, always configuring widget 1.
	 */
	Clock1Activity screen;

	@Before
	public void setUp() {
		reset();
		screen = configure(1).get();
	}

	@Test
	public void aWebLink() throws Exception {
		AlertDialog picker = openPicker(ViewIds.btnClickEvent1);
		// the two fixed entries sorted before the marker, the links after it in the order added
		assertEquals(Arrays.asList("Applications", "Bookmarks", "Visit London", "Timeout London",
			"Wimbledon Tennis", "London buses", "London Tube Map"), titles(picker));
		// Index 4 is "Wimbledon Tennis" in the list above.
		shadowOf(picker).clickOnItem(4);
		assertEquals("Wimbledon Tennis", screen.settings.appName1);
		assertEquals("http://www.wimbledon.com/", screen.settings.packageName1);
		assertEquals("Wimbledon Tennis", ((Button) screen.findViewById(ViewIds.btnClickEvent1)).getText().toString());
		// The pick leaves event1Countdown positive.
		assertTrue(screen.event1Countdown > 0);
	}

	@Test
	public void anAppFromTheApplicationsList() throws Exception {
		installApp("com.example.zebra", "Zebra");
		installApp("com.example.notes", "notes");
		// Item 0, "Applications", opens the app list, which loads on its own thread.
		shadowOf(openPicker(ViewIds.btnClickEvent2)).clickOnItem(0);
		waitLoaded(ClickEventDialog.class, "isLoaded");
		AlertDialog apps = ShadowAlertDialog.getLatestAlertDialog();
		// the extra entries go on top, the apps are sorted by label ignoring case
		assertEquals(Arrays.asList("None", "Configure this widget", "notes", "Tower Clock", "Zebra"), titles(apps));
		// Index 2 is "notes".
		shadowOf(apps).clickOnItem(2);
		assertEquals("notes", screen.settings.appName2);
		assertEquals("com.example.notes", screen.settings.packageName2);
	}

	@Test
	public void aBookmark() throws Exception {
		// Registers the bookmarks provider under the "browser" authority, so Browser.BOOKMARKS_URI
		// resolves to it.
		Robolectric.setupContentProvider(BrowserBookmarksProvider.class, "browser");
		addBookmark("Weather site", "http://www.example.com/weather", 1);
		// A bookmark flag of 0 marks a history-only row, which the list must leave out.
		addBookmark("History only", "http://www.example.com/visited", 0);
		addBookmark("alpha news", "http://www.example.com/news", 1);
		shadowOf(openPicker(ViewIds.btnClickEvent1)).clickOnItem(1);
		waitLoaded(BookmarkPickerDialog.class, "loaded");
		AlertDialog bookmarks = ShadowAlertDialog.getLatestAlertDialog();
		// Rows were added as Weather then alpha, yet alpha comes first, so the list is sorted
		// ignoring case, not kept in the order added.
		assertEquals(Arrays.asList("alpha news", "Weather site"), titles(bookmarks));
		shadowOf(bookmarks).clickOnItem(1);
		assertEquals("Weather site", screen.settings.appName1);
		assertEquals("http://www.example.com/weather", screen.settings.packageName1);
	}

	@Test
	public void eachPickerShownAgainAfterItClosedLoadsAgain() throws Exception {
		Robolectric.setupContentProvider(BrowserBookmarksProvider.class, "browser");
		addBookmark("Weather site", "http://www.example.com/weather", 1);
		// The same picker is shown, released and shown again, and it must load a second time.
		ItemPickerDialog items = new ItemPickerDialog(screen, null);
		items.show(screen);
		items.release();
		items.show(screen);
		waitLoaded(ItemPickerDialog.class, "loaded");

		BookmarkPickerDialog bookmarks = new BookmarkPickerDialog(screen, null);
		ClickEventDialog apps = new ClickEventDialog(screen, null);
		// Two rounds check that a picker cancelled once loads again on its next show.
		for (int shown = 0; shown < 2; shown++) {
			bookmarks.show(screen);
			waitLoaded(BookmarkPickerDialog.class, "loaded");
			assertEquals(Arrays.asList("Weather site"), titles(ShadowAlertDialog.getLatestAlertDialog()));
			ShadowAlertDialog.getLatestAlertDialog().cancel();
			apps.show(screen);
			waitLoaded(ClickEventDialog.class, "isLoaded");
			ShadowAlertDialog.getLatestAlertDialog().cancel();
			// Runs the cancel work before the next round starts.
			idle();
		}
	}

	@Test
	public void listedBookmarksLeaveTheScreenNoClosedCursorToRequeryOnReturn() throws Exception {
		Robolectric.setupContentProvider(BrowserBookmarksProvider.class, "browser");
		addBookmark("Weather site", "http://www.example.com/weather", 1);
		shadowOf(openPicker(ViewIds.btnClickEvent1)).clickOnItem(1);
		waitLoaded(BookmarkPickerDialog.class, "loaded");
		// A closed managed cursor would be requeried when the screen returns, so none of them may
		// be closed.
		for (Cursor cursor : shadowOf(screen).getManagedCursors())
			assertFalse(cursor.isClosed());
	}

	@Test
	public void aColourForTheText() {
		screen.findViewById(ViewIds.cbBattery).performClick();
		screen.findViewById(ViewIds.imageButtonc5).performClick();
		AlertDialog colours = ShadowAlertDialog.getLatestAlertDialog();
		// No colour has been chosen yet, so the first entry is checked.
		assertEquals(0, colours.getListView().getCheckedItemPosition());
		// Index 2 is red.
		shadowOf(colours).clickOnItem(2);
		assertEquals(Color.RED, screen.settings.weatherColour);
		screen.findViewById(ViewIds.btnLaunch).performClick();
		// The saved colour goes under iWeatherColour1, the colour key for widget 1.
		assertEquals(Color.RED, prefs().getInt("iWeatherColour1", 0));
	}

	/**
	 * Clicks the button, waits for ItemPickerDialog's loaded flag, then returns the dialog shown
	 * last.
	 */
	AlertDialog openPicker(int button) throws Exception {
		screen.findViewById(button).performClick();
		waitLoaded(ItemPickerDialog.class, "loaded");
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Collects the toString of each adapter item in list order; an empty list gives an empty
	 * result.
	 */
	static List<String> titles(AlertDialog dialog) {
		Adapter adapter = dialog.getListView().getAdapter();
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++)
			titles.add(adapter.getItem(i).toString());
		return titles;
	}

	/**
	 * bookmark is 1 for a real bookmark and 0 for a history entry.
	 */
	static void addBookmark(String title, String url, int bookmark) {
		ContentValues row = new ContentValues();
		row.put(Browser.BookmarkColumns.TITLE, title);
		row.put(Browser.BookmarkColumns.URL, url);
		row.put(Browser.BookmarkColumns.BOOKMARK, bookmark);
		app().getContentResolver().insert(Browser.BOOKMARKS_URI, row);
	}
}
