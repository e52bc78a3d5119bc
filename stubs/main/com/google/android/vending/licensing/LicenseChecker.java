/*
 * Stand-in for the licensing library's checker. There is no licence server here: every check is
 * refused, through the callback's "don't allow".
 */
package com.google.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {
	public LicenseChecker(Context context, ServerManagedPolicy policy, String publicKey) {
	}

	public synchronized void checkAccess(LicenseCheckerCallback callback) {
		// Answers before returning and asks no server; the library's checker waits for the
		// server's reply unless its policy already allows access.
		callback.b();
	}
}
