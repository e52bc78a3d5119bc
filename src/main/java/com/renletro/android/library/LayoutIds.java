/*
 * Layout resource ids for the time-zone search screen and its list row, used by
 * SearchTimeZoneListActivity and TimeZoneAdapter.
 */
package com.renletro.android.library;

public final class LayoutIds {

    public static final int timezonerow = 0x7f030008;
    public static final int timezonesearch = 0x7f030009;
}
