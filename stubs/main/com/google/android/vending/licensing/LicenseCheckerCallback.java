/*
 * Stand-in for the licensing library's callback interface (the licence server is not to be had).
 */
package com.google.android.vending.licensing;

public interface LicenseCheckerCallback {
	/** Allow. */
	void a();

	/** Don't allow. */
	void b();

	/** Application error. */
	void c();
}
