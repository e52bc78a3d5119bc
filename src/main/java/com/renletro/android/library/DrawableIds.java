/*
 * Integer resource ids for drawables, kept as named constants for code in this package to use.
 */
package com.renletro.android.library;

public final class DrawableIds {

    /**
     * Each value must equal the id of that drawable in the packaged resource table. If the
     * resources are rebuilt and the ids move, these constants still compile but point at the wrong
     * drawable or at none.
     */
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
    public static final int ic_plusone_medium_off_client = 2130837546;
    public static final int ic_plusone_small_off_client = 2130837547;
    public static final int ic_plusone_standard_off_client = 2130837548;
    public static final int ic_plusone_tall_off_client = 2130837549;
    public static final int powered_by_google_dark = 2130837551;
    public static final int powered_by_google_light = 2130837552;
    /**
     * The constants are not in numeric order, and the order does not matter, because each name is
     * read on its own.
     */
    public static final int colourcircle = 2130837517;
    public static final int save = 2130837554;
    public static final int bookmarks_icon_32x32 = 2130837516;
    public static final int applications_icon_32x32 = 2130837509;
}
