/*
 * Keeps a table of named int values for activity, fragment, dialog, adapter and item layouts in
 * public static fields that other code reads by name. Like the other id tables, the class is
 * abstract with only static members. Its non-final fields are loaded at run time rather than
 * inlined. The 64 values are distinct and rise line by line.
 */
package com.dorvofen.xytx.film;

public abstract class LayoutIds {
    /**
     * The activity_ fields skip one value, 2131558429, between activity_about_us and
     * activity_disclaimer; no field in this class holds it.
     */
    public static int activity_about_us = 2131558428;
    public static int activity_disclaimer = 2131558430;
    public static int activity_feedback = 2131558431;
    public static int activity_front_matter = 2131558432;
    public static int activity_launcher = 2131558433;
    public static int activity_look_film = 2131558434;
    public static int activity_main = 2131558435;
    public static int activity_me_collection = 2131558436;
    public static int activity_player_video = 2131558437;
    public static int activity_search = 2131558438;
    public static int activity_setting = 2131558439;
    public static int activity_teenage_mode = 2131558440;
    public static int activity_web_agreement = 2131558441;
    public static int adapter_category_video_item = 2131558442;
    public static int adapter_tab_item = 2131558443;
    /**
     * Values jump from 2131558443 to 2131558494 here, so they do not form one unbroken run, and an
     * entry cannot be found by adding an offset to another.
     */
    public static int bvp_layout = 2131558494;
    public static int category_movie_layout_item = 2131558495;
    public static int category_select_type_item = 2131558496;
    public static int collection_item_video = 2131558497;
    /**
     * The dialog_ fields hold 16 consecutive values, from dialog_complaint through
     * dialog_video_introduce.
     */
    public static int dialog_complaint = 2131558514;
    public static int dialog_copyright_tip = 2131558515;
    public static int dialog_disclaimer = 2131558516;
    public static int dialog_episode_right = 2131558517;
    public static int dialog_first_launcher = 2131558518;
    public static int dialog_front_matter_ad_tip = 2131558519;
    public static int dialog_loading = 2131558520;
    public static int dialog_need_film_tip = 2131558521;
    public static int dialog_player_cache = 2131558522;
    public static int dialog_player_more = 2131558523;
    public static int dialog_player_screen_casting_more = 2131558524;
    public static int dialog_report = 2131558525;
    public static int dialog_search_tip = 2131558526;
    public static int dialog_select_episode = 2131558527;
    public static int dialog_speed_right = 2131558528;
    public static int dialog_video_introduce = 2131558529;
    /**
     * The fragment_ fields, history_item_video and the home_ fields run on without gaps up to
     * home_variety_layout_item.
     */
    public static int fragment_free_duration = 2131558541;
    public static int fragment_home = 2131558542;
    public static int fragment_home_category = 2131558543;
    public static int fragment_information = 2131558544;
    public static int fragment_me = 2131558545;
    public static int fragment_one = 2131558546;
    public static int fragment_player_tool = 2131558547;
    public static int history_item_video = 2131558548;
    public static int home_banner_layout = 2131558549;
    public static int home_drama_layout_item = 2131558550;
    public static int home_hot_layout_item = 2131558551;
    public static int home_me_like_layout_item = 2131558552;
    public static int home_movie_layout_item = 2131558553;
    public static int home_variety_layout_item = 2131558554;
    public static int item_episode_right = 2131558558;
    /**
     * A second jump, from 2131558558 to 2131558760, separates item_episode_right from
     * layout_player_controller.
     */
    public static int layout_player_controller = 2131558760;
    public static int look_film_category_item = 2131558768;
    public static int player_cloud_source = 2131558843;
    public static int player_cloud_source_item = 2131558844;
    public static int player_land_speed_adapter = 2131558845;
    public static int player_more_speed_adapter = 2131558846;
    public static int player_recommend_layout_item = 2131558847;
    public static int player_select_episode_item = 2131558848;
    public static int sample_history_item = 2131558868;
    public static int search_item_video = 2131558992;
    public static int search_layout_view_empty = 2131558993;
    public static int search_site_source_item = 2131558994;
    public static int search_type_item = 2131558995;
    /**
     * video_item_episode holds the last and largest value in the table.
     */
    public static int video_item_episode = 2131559005;
}
