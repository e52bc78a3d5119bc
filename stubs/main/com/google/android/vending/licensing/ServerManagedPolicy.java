/*
 * Stand-in for the licensing library's policy (the licence server is not to be had).
 */
package com.google.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy {
	public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
	}
}
