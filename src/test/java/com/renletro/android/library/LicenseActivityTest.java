/*
 * Tests the licence, review and ad behaviour of the configuration screen Clock1Activity. The
 * licence outcome lives in static LicenseActivity fields that outlive each test, so setUp resets
 * them before every run. The review prompt depends on the stored iReviewCount. The number of
 * visible ad views in the main layout shows whether the screen treats the build as licensed.
 */
package com.renletro.android.library;

import static com.brilara.android.bigben_library.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.brilara.android.bigben_library.Clock1Activity;
import com.brilara.android.bigben_library.Message;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LicenseActivityTest {
	/**
	 * The view group whose direct children ads() searches for ad views.
	 */
	static final int MAINCONFIG = 2131427359;
	static final Uri STORE_PAGE = Uri.parse("http://market.android.com/details?id=com.brilara.android.bigben_library");

	@Before
	public void setUp() {
		reset();
		// These fields are static and persist between tests in the same JVM, so they are set back
		// before each test.
		LicenseActivity.permitted = true;
		LicenseActivity.noPermission = false;
		LicenseActivity.licenseChecking = false;
	}

	@Test
	public void reviewPromptOnTheFourthOpeningAndItsButtonOpensTheStore() {
		// A stored count of 3 makes the next opening (the fourth) show the prompt.
		prefs().edit().putInt("iReviewCount", 3).commit();
		Clock1Activity screen = configure(1).get();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		assertEquals("Review this app", shadowOf(prompt).getTitle().toString());
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent store = nextStarted(screen);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(STORE_PAGE, store.getData());
	}

	@Test
	public void noReviewPromptOnOtherOpeningsButTheMenuItemOpensTheStore() {
		prefs().edit().putInt("iReviewCount", 4).commit();
		Clock1Activity screen = configure(1).get();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		Menu menu = shadowOf(screen).getOptionsMenu();
		assertEquals("Review this app", menu.getItem(0).getTitle().toString());
		screen.onOptionsItemSelected(menu.getItem(0));
		assertEquals(STORE_PAGE, nextStarted(screen).getData());
	}

	@Test
	public void licensedBuildRunsTheCheckWhichTheServerRefuses() {
		// The LicenseChecker used here always answers "don't allow", so after the queued work runs
		// the check ends with noPermission and no ad shown.
		Clock1Activity screen = configure(1).get();
		idle();
		assertFalse(LicenseActivity.permitted);
		assertFalse(LicenseActivity.licenseChecking);
		assertTrue(LicenseActivity.noPermission);
		assertEquals(0, ads(screen));
		screen.findViewById(2131427371).performClick();
		// Clicking this view must not close the screen, even when the licence has been refused.
		assertFalse(screen.isFinishing());
	}

	@Test
	public void aBuildWithoutTheLicencePermissionShowsTheAdStandIn() {
		// With only INTERNET requested, the licence permission is missing, so the screen skips the
		// check and shows the ad instead.
		shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).requestedPermissions =
			new String[] { Manifest.permission.INTERNET };
		Clock1Activity screen = configure(1).get();
		assertTrue(LicenseActivity.noPermission);
		assertFalse(LicenseActivity.permitted);
		assertEquals(1, ads(screen));
		// The Message activity shows one ad as well under the same conditions.
		assertEquals(1, ads(Robolectric.buildActivity(Message.class).setup().get()));
	}

	/**
	 * Counts only the visible AdView direct children; nested or hidden ads are not counted.
	 */
	static int ads(Activity screen) {
		ViewGroup main = screen.findViewById(MAINCONFIG);
		int ads = 0;
		for (int i = 0; i < main.getChildCount(); i++)
			if (main.getChildAt(i) instanceof AdView && main.getChildAt(i).getVisibility() == View.VISIBLE)
				ads++;
		return ads;
	}
}
