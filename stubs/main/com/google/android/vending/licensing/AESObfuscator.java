/*
 * Stand-in for the licensing library's obfuscator of the stored policy (the licence server is
 * not to be had).
 */
package com.google.android.vending.licensing;

public class AESObfuscator {
	public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
	}
}
