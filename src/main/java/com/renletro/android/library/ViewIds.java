/*
 * Fixed integer view ids that the time-zone screens and the tests pass to findViewById; a wrong
 * number finds no view.
 */
package com.renletro.android.library;

/**
 * View ids of the time-zone screens; the same numbers as the app's own ViewIds.
 */
public final class ViewIds {
	public static final int txt1 = 2131427396;
	public static final int txt2 = 2131427397;
	public static final int txt3 = 2131427399;
	public static final int txt4 = 2131427400;
	public static final int txtsearch = 2131427401;
}
