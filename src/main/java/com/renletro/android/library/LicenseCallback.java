package com.renletro.android.library;

import com.google.android.vending.licensing.LicenseCheckerCallback;

public final class LicenseCallback implements LicenseCheckerCallback {
	
	final LicenseActivity activity;
    protected LicenseCallback(LicenseActivity activity) {
      this.activity = activity;
    }

    /**
     * a(), b() and c() each set noPermission and clear licenseChecking, but they skip everything once
     * the activity is finishing.
     */
    @Override
    public final void a() {
      if (!this.activity.isFinishing()) {
        this.activity.getString(StringIds.license_debug_allow);
        LicenseActivity.hideProgress(this.activity);
        LicenseActivity.permitted = true;
		LicenseActivity.licenseChecking = false;
        LicenseActivity.noPermission = true;
      }
    }

    @Override
    public final void b() {
      if (!this.activity.isFinishing()) {
        this.activity.getString(StringIds.license_debug_dont_allow);
        LicenseActivity.hideProgress(this.activity);
		LicenseActivity.permitted = false;
        LicenseActivity.licenseChecking = false;
        LicenseActivity.noPermission = true;
		
        // b() and c() both set permitted to false. Dialog 0 opens only when pendingFlag
        // is set.
        if (this.activity.pendingFlag) {
          this.activity.showDialog(0);
        }
      }
    }

    @Override
    public final void c() {
      if (!this.activity.isFinishing()) {
        LicenseActivity.permitted = false;
        LicenseActivity.licenseChecking = false;
        LicenseActivity.noPermission = true;
		
        if (this.activity.pendingFlag) {
          this.activity.showDialog(0);
        }
      }
    }
  }
