package com.renletro.android.library;

import com.google.android.vending.licensing.LicenseCheckerCallback;

public final class LicenseCallback implements LicenseCheckerCallback {
	
	final LicenseActivity activity;
    protected LicenseCallback(LicenseActivity activity) {
      this.activity = activity;
    }

    /**
     * a(), b() and c() each set checkComplete and clear isChecking, but they skip everything once
     * the activity is finishing.
     */
    @Override
    public final void a() {
      if (!this.activity.isFinishing()) {
        this.activity.getString(StringIds.license_debug_allow);
        LicenseActivity.access$000(this.activity);
        LicenseActivity.isLicensed = true;
		LicenseActivity.isChecking = false;
        LicenseActivity.checkComplete = true;
      }
    }

    @Override
    public final void b() {
      if (!this.activity.isFinishing()) {
        this.activity.getString(StringIds.license_debug_dont_allow);
        LicenseActivity.access$000(this.activity);
		LicenseActivity.isLicensed = false;
        LicenseActivity.isChecking = false;
        LicenseActivity.checkComplete = true;
		
        // b() and c() both set isLicensed to false. Dialog 0 opens only when showDialogOnFailure
        // is set.
        if (this.activity.showDialogOnFailure) {
          this.activity.showDialog(0);
        }
      }
    }

    @Override
    public final void c() {
      if (!this.activity.isFinishing()) {
        LicenseActivity.isLicensed = false;
        LicenseActivity.isChecking = false;
        LicenseActivity.checkComplete = true;
		
        if (this.activity.showDialogOnFailure) {
          this.activity.showDialog(0);
        }
      }
    }
  }
