/*
 * Keeps a table of named int values for drawables, shapes, icons and selectors in public static
 * fields that other code reads by name. As in the other id tables, the class is abstract with only
 * static members. Its fields are not final, so each read loads the current value rather than one
 * inlined at compile time. All 97 values are distinct and rise line by line, so each value maps
 * back to a single name.
 */
package com.dorvofen.xytx.film;

public abstract class DrawableIds {
    public static int ad_logo = 2131230840;
    /**
     * advertise0 to advertise4 hold five consecutive values, but they are separate fields; no
     * array or index links them, so code that wants them in order must list each name.
     */
    public static int advertise0 = 2131230841;
    public static int advertise1 = 2131230842;
    public static int advertise2 = 2131230843;
    public static int advertise3 = 2131230844;
    public static int advertise4 = 2131230845;
    public static int bg_episode_selector = 2131230985;
    /**
     * bg_shape_cloud_source_checked and bg_shape_cloud_source_item, like the episode pair below,
     * are separate values, one for each state name.
     */
    public static int bg_shape_cloud_source_checked = 2131230986;
    public static int bg_shape_cloud_source_item = 2131230987;
    public static int bg_shape_current_look_video = 2131230988;
    public static int bg_shape_episode_checked = 2131230989;
    public static int bg_shape_episode_item = 2131230990;
    public static int bg_shape_function = 2131230991;
    public static int bg_shape_me_other = 2131230992;
    public static int bg_shape_me_top = 2131230993;
    public static int bg_shape_me_vip = 2131230994;
    public static int bg_shape_open_vip = 2131230995;
    public static int bg_shape_task_top = 2131230997;
    public static int bg_shape_type = 2131230999;
    public static int bg_splash = 2131231000;
    public static int bg_translucent_home_time = 2131231001;
    public static int br_dialog_video_player_fun = 2131231002;
    public static int divider_1dp_gray_f1f1f5 = 2131231016;
    public static int divider_1dp_transparent = 2131231017;
    /**
     * The ic_ fields from here down to ic_volume are in alphabetical order of name as well as in
     * value order.
     */
    public static int ic_alert_close = 2131231103;
    public static int ic_brightness = 2131231108;
    public static int ic_cache_video = 2131231109;
    public static int ic_collection = 2131231118;
    public static int ic_collection_film = 2131231119;
    public static int ic_disclaimer = 2131231120;
    public static int ic_edittext_search = 2131231121;
    public static int ic_feedback = 2131231124;
    public static int ic_free = 2131231125;
    /**
     * ic_full_screen and ic_fullscreen differ only by one underscore, yet they hold different
     * values, so the two names are not interchangeable.
     */
    public static int ic_full_screen = 2131231126;
    public static int ic_fullscreen = 2131231127;
    public static int ic_fullscreen_exit = 2131231128;
    public static int ic_get_time = 2131231129;
    public static int ic_header = 2131231130;
    public static int ic_help_center = 2131231131;
    /**
     * ic_home_checked and ic_home_unchecked, like the me, recommend, task and task_time pairs
     * below, give each state its own value.
     */
    public static int ic_home_checked = 2131231132;
    public static int ic_home_history = 2131231133;
    public static int ic_home_unchecked = 2131231134;
    public static int ic_invitation = 2131231135;
    public static int ic_launcher = 2131231137;
    public static int ic_launcher_background = 2131231138;
    public static int ic_launcher_foreground = 2131231139;
    public static int ic_loading = 2131231140;
    public static int ic_login_top_bg = 2131231141;
    public static int ic_logo_bg_svg = 2131231142;
    /**
     * ic_look__more_history has a double underscore and differs from ic_look_history, so code must
     * use the spelling exactly.
     */
    public static int ic_look__more_history = 2131231143;
    public static int ic_look_history = 2131231144;
    public static int ic_me_checked = 2131231148;
    public static int ic_me_unchecked = 2131231149;
    public static int ic_mianfei_get_time = 2131231150;
    public static int ic_need_video = 2131231156;
    public static int ic_net_exception = 2131231157;
    public static int ic_not_collection_film = 2131231158;
    public static int ic_not_data = 2131231159;
    /**
     * ic_pause, ic_play and the landscape forms of ic_play and ic_play_next are each separate
     * values; nothing in this class derives a landscape variant from the plain one.
     */
    public static int ic_pause = 2131231160;
    public static int ic_play = 2131231161;
    public static int ic_play_landscape = 2131231162;
    public static int ic_play_next = 2131231163;
    public static int ic_play_next_landscape = 2131231164;
    public static int ic_player_feedback = 2131231165;
    public static int ic_recommend_checked = 2131231166;
    public static int ic_recommend_unchecked = 2131231167;
    public static int ic_sample_history = 2131231168;
    public static int ic_search_not_data = 2131231170;
    public static int ic_setting = 2131231171;
    public static int ic_setting_more = 2131231172;
    public static int ic_share = 2131231173;
    public static int ic_share_video = 2131231174;
    public static int ic_speed = 2131231175;
    public static int ic_task_checked = 2131231177;
    public static int ic_task_time_checked = 2131231178;
    public static int ic_task_time_unchecked = 2131231179;
    public static int ic_task_top_bg = 2131231180;
    public static int ic_task_unchecked = 2131231181;
    public static int ic_teenage_mode = 2131231182;
    public static int ic_tou_ping = 2131231183;
    public static int ic_transparent_svg = 2131231184;
    public static int ic_underage = 2131231185;
    public static int ic_video_fun_more = 2131231186;
    public static int ic_video_introduce = 2131231187;
    public static int ic_vip = 2131231188;
    public static int ic_volume = 2131231189;
    /**
     * The shape_ fields and the three fields after them hold 11 consecutive values, 2131231727
     * through 2131231737.
     */
    public static int shape_btn_retry_bg = 2131231727;
    public static int shape_e5e5e5_0dp = 2131231728;
    public static int shape_loading_progress = 2131231729;
    public static int shape_round_gray_10dp = 2131231730;
    public static int shape_round_white_10dp = 2131231731;
    public static int shape_round_white_6dp = 2131231732;
    public static int shape_search_et_text_bg = 2131231733;
    public static int shape_search_text_bg = 2131231734;
    public static int splash_logo = 2131231735;
    public static int tab_bg_selector = 2131231736;
    public static int tab_bg_shape = 2131231737;
}
