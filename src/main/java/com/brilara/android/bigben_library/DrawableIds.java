/*
 * Holds integer ids of drawable resources. ClockBitmapFactory reads five of them. bigben_1x4 is
 * the background for the short and tall layouts, and bigben_2x2_back is the square layout's
 * overlay. bigben_2x2_dial, bigben_2x2_hour and bigben_2x2_minute are the dial and the two hands.
 */
package com.brilara.android.bigben_library;

public final class DrawableIds
{
	/**
	 * Each id passed to getDrawable or decodeResource must match a resource in the package; an id
	 * with no matching resource makes the lookup throw Resources.NotFoundException.
	 */
	public static final int ambilwarna_arrow_down = 2130837504;
	public static final int ambilwarna_arrow_right = 2130837505;
	public static final int ambilwarna_cursor = 2130837506;
	public static final int ambilwarna_hue = 2130837507;
	public static final int ambilwarna_target = 2130837508;
	public static final int applications_icon_32x32 = 2130837509;
	public static final int battery_01 = 2130837510;
	/**
	 * These five are blank finals assigned in the static block, so they are not compile-time
	 * constants. Other classes read them at runtime instead of inlining the numbers, and they
	 * cannot be used as switch case labels.
	 */
	public static final int bigben_1x4;
	public static final int bigben_2x2_back;
	public static final int bigben_2x2_dial;
	public static final int bigben_2x2_hour;
	public static final int bigben_2x2_minute;
	public static final int bookmarks_icon_32x32 = 2130837516;
	public static final int colourcircle = 2130837517;
	public static final int common_full_open_on_phone = 2130837518;
	public static final int common_ic_googleplayservices = 2130837519;
	public static final int common_signin_btn_icon_dark = 2130837520;
	public static final int common_signin_btn_icon_disabled_dark = 2130837521;
	public static final int common_signin_btn_icon_disabled_focus_dark = 2130837522;
	public static final int common_signin_btn_icon_disabled_focus_light = 2130837523;
	public static final int common_signin_btn_icon_disabled_light = 2130837524;
	public static final int common_signin_btn_icon_focus_dark = 2130837525;
	public static final int common_signin_btn_icon_focus_light = 2130837526;
	public static final int common_signin_btn_icon_light = 2130837527;
	public static final int common_signin_btn_icon_normal_dark = 2130837528;
	public static final int common_signin_btn_icon_normal_light = 2130837529;
	public static final int common_signin_btn_icon_pressed_dark = 2130837530;
	public static final int common_signin_btn_icon_pressed_light = 2130837531;
	public static final int common_signin_btn_text_dark = 2130837532;
	public static final int common_signin_btn_text_disabled_dark = 2130837533;
	public static final int common_signin_btn_text_disabled_focus_dark = 2130837534;
	public static final int common_signin_btn_text_disabled_focus_light = 2130837535;
	public static final int common_signin_btn_text_disabled_light = 2130837536;
	public static final int common_signin_btn_text_focus_dark = 2130837537;
	public static final int common_signin_btn_text_focus_light = 2130837538;
	public static final int common_signin_btn_text_light = 2130837539;
	public static final int common_signin_btn_text_normal_dark = 2130837540;
	public static final int common_signin_btn_text_normal_light = 2130837541;
	public static final int common_signin_btn_text_pressed_dark = 2130837542;
	public static final int common_signin_btn_text_pressed_light = 2130837543;
	public static final int ic_launcher = 2130837544;
	public static final int ic_launcher_bigben = 2130837545;
	public static final int ic_plusone_medium_off_client = 2130837546;
	public static final int ic_plusone_small_off_client = 2130837547;
	public static final int ic_plusone_standard_off_client = 2130837548;
	public static final int ic_plusone_tall_off_client = 2130837549;
	public static final int powered_by_google_dark = 2130837551;
	public static final int powered_by_google_light = 2130837552;
	public static final int reverse_time_01 = 2130837553;
	public static final int save = 2130837554;
	public static final int square_circle_01 = 2130837555;
	public static final int sunny_intervals_01 = 2130837556;
	public static final int world_time_01 = 2130837557;

	/**
	 * Runs once when the class is initialised, before any read of the fields above; each blank
	 * final must be assigned here exactly once or the class will not compile.
	 */
	static
	{
		bigben_1x4 = 2130837511;
		bigben_2x2_back = 2130837512;
		bigben_2x2_dial = 2130837513;
		bigben_2x2_hour = 2130837514;
		bigben_2x2_minute = 2130837515;
	}
}
