/*
 * Integer resource ids kept as constants. ClickFraudLimit uses the three ads fraud key ids with
 * Context.getString to get the preference key names under which click time, click count and strike
 * count are stored.
 */
package app.ads;

public final class ResourceIds {
    public static final int appbar_scrolling_view_behavior = 2131755052;
    public static final int bottom_sheet_behavior = 2131755061;
    public static final int character_counter_content_description = 2131755065;
    public static final int character_counter_overflowed_content_description = 2131755066;
    public static final int character_counter_pattern = 2131755067;
    public static final int chip_text = 2131755068;
    public static final int clear_text_end_icon_content_description = 2131755071;
    public static final int error_icon_content_description = 2131755097;
    public static final int exposed_dropdown_menu_content_description = 2131755099;
    public static final int icon_content_description = 2131755127;
    public static final int item_view_role_description = 2131755128;
    public static final int material_clock_display_divider = 2131755139;
    public static final int material_clock_toggle_content_description = 2131755140;
    public static final int material_hour_selection = 2131755141;
    public static final int material_hour_suffix = 2131755142;
    public static final int material_minute_selection = 2131755143;
    public static final int material_minute_suffix = 2131755144;
    public static final int material_motion_easing_accelerated = 2131755145;
    public static final int material_motion_easing_decelerated = 2131755146;
    public static final int material_motion_easing_emphasized = 2131755147;
    public static final int material_motion_easing_linear = 2131755148;
    public static final int material_motion_easing_standard = 2131755149;
    public static final int material_slider_range_end = 2131755150;
    public static final int material_slider_range_start = 2131755151;
    public static final int material_timepicker_am = 2131755152;
    public static final int material_timepicker_clock_mode_description = 2131755153;
    public static final int material_timepicker_hour = 2131755154;
    public static final int material_timepicker_minute = 2131755155;
    public static final int material_timepicker_pm = 2131755156;
    public static final int material_timepicker_select_time = 2131755157;
    public static final int material_timepicker_text_input_mode_description = 2131755158;
    public static final int mtrl_badge_numberless_content_description = 2131755159;
    public static final int mtrl_chip_close_icon_content_description = 2131755160;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131755161;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131755162;
    public static final int mtrl_picker_a11y_next_month = 2131755163;
    public static final int mtrl_picker_a11y_prev_month = 2131755164;
    public static final int mtrl_picker_announce_current_selection = 2131755165;
    public static final int mtrl_picker_cancel = 2131755166;
    public static final int mtrl_picker_confirm = 2131755167;
    public static final int mtrl_picker_date_header_selected = 2131755168;
    public static final int mtrl_picker_date_header_title = 2131755169;
    public static final int mtrl_picker_date_header_unselected = 2131755170;
    public static final int mtrl_picker_day_of_week_column_header = 2131755171;
    public static final int mtrl_picker_invalid_format = 2131755172;
    public static final int mtrl_picker_invalid_format_example = 2131755173;
    public static final int mtrl_picker_invalid_format_use = 2131755174;
    public static final int mtrl_picker_invalid_range = 2131755175;
    public static final int mtrl_picker_navigate_to_year_description = 2131755176;
    public static final int mtrl_picker_out_of_range = 2131755177;
    public static final int mtrl_picker_range_header_only_end_selected = 2131755178;
    public static final int mtrl_picker_range_header_only_start_selected = 2131755179;
    public static final int mtrl_picker_range_header_selected = 2131755180;
    public static final int mtrl_picker_range_header_title = 2131755181;
    public static final int mtrl_picker_range_header_unselected = 2131755182;
    public static final int mtrl_picker_save = 2131755183;
    public static final int mtrl_picker_text_input_date_hint = 2131755184;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131755185;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131755186;
    public static final int mtrl_picker_text_input_day_abbr = 2131755187;
    public static final int mtrl_picker_text_input_month_abbr = 2131755188;
    public static final int mtrl_picker_text_input_year_abbr = 2131755189;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755190;
    public static final int mtrl_picker_toggle_to_day_selection = 2131755191;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131755192;
    public static final int mtrl_picker_toggle_to_year_selection = 2131755193;
    public static final int not_set = 2131755197;
    public static final int password_toggle_content_description = 2131755206;
    public static final int path_password_eye = 2131755207;
    public static final int path_password_eye_mask_strike_through = 2131755208;
    public static final int path_password_eye_mask_visible = 2131755209;
    public static final int path_password_strike_through = 2131755210;
    public static final int search_menu_title = 2131755231;
    public static final int status_bar_notification_info_overflow = 2131755232;

    /**
     * Blank final, assigned once in the static block below. Until that block runs, reading it from
     * this class's own initializers would see 0.
     */
    public static final int ads_fraud_limit_click_time_key;

    /**
     * Holds the resource id of the preference key for the click count of the current cycle.
     * saveClickTime writes it and checkFraud reads it.
     */
    public static final int ads_fraud_limit_click_count_key;

    /**
     * Holds the resource id of the preference key for the strike count. checkFraud raises it on
     * each blocked click, and saveClickTime resets it when a new cycle starts.
     */
    public static final int ads_fraud_strike_count_key;
    public static final int abc_action_bar_home_description = 2131755010;
    public static final int abc_action_bar_up_description = 2131755011;
    public static final int abc_action_menu_overflow_description = 2131755012;
    public static final int abc_action_mode_done = 2131755013;
    public static final int abc_activity_chooser_view_see_all = 2131755014;
    public static final int abc_activitychooserview_choose_application = 2131755015;
    public static final int abc_capital_off = 2131755016;
    public static final int abc_capital_on = 2131755017;
    public static final int abc_menu_alt_shortcut_label = 2131755018;
    public static final int abc_menu_ctrl_shortcut_label = 2131755019;
    public static final int abc_menu_delete_shortcut_label = 2131755020;
    public static final int abc_menu_enter_shortcut_label = 2131755021;
    public static final int abc_menu_function_shortcut_label = 2131755022;
    public static final int abc_menu_meta_shortcut_label = 2131755023;
    public static final int abc_menu_shift_shortcut_label = 2131755024;
    public static final int abc_menu_space_shortcut_label = 2131755025;
    public static final int abc_menu_sym_shortcut_label = 2131755026;
    public static final int abc_prepend_shortcut_label = 2131755027;
    public static final int abc_search_hint = 2131755028;
    public static final int abc_searchview_description_clear = 2131755029;
    public static final int abc_searchview_description_query = 2131755030;
    public static final int abc_searchview_description_search = 2131755031;
    public static final int abc_searchview_description_submit = 2131755032;
    public static final int abc_searchview_description_voice = 2131755033;
    public static final int abc_shareactionprovider_share_with = 2131755034;
    public static final int abc_shareactionprovider_share_with_application = 2131755035;
    public static final int abc_toolbar_collapse_description = 2131755036;
    public static final int ads_fraud_limit_click_by_number_of_seconds = 2131755037;
    public static final int ads_fraud_limit_click_count = 2131755038;
    public static final int bottomsheet_action_expand_halfway = 2131755062;
    public static final int copy = 2131755091;
    public static final int expand_button_title = 2131755098;
    public static final int fab_transformation_scrim_behavior = 2131755100;
    public static final int fab_transformation_sheet_behavior = 2131755101;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755120;
    public static final int preference_copied = 2131755213;
    public static final int summary_collapsed_preference_list = 2131755236;
    public static final int v7_preference_off = 2131755249;
    public static final int v7_preference_on = 2131755250;

    static {
        // The three key ids are assigned here rather than where they are declared. Each gets a
        // distinct value, so the three preference keys read through getString stay separate.
        // Changing one of these ids changes the key used in storage, and counts saved under the
        // old key would no longer be read.
        ads_fraud_limit_click_count_key = 2131755039;
        ads_fraud_limit_click_time_key = 2131755040;
        ads_fraud_strike_count_key = 2131755041;
    }
}
