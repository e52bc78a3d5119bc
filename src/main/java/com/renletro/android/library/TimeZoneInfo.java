/*
 * Immutable holder for one time zone. All five fields are set once in the constructor and then
 * read directly, because they are package-private finals with no accessors.
 */
package com.renletro.android.library;

/**
 * One row of the time-zone list: the zone id and the four texts the row shows.
 */
final class TimeZoneInfo {
	final String zoneId;
	final String cityName;
	final String continent;
	final String gmtOffset;
	final String displayName;

	TimeZoneInfo(String zoneId, String cityName, String continent, String gmtOffset, String displayName) {
		this.zoneId = zoneId;
		this.cityName = cityName;
		this.continent = continent;
		this.gmtOffset = gmtOffset;
		this.displayName = displayName;
	}
}
