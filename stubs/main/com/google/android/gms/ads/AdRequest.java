/*
 * Stand-in for the ads library's ad request (an ad service is not rebuilt here). It only keeps
 * the test devices it was built with.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {
	/** The emulator's test-device id. */
	public static final String a = "EMULATOR";

	final List<String> testDevices;

	AdRequest(List<String> testDevices) {
		this.testDevices = testDevices;
	}

	public static final class Builder {
		private final List<String> testDevices = new ArrayList<String>();

		/** Adds a test device. */
		public Builder b(String device) {
			testDevices.add(device);
			return this;
		}

		/** Builds the request. */
		public AdRequest a() {
			return new AdRequest(testDevices);
		}
	}
}
