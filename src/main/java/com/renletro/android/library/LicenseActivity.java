package com.renletro.android.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ServerManagedPolicy;

public abstract class LicenseActivity extends Activity
{
	// Replace with the application's own salt
	private static final byte[] obfuscationSalt = new byte[] {
		0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	/**
	 * These bound runCount in maybeShowReviewPrompt: the prompt appears on multiples of
	 * reviewInterval below reviewLimit.
	 */
	protected static int reviewLimit = 10;
	private static int reviewInterval = 3;
	LicenseChecker licenseChecker;
	LicenseCheckerCallback licenseCallback;
	Handler handler;
	boolean pendingFlag = false;
	boolean reviewShown = false;

	/**
	 * Static flags shared by every instance: startLicenseCheck sets licenseChecking and
	 * noPermission, and clears permitted when the permission is missing.
	 */
	static boolean permitted = true;
	static boolean noPermission = false;
	static boolean licenseChecking = false;


	// Hides the progress indicator through the activity's handler
	static void hideProgress (LicenseActivity activity)
	{
		// Posting the hide through the handler runs it on the thread that created the handler, so
		// callers on other threads can hide the indicator. handler is null until startLicenseCheck
		// has taken the permission branch.
		activity.handler.post(new ProgressHider(activity));
	}


	protected final void startLicenseCheck ()
	{
		if (DisplayUtils.hasLicensePermission(this))
		{
			handler = new Handler();

			final String deviceId = android.provider.Settings.Secure.getString(
				getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
			licenseCallback = new LicenseCallback(this);

    		licenseChecker = new LicenseChecker(
    			this, new ServerManagedPolicy(this,
    				new AESObfuscator(obfuscationSalt, getPackageName(), deviceId)
    				),
    			"YOUR_BASE64_PUBLIC_KEY"
    			);

			noPermission = false;
			licenseChecking = true;
			// The title-bar indicator only shows if the subclass requested the indeterminate
			// progress window feature before setContentView.
			setProgressBarIndeterminateVisibility(true);
			licenseChecker.checkAccess(licenseCallback);
		}
		else {
			permitted = false;
			licenseChecking = false;
			noPermission = true;
		}
	}


	protected final boolean maybeShowReviewPrompt (int runCount)
	{
		reviewShown = false;

		// With the defaults, runCount 3, 6 and 9 show the prompt. Values of 0, 10 and above never
		// do, and 4 does not because it is not a multiple of 3.
		if ( 0 < runCount && runCount < reviewLimit
			&& runCount % reviewInterval == 0 )
		{
			String title = getString(R.string.review_suggestion_title);
			// The dialog is not cancelable and IgnoreKeyListener swallows keys, so it closes only
			// through one of its two buttons.
			new AlertDialog.Builder(this)
				.setTitle(title)
				.setMessage(R.string.review_suggestion_message)
				.setPositiveButton(R.string.review_suggestion_review_button, new ReviewClickListener(this))
				.setNegativeButton(R.string.review_suggestion_continue_button, new NoOpClickListener(this))
				.setCancelable(false)
				.setOnKeyListener(new IgnoreKeyListener(this))
				.create().show();
			reviewShown = true;
		}
		return reviewShown;
	}


	@Override
	protected Dialog onCreateDialog (int id) {
		Dialog dialog = null;
		String title;
		AlertDialog.Builder builder = null;
		AlertDialog upgradeDialog = null;

		// Id 1 gives the feature-disabled dialog, whose title depends on whether the license
		// permission is present. Any other id gives the unlicensed-body dialog.
		switch (id) {
			case 1:
			if (DisplayUtils.hasLicensePermission(this)) {
				title = getString(R.string.license_unlicensed_dialog_title);
			} else {
				title = getString(R.string.license_free_dialog_title);
			}
			// Any key press while this dialog is shown finishes the whole activity.
			dialog = new AlertDialog.Builder(this)
				.setTitle(title)
				.setMessage(R.string.license_unlicensed_dialog_feature_disabled)
				.setPositiveButton(R.string.license_buy_button, new BuyClickListener(this))
				.setNegativeButton(R.string.license_continue_button, new KeepOpenClickListener(this))
				.setCancelable(false)
				.setOnKeyListener(new FinishOnKeyListener2(this))
				.create();

			return dialog;

			default:
			builder = new AlertDialog.Builder(this);

			builder.setTitle(R.string.license_unlicensed_dialog_title);
			builder.setMessage(R.string.license_unlicensed_dialog_body);
			builder.setPositiveButton(R.string.license_buy_button, new BuyDefaultClickListener(this));
			builder.setNegativeButton(R.string.license_continue_button, new NoOpClickListener2(this));
			builder.setCancelable(false);
			builder.setOnKeyListener(new FinishOnKeyListener(this));

			upgradeDialog = builder.create();
			return upgradeDialog;
		}
	}


	@Override
	public boolean onCreateOptionsMenu (Menu menu) {
		// The submenu uses item id 0, which onOptionsItemSelected matches to open the store page.
		SubMenu review = menu.addSubMenu(
			0, 0, 0, getString(R.string.review_suggestion_title));
		review.setIcon(android.R.drawable.btn_star_big_on);
		return super.onCreateOptionsMenu(menu);
	}


	@Override
	public boolean onOptionsItemSelected (MenuItem item)
	{
		switch (item.getItemId()) {
			case 0:
			// Opens the package's store listing through an ACTION_VIEW intent; the event is then
			// still passed on to the superclass.
			startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://market.android.com/details?id="+getPackageName())));
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
