/*
 * Holds integer IDs for string resources as public static fields, one per name, so code can pass
 * ResourceIds.x wherever a string resource ID is expected. Fields are listed in name order and
 * their values rise in that same order, but not in steps of one: some runs are unbroken and others
 * skip values. The fields are not final, so they are not compile-time constants, cannot be switch
 * case labels, and any assignment elsewhere changes the value every later reader sees.
 */
package app.resources;

/**
 * 类的全限定名：app.resources.ResourceIds
 * 核心内容：字符串资源ID表
 */
public abstract class ResourceIds {

    /**
     * The abc_ entries form one unbroken run of 27 values, from 2131886080 here to 2131886106 for
     * abc_toolbar_collapse_description, so within this run each next field is exactly one higher.
     */
    public static int abc_action_bar_home_description = 2131886080;
    public static int abc_action_bar_up_description = 2131886081;
    public static int abc_action_menu_overflow_description = 2131886082;
    public static int abc_action_mode_done = 2131886083;
    public static int abc_activity_chooser_view_see_all = 2131886084;
    public static int abc_activitychooserview_choose_application = 2131886085;
    public static int abc_capital_off = 2131886086;
    public static int abc_capital_on = 2131886087;
    public static int abc_menu_alt_shortcut_label = 2131886088;
    public static int abc_menu_ctrl_shortcut_label = 2131886089;
    public static int abc_menu_delete_shortcut_label = 2131886090;
    public static int abc_menu_enter_shortcut_label = 2131886091;
    public static int abc_menu_function_shortcut_label = 2131886092;
    public static int abc_menu_meta_shortcut_label = 2131886093;
    public static int abc_menu_shift_shortcut_label = 2131886094;
    public static int abc_menu_space_shortcut_label = 2131886095;
    public static int abc_menu_sym_shortcut_label = 2131886096;
    public static int abc_prepend_shortcut_label = 2131886097;
    public static int abc_search_hint = 2131886098;
    public static int abc_searchview_description_clear = 2131886099;
    public static int abc_searchview_description_query = 2131886100;
    public static int abc_searchview_description_search = 2131886101;
    public static int abc_searchview_description_submit = 2131886102;
    public static int abc_searchview_description_voice = 2131886103;
    public static int abc_shareactionprovider_share_with = 2131886104;
    public static int abc_shareactionprovider_share_with_application = 2131886105;
    public static int abc_toolbar_collapse_description = 2131886106;
    /**
     * After the abc_ run the values jump from 2131886106 to 2131886160, a gap of 54, so no ID can
     * be derived by adding an offset to another; read each field by name.
     */
    public static int appbar_scrolling_view_behavior = 2131886160;
    public static int bottom_sheet_behavior = 2131886165;
    /**
     * The bottomsheet_action_ entries step by two, 2131886166, 2131886168, 2131886170, and the
     * drag handle entry is 2131886172, so the odd values between them have no name here.
     */
    public static int bottomsheet_action_collapse = 2131886166;
    public static int bottomsheet_action_expand = 2131886168;
    public static int bottomsheet_action_expand_halfway = 2131886170;
    public static int bottomsheet_drag_handle_content_description = 2131886172;
    public static int character_counter_content_description = 2131886188;
    public static int character_counter_overflowed_content_description = 2131886189;
    public static int character_counter_pattern = 2131886190;
    public static int clear_text_end_icon_content_description = 2131886191;
    /**
     * The error_ pair is consecutive, but the next field jumps from 2131886201 to 2131886255.
     */
    public static int error_a11y_label = 2131886200;
    public static int error_icon_content_description = 2131886201;
    public static int exposed_dropdown_menu_content_description = 2131886255;
    public static int fab_transformation_scrim_behavior = 2131886256;
    public static int fab_transformation_sheet_behavior = 2131886257;
    public static int hide_bottom_view_on_scroll_behavior = 2131886258;
    public static int icon_content_description = 2131886259;
    public static int item_view_role_description = 2131886262;
    /**
     * 2131886305 is followed by 2131886309 for m3_ref_typeface_brand_medium, a gap of four.
     */
    public static int m3_exceed_max_badge_text_suffix = 2131886305;
    public static int m3_ref_typeface_brand_medium = 2131886309;
    public static int m3_ref_typeface_brand_regular = 2131886310;
    public static int m3_ref_typeface_plain_medium = 2131886311;
    public static int m3_ref_typeface_plain_regular = 2131886312;
    /**
     * From here through material_timepicker_clock_mode_description the values are unbroken, 28
     * fields from 2131886313 to 2131886340, even though the names change from the
     * m3_sys_motion_easing_ group to the material_ group.
     */
    public static int m3_sys_motion_easing_emphasized = 2131886313;
    public static int m3_sys_motion_easing_emphasized_accelerate = 2131886314;
    public static int m3_sys_motion_easing_emphasized_decelerate = 2131886315;
    public static int m3_sys_motion_easing_emphasized_path_data = 2131886316;
    public static int m3_sys_motion_easing_legacy = 2131886317;
    public static int m3_sys_motion_easing_legacy_accelerate = 2131886318;
    public static int m3_sys_motion_easing_legacy_decelerate = 2131886319;
    public static int m3_sys_motion_easing_linear = 2131886320;
    public static int m3_sys_motion_easing_standard = 2131886321;
    public static int m3_sys_motion_easing_standard_accelerate = 2131886322;
    public static int m3_sys_motion_easing_standard_decelerate = 2131886323;
    public static int material_clock_display_divider = 2131886324;
    public static int material_clock_toggle_content_description = 2131886325;
    public static int material_hour_24h_suffix = 2131886326;
    public static int material_hour_selection = 2131886327;
    public static int material_hour_suffix = 2131886328;
    public static int material_minute_selection = 2131886329;
    public static int material_minute_suffix = 2131886330;
    public static int material_motion_easing_accelerated = 2131886331;
    public static int material_motion_easing_decelerated = 2131886332;
    public static int material_motion_easing_emphasized = 2131886333;
    public static int material_motion_easing_linear = 2131886334;
    public static int material_motion_easing_standard = 2131886335;
    public static int material_slider_range_end = 2131886336;
    public static int material_slider_range_start = 2131886337;
    public static int material_slider_value = 2131886338;
    public static int material_timepicker_am = 2131886339;
    public static int material_timepicker_clock_mode_description = 2131886340;
    /**
     * The remaining material_timepicker_ fields are spaced unevenly, 2131886342, 2131886345,
     * 2131886347, then 2131886348 and 2131886349, so neighbours in this list are not neighbours in
     * value.
     */
    public static int material_timepicker_hour = 2131886342;
    public static int material_timepicker_minute = 2131886345;
    public static int material_timepicker_pm = 2131886347;
    public static int material_timepicker_select_time = 2131886348;
    public static int material_timepicker_text_input_mode_description = 2131886349;
    /**
     * 2131886351 is followed by a gap of five before the checkbox fields begin at 2131886356.
     */
    public static int mtrl_badge_numberless_content_description = 2131886351;
    /**
     * From here through mtrl_picker_navigate_to_year_description the values run without a break,
     * 32 fields from 2131886356 to 2131886387.
     */
    public static int mtrl_checkbox_button_icon_path_checked = 2131886356;
    public static int mtrl_checkbox_button_icon_path_group_name = 2131886357;
    public static int mtrl_checkbox_button_icon_path_indeterminate = 2131886358;
    public static int mtrl_checkbox_button_icon_path_name = 2131886359;
    public static int mtrl_checkbox_button_path_checked = 2131886360;
    public static int mtrl_checkbox_button_path_group_name = 2131886361;
    public static int mtrl_checkbox_button_path_name = 2131886362;
    public static int mtrl_checkbox_button_path_unchecked = 2131886363;
    public static int mtrl_checkbox_state_description_checked = 2131886364;
    public static int mtrl_checkbox_state_description_indeterminate = 2131886365;
    public static int mtrl_checkbox_state_description_unchecked = 2131886366;
    public static int mtrl_chip_close_icon_content_description = 2131886367;
    public static int mtrl_exceed_max_badge_number_content_description = 2131886368;
    public static int mtrl_exceed_max_badge_number_suffix = 2131886369;
    public static int mtrl_picker_a11y_next_month = 2131886370;
    public static int mtrl_picker_a11y_prev_month = 2131886371;
    public static int mtrl_picker_announce_current_range_selection = 2131886372;
    public static int mtrl_picker_announce_current_selection = 2131886373;
    public static int mtrl_picker_announce_current_selection_none = 2131886374;
    public static int mtrl_picker_cancel = 2131886375;
    public static int mtrl_picker_confirm = 2131886376;
    public static int mtrl_picker_date_header_selected = 2131886377;
    public static int mtrl_picker_date_header_title = 2131886378;
    public static int mtrl_picker_date_header_unselected = 2131886379;
    public static int mtrl_picker_day_of_week_column_header = 2131886380;
    public static int mtrl_picker_end_date_description = 2131886381;
    public static int mtrl_picker_invalid_format = 2131886382;
    public static int mtrl_picker_invalid_format_example = 2131886383;
    public static int mtrl_picker_invalid_format_use = 2131886384;
    public static int mtrl_picker_invalid_range = 2131886385;
    public static int mtrl_picker_navigate_to_current_year_description = 2131886386;
    public static int mtrl_picker_navigate_to_year_description = 2131886387;
    /**
     * This field skips 2131886388, and the next skips three more values to 2131886393, so the
     * picker entries split into separate runs.
     */
    public static int mtrl_picker_out_of_range = 2131886389;
    public static int mtrl_picker_range_header_only_end_selected = 2131886393;
    public static int mtrl_picker_range_header_only_start_selected = 2131886394;
    public static int mtrl_picker_range_header_selected = 2131886395;
    public static int mtrl_picker_range_header_title = 2131886396;
    public static int mtrl_picker_range_header_unselected = 2131886397;
    public static int mtrl_picker_save = 2131886398;
    public static int mtrl_picker_start_date_description = 2131886399;
    public static int mtrl_picker_text_input_date_hint = 2131886400;
    public static int mtrl_picker_text_input_date_range_end_hint = 2131886401;
    public static int mtrl_picker_text_input_date_range_start_hint = 2131886402;
    public static int mtrl_picker_text_input_day_abbr = 2131886403;
    public static int mtrl_picker_text_input_month_abbr = 2131886404;
    public static int mtrl_picker_text_input_year_abbr = 2131886405;
    public static int mtrl_picker_today_description = 2131886406;
    public static int mtrl_picker_toggle_to_calendar_input_mode = 2131886407;
    /**
     * The toggle entries skip 2131886408 and 2131886411, giving 2131886409, 2131886410 and
     * 2131886412.
     */
    public static int mtrl_picker_toggle_to_day_selection = 2131886409;
    public static int mtrl_picker_toggle_to_text_input_mode = 2131886410;
    public static int mtrl_picker_toggle_to_year_selection = 2131886412;
    /**
     * The mtrl_switch_ fields and the two mtrl_timepicker_ fields form one unbroken run from
     * 2131886413 to 2131886422.
     */
    public static int mtrl_switch_thumb_group_name = 2131886413;
    public static int mtrl_switch_thumb_path_checked = 2131886414;
    public static int mtrl_switch_thumb_path_morphing = 2131886415;
    public static int mtrl_switch_thumb_path_name = 2131886416;
    public static int mtrl_switch_thumb_path_pressed = 2131886417;
    public static int mtrl_switch_thumb_path_unchecked = 2131886418;
    public static int mtrl_switch_track_decoration_path = 2131886419;
    public static int mtrl_switch_track_path = 2131886420;
    public static int mtrl_timepicker_cancel = 2131886421;
    public static int mtrl_timepicker_confirm = 2131886422;
    /**
     * The password fields are their own run, 2131886426 to 2131886430, after skipping three
     * values.
     */
    public static int password_toggle_content_description = 2131886426;
    public static int path_password_eye = 2131886427;
    public static int path_password_eye_mask_strike_through = 2131886428;
    public static int path_password_eye_mask_visible = 2131886429;
    public static int path_password_strike_through = 2131886430;
    /**
     * Here the values jump from 2131886430 to 2131886604, the largest gap in the table, and from
     * this field through srl_header_update they run unbroken to 2131886626.
     */
    public static int search_menu_title = 2131886604;
    public static int searchbar_scrolling_view_behavior = 2131886605;
    public static int searchview_clear_text_content_description = 2131886606;
    public static int searchview_navigation_content_description = 2131886607;
    public static int side_sheet_accessibility_pane_title = 2131886608;
    public static int side_sheet_behavior = 2131886609;
    /**
     * The 17 srl_ fields are consecutive; footer and header sets both name pulling, release,
     * refreshing, loading, finish and failed, footer adds nothing, header adds secondary and
     * update.
     */
    public static int srl_component_falsify = 2131886610;
    public static int srl_content_empty = 2131886611;
    public static int srl_footer_failed = 2131886612;
    public static int srl_footer_finish = 2131886613;
    public static int srl_footer_loading = 2131886614;
    public static int srl_footer_nothing = 2131886615;
    public static int srl_footer_pulling = 2131886616;
    public static int srl_footer_refreshing = 2131886617;
    public static int srl_footer_release = 2131886618;
    /**
     * Footer and header lists differ in length, so the offset between matching names is not fixed:
     * srl_footer_failed 2131886612 to srl_header_failed 2131886619 is 7, but srl_footer_pulling
     * 2131886616 to srl_header_pulling 2131886622 is 6; look each one up by name.
     */
    public static int srl_header_failed = 2131886619;
    public static int srl_header_finish = 2131886620;
    public static int srl_header_loading = 2131886621;
    public static int srl_header_pulling = 2131886622;
    public static int srl_header_refreshing = 2131886623;
    public static int srl_header_release = 2131886624;
    public static int srl_header_secondary = 2131886625;
    public static int srl_header_update = 2131886626;
    /**
     * The highest value in the table, reached after skipping three values past srl_header_update.
     */
    public static int status_bar_notification_info_overflow = 2131886630;
}
