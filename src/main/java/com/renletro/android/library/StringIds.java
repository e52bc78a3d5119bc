/*
 * Integer resource ids for strings, kept as named constants for code in this package to use.
 */
package com.renletro.android.library;

public final class StringIds {

    /**
     * Each value must match the id of that string in the packaged resource table. A mismatch still
     * compiles but loads the wrong text or fails when the string is looked up.
     */
    public static final int common_google_play_services_notification_ticker = 2131165190;
    public static final int common_google_play_services_notification_needs_installation_title = 2131165191;
    public static final int common_google_play_services_notification_needs_update_title = 2131165192;
    public static final int common_android_wear_notification_needs_update_text = 2131165193;
    public static final int common_google_play_services_needs_enabling_title = 2131165194;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131165195;
    public static final int common_google_play_services_install_title = 2131165196;
    public static final int common_google_play_services_install_text_phone = 2131165197;
    public static final int common_google_play_services_install_text_tablet = 2131165198;
    public static final int common_google_play_services_install_button = 2131165199;
    public static final int common_google_play_services_enable_title = 2131165200;
    public static final int common_google_play_services_enable_text = 2131165201;
    public static final int common_google_play_services_enable_button = 2131165202;
    public static final int common_google_play_services_update_title = 2131165203;
    public static final int common_android_wear_update_title = 2131165204;
    public static final int common_google_play_services_update_text = 2131165205;
    public static final int common_android_wear_update_text = 2131165206;
    public static final int common_google_play_services_network_error_title = 2131165207;
    public static final int common_google_play_services_network_error_text = 2131165208;
    public static final int common_google_play_services_invalid_account_title = 2131165209;
    public static final int common_google_play_services_invalid_account_text = 2131165210;
    public static final int common_google_play_services_unknown_issue = 2131165211;
    public static final int common_google_play_services_unsupported_title = 2131165212;
    public static final int common_google_play_services_unsupported_text = 2131165213;
    public static final int common_google_play_services_update_button = 2131165214;
    public static final int common_signin_button_text = 2131165215;
    public static final int common_signin_button_text_long = 2131165216;
    public static final int common_open_on_phone = 2131165217;
    public static final int tablet_id = 2131165245;
    public static final int wildfire_id = 2131165246;
    public static final int config_launchbtnwidget = 2131165241;
	
	/**
	 * The order of the constants and the blank-line groups have no effect, because each constant
	 * is read by name only.
	 */
	public static final int app_name = 2131165220;
	public static final int app_version_name = 2131165221;
	public static final int blank = 2131165219;
	
	public static final int appdialog_changenumberset = 2131165239;
	public static final int appdialog_configure_this_widget = 2131165240;
	public static final int appdialog_none = 2131165238;
	/**
	 * ClickEventDialog uses this id as the dialog title.
	 */
	public static final int appdialog_selectclickevent = 2131165237;

	public static final int accept = 2131165186;
	public static final int decline = 2131165187;
	public static final int store_picture_title = 2131165184;
	public static final int store_picture_message = 2131165185;
	public static final int create_calendar_title = 2131165188;
	public static final int create_calendar_message = 2131165189;
	public static final int config_helptext_app = 2131165242;
	public static final int config_resetwidget = 2131165243;
	public static final int link1 = 2131165244;
	public static final int wallet_buy_button_place_holder = 2131165218;

	/**
	 * LicenseCallback looks up license_debug_allow and license_debug_dont_allow through getString.
	 */
	public static final int license_full_application_name = 2131165222;
	public static final int license_debug_check_license = 2131165223;
	public static final int license_debug_dont_allow = 2131165224;
	public static final int license_debug_allow = 2131165225;
	public static final int license_debug_application_error = 2131165226;
	public static final int license_unlicensed_dialog_title = 2131165227;
	public static final int license_free_dialog_title = 2131165228;
	public static final int license_unlicensed_dialog_body = 2131165229;
	public static final int license_unlicensed_dialog_feature_disabled = 2131165230;
	public static final int license_buy_button = 2131165231;
	public static final int license_continue_button = 2131165232;

	public static final int review_suggestion_title = 2131165233;
	public static final int review_suggestion_message = 2131165234;
	public static final int review_suggestion_review_button = 2131165235;
	public static final int review_suggestion_continue_button = 2131165236;
	
}
