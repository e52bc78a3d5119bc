/*
 * Holds a flat table of named int constants in one class with no methods, read by other code
 * through static field access. Most are set where they are declared, and six are blank finals set
 * once in the static initializer below. Taken together, the seventy values cover every number from
 * 0x7f070000 to 0x7f070045 exactly once, so each name maps to its own value.
 */
package com.brilara.android.bigben_library;

/**
 * The class is final and has only static fields, so callers reach the values by qualified name,
 * and the compiler rejects any subclass.
 */
public final class ResourceIds {
    /**
     * Fields are not in value order: accept is 0x7f070002, while the lowest value, 0x7f070000,
     * belongs to store_picture_title near the end, so checking whether a value is free or already
     * used means scanning the whole list.
     */
    public static final int accept=0x7f070002;
    public static final int wallet_buy_button_place_holder=0x7f070022;
    public static final int blank=0x7f070023;
    public static final int app_name=0x7f070024;
    public static final int app_version_name=0x7f070025;
    public static final int license_full_application_name=0x7f070026;
    public static final int license_debug_check_license=0x7f070027;
    public static final int license_debug_dont_allow=0x7f070028;
    public static final int license_debug_allow=0x7f070029;
    public static final int license_debug_application_error=0x7f07002a;
    public static final int license_unlicensed_dialog_title=0x7f07002b;
    public static final int license_free_dialog_title=0x7f07002c;
    public static final int license_unlicensed_dialog_body=0x7f07002d;
    public static final int license_unlicensed_dialog_feature_disabled=0x7f07002e;
    public static final int license_buy_button=0x7f07002f;
    public static final int license_continue_button=0x7f070030;
    public static final int review_suggestion_title=0x7f070031;
    public static final int review_suggestion_message=0x7f070032;
    public static final int review_suggestion_review_button=0x7f070033;
    public static final int review_suggestion_continue_button=0x7f070034;
    public static final int appdialog_selectclickevent=0x7f070035;
    public static final int appdialog_changenumberset=0x7f070037;
    /**
     * This is a blank final: with no initializer here, the compiler requires exactly one
     * assignment in the static block, which sets it to 0x7f070036. Unlike the initialized fields,
     * it is not a compile-time constant, so it cannot be a switch case label and is read at run
     * time rather than copied into other classes.
     */
    public static final int appdialog_none;
    public static final int appdialog_configure_this_widget;
    /**
     * tablet_id and wildfire_id are blank finals too, set to 0x7f07003d and 0x7f07003e in the
     * static block, which fills the gap between link1 at 0x7f07003c and widget_name at 0x7f07003f.
     */
    public static final int tablet_id;
    public static final int wildfire_id;
    public static final int link1=0x7f07003c;
    public static final int config_launchbtnwidget=0x7f070039;
    public static final int config_resetwidget=0x7f07003b;
    public static final int config_helptext_app=0x7f07003a;
    public static final int widget_name=0x7f07003f;
    public static final int short_widget_name=0x7f070040;
    public static final int smallsquare_widget_name=0x7f070041;
    public static final int bigsquare_widget_name=0x7f070042;
    public static final int vbigsquare_widget_name=0x7f070043;
    /**
     * mediation_id and test get 0x7f070044 and 0x7f070045, the two highest values in the table,
     * from the static block.
     */
    public static final int mediation_id;
    public static final int test;
    /**
     * The common_ entries are grouped by name, not by value, and their values span 0x7f070006 to
     * 0x7f070021.
     */
    public static final int common_google_play_services_enable_button=0x7f070012;
    public static final int common_google_play_services_enable_text=0x7f070011;
    public static final int common_google_play_services_enable_title=0x7f070010;
    public static final int common_google_play_services_error_notification_requested_by_msg=0x7f07000b;
    public static final int common_google_play_services_install_button=0x7f07000f;
    public static final int common_google_play_services_install_text_phone=0x7f07000d;
    public static final int common_google_play_services_install_text_tablet=0x7f07000e;
    public static final int common_google_play_services_install_title=0x7f07000c;
    public static final int common_google_play_services_invalid_account_text=0x7f07001a;
    public static final int common_google_play_services_invalid_account_title=0x7f070019;
    public static final int common_google_play_services_needs_enabling_title=0x7f07000a;
    public static final int common_google_play_services_network_error_text=0x7f070018;
    public static final int common_google_play_services_network_error_title=0x7f070017;
    public static final int common_google_play_services_notification_needs_installation_title=0x7f070007;
    public static final int common_google_play_services_notification_needs_update_title=0x7f070008;
    public static final int common_google_play_services_notification_ticker=0x7f070006;
    public static final int common_google_play_services_unknown_issue=0x7f07001b;
    public static final int common_google_play_services_unsupported_text=0x7f07001d;
    public static final int common_google_play_services_unsupported_title=0x7f07001c;
    public static final int common_google_play_services_update_button=0x7f07001e;
    public static final int common_google_play_services_update_text=0x7f070015;
    public static final int common_google_play_services_update_title=0x7f070013;
    public static final int common_android_wear_notification_needs_update_text=0x7f070009;
    public static final int common_android_wear_update_text=0x7f070016;
    public static final int common_android_wear_update_title=0x7f070014;
    public static final int common_signin_button_text=0x7f07001f;
    public static final int common_signin_button_text_long=0x7f070020;
    public static final int common_open_on_phone=0x7f070021;
    public static final int store_picture_message=0x7f070001;
    public static final int store_picture_title=0x7f070000;
    public static final int create_calendar_message=0x7f070005;
    public static final int create_calendar_title=0x7f070004;
    public static final int decline=0x7f070003;

    static {
        // Runs once when the class is initialized, before any of these six fields can be read; the
        // order of the assignments has no effect because none of them depends on another.
        wildfire_id = 0x7f07003e;
        tablet_id = 0x7f07003d;
        mediation_id = 0x7f070044;
        appdialog_configure_this_widget = 0x7f070038;
        appdialog_none = 0x7f070036;
        test = 0x7f070045;
    }
}
