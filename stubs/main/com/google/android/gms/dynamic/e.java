/*
 * Stand-in for the play-services wrapper that turns an object into a d and back, which
 * com.google.android.gms.dynamic.h compiles against. Nothing in the app calls it.
 */
package com.google.android.gms.dynamic;

public final class e implements d {
	private final Object wrapped;

	private e(Object wrapped) {
		this.wrapped = wrapped;
	}

	public static d a(Object object) {
		return new e(object);
	}

	public static Object a(d wrapper) {
		return ((e) wrapper).wrapped;
	}
}
