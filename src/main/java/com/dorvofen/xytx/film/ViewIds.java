/*
 * Holds integer view ids as public static fields, one value per name, for other code to read
 * instead of literal numbers when it looks up views. The class is abstract and declares only
 * static fields, so it cannot be instantiated directly and is used only through its fields. Each
 * field is set when the class is initialized. The fields are not final, so they are not
 * compile-time constants: they cannot serve as switch case labels, and any code may reassign one,
 * after which every later read sees the new value.
 */
package com.dorvofen.xytx.film;

/**
 * Each field's value is strictly greater than the one before it, from 2131361998 at the top to
 * 2131363823 at the end, so no two fields share a value.
 */
public abstract class ViewIds {
	/**
	 * banner_ad_view and banner_view (2131362000) are two different ids, so a lookup with one will
	 * not find the view that carries the other.
	 */
	public static int banner_ad_view = 2131361998;
	public static int banner_view = 2131362000;
	public static int bottomBarView = 2131362012;
	/**
	 * bottomBarView and bottom_bar differ by one (2131362012 and 2131362013); they are separate
	 * ids, not two spellings of one id.
	 */
	public static int bottom_bar = 2131362013;
	public static int brightness_layout = 2131362018;
	public static int brightness_txt = 2131362019;
	public static int bt_test = 2131362020;
	/**
	 * Field names are case sensitive and kept exactly as declared, mixing forms such as btnCancel
	 * with forms such as btn_back, so callers must match each spelling.
	 */
	public static int btnCancel = 2131362021;
	public static int btnConfirm = 2131362022;
	public static int btn_back = 2131362024;
	public static int btn_enter = 2131362025;
	public static int btn_episode = 2131362026;
	public static int btn_exit = 2131362027;
	public static int btn_fullscreen = 2131362028;
	public static int btn_more = 2131362029;
	public static int btn_next_landscape = 2131362031;
	public static int btn_play_pause = 2131362032;
	public static int btn_play_pause_landscape = 2131362033;
	public static int btn_quality = 2131362034;
	public static int btn_retry = 2131362035;
	public static int btn_speed = 2131362036;
	public static int btn_switch_line = 2131362037;
	public static int btn_watch_ad_for_time = 2131362039;
	public static int bvp_layout_indicator = 2131362043;
	public static int center = 2131362049;
	public static int circle = 2131362060;
	public static int color = 2131362068;
	public static int controller_root = 2131362081;
	public static int dash = 2131362090;
	public static int end = 2131362132;
	public static int et_address = 2131362139;
	public static int et_film_name = 2131362140;
	public static int et_search = 2131362141;
	public static int et_suggestion_content = 2131362142;
	public static int fl_banner_container = 2131362210;
	public static int fl_container = 2131362211;
	public static int fl_get_time = 2131362212;
	public static int fl_question_desc = 2131362213;
	public static int fl_video_container = 2131362214;
	public static int gesture_view = 2131362221;
	/**
	 * gone, invisible and visible hold ids from the same ascending run as every other field
	 * (2131362225, 2131362255, 2131363812), not View visibility values.
	 */
	public static int gone = 2131362225;
	public static int horizontal = 2131362239;
	public static int invisible = 2131362255;
	public static int iv_app_logo = 2131362261;
	public static int iv_back = 2131362262;
	public static int iv_cache_close = 2131362264;
	public static int iv_close = 2131362265;
	public static int iv_cover_image = 2131362266;
	public static int iv_current_video = 2131362267;
	public static int iv_empty_image = 2131362268;
	public static int iv_front_image = 2131362270;
	public static int iv_header = 2131362271;
	public static int iv_history = 2131362272;
	public static int iv_logo = 2131362273;
	public static int iv_player_time = 2131362274;
	public static int iv_tab = 2131362276;
	public static int iv_teenager = 2131362277;
	/**
	 * After iv_teenager (2131362277) the values jump to 2131362983 here, so the ids are not
	 * contiguous and one field's id cannot be reached from another's by counting.
	 */
	public static int layout_disclaimer = 2131362983;
	public static int layout_time_expired = 2131362987;
	public static int layout_to_do = 2131362988;
	public static int ll_header = 2131363002;
	public static int ll_history = 2131363003;
	public static int ll_landscape_controller = 2131363004;
	public static int ll_progress = 2131363005;
	public static int ll_search_qu = 2131363006;
	public static int loading_view = 2131363013;
	public static int main = 2131363017;
	public static int multi_page = 2131363083;
	public static int multi_page_overlap = 2131363084;
	public static int multi_page_scale = 2131363085;
	public static int native_ad_view = 2131363087;
	/**
	 * native_ad_view2 is its own id, one above native_ad_view, so the two are looked up
	 * separately.
	 */
	public static int native_ad_view2 = 2131363088;
	public static int normal = 2131363105;
	public static int pb_cache_progress = 2131363152;
	public static int player_view = 2131363156;
	public static int progressBar = 2131363167;
	/**
	 * progressBar (2131363167) and progress_bar (2131363168) are distinct ids despite the similar
	 * names, like the bottom bar pair.
	 */
	public static int progress_bar = 2131363168;
	public static int refreshLayout = 2131363177;
	public static int refresh_header = 2131363178;
	public static int rl_clean_cache = 2131363186;
	public static int rl_details = 2131363187;
	public static int rl_search = 2131363188;
	public static int rl_update = 2131363189;
	public static int round_rect = 2131363197;
	public static int rtl = 2131363200;
	public static int rv_area = 2131363201;
	public static int rv_content_video = 2131363202;
	public static int rv_episode = 2131363203;
	public static int rv_episode_right = 2131363204;
	public static int rv_guess_me_like_content = 2131363205;
	public static int rv_history = 2131363206;
	public static int rv_hot_content = 2131363207;
	public static int rv_movie_content = 2131363208;
	public static int rv_player_cloud_source = 2131363209;
	public static int rv_recommend = 2131363210;
	public static int rv_search_history = 2131363211;
	public static int rv_search_video = 2131363212;
	public static int rv_source = 2131363213;
	public static int rv_speed = 2131363214;
	public static int rv_tv_content = 2131363215;
	public static int rv_type = 2131363216;
	public static int rv_variety_show_content = 2131363217;
	public static int rv_video = 2131363218;
	public static int rv_year = 2131363219;
	public static int scale = 2131363224;
	public static int scrollView = 2131363229;
	/**
	 * Another gap: scrollView is 2131363229 and seek_layout is 2131363532, so a field's position
	 * in this list says nothing about the distance between values.
	 */
	public static int seek_layout = 2131363532;
	public static int seek_target_txt = 2131363533;
	public static int seek_txt = 2131363534;
	public static int siv_banner_image = 2131363548;
	public static int siv_film_cover = 2131363549;
	public static int smooth = 2131363553;
	public static int spinnerView = 2131363563;
	public static int splash_ad_container = 2131363564;
	/**
	 * start, end, center, horizontal, vertical and rtl are ids too, each a distinct int in the
	 * same ascending run.
	 */
	public static int start = 2131363585;
	public static int tabLayout = 2131363600;
	public static int tab_category = 2131363602;
	public static int time_bar = 2131363637;
	public static int timeout_layout = 2131363638;
	public static int title_txt = 2131363642;
	public static int top_bar = 2131363646;
	public static int tv_about_me = 2131363684;
	public static int tv_actor = 2131363685;
	public static int tv_actor_content = 2131363686;
	public static int tv_ad_count = 2131363687;
	public static int tv_ad_tip = 2131363688;
	public static int tv_app_version = 2131363689;
	public static int tv_area = 2131363690;
	public static int tv_cache_episode = 2131363691;
	public static int tv_cache_progress = 2131363692;
	public static int tv_cache_status = 2131363693;
	public static int tv_cache_text = 2131363694;
	public static int tv_cache_video = 2131363695;
	public static int tv_cache_video_name = 2131363696;
	public static int tv_category = 2131363697;
	public static int tv_check_update = 2131363698;
	public static int tv_clear_cache = 2131363699;
	public static int tv_collection = 2131363700;
	public static int tv_complaint = 2131363701;
	public static int tv_content = 2131363702;
	public static int tv_content_text = 2131363703;
	public static int tv_current = 2131363704;
	public static int tv_current_version = 2131363705;
	public static int tv_dialog_content = 2131363707;
	public static int tv_disclaimer = 2131363708;
	public static int tv_empty_need_video = 2131363709;
	public static int tv_episode = 2131363710;
	public static int tv_episode_select = 2131363711;
	public static int tv_episode_text = 2131363712;
	public static int tv_feedback = 2131363713;
	public static int tv_full_screen = 2131363714;
	public static int tv_get_time = 2131363715;
	public static int tv_go_player = 2131363716;
	public static int tv_guess_me_like_recommend = 2131363717;
	public static int tv_guess_me_like_refresh = 2131363718;
	public static int tv_history = 2131363719;
	public static int tv_hot_recommend = 2131363720;
	public static int tv_hot_recommend_refresh = 2131363721;
	public static int tv_introduce = 2131363722;
	public static int tv_invitation = 2131363723;
	public static int tv_label = 2131363724;
	public static int tv_login_tip = 2131363725;
	public static int tv_look_ad = 2131363726;
	public static int tv_more_history = 2131363727;
	public static int tv_movie_recommend = 2131363728;
	public static int tv_movie_recommend_refresh = 2131363729;
	public static int tv_need_video = 2131363730;
	public static int tv_note = 2131363731;
	public static int tv_privacy = 2131363732;
	public static int tv_privacy_tips = 2131363733;
	public static int tv_question_title = 2131363735;
	public static int tv_report = 2131363736;
	/**
	 * tv_report_1 to tv_report_5 happen to be consecutive (2131363737 to 2131363741), so
	 * tv_report_1 + 4 equals tv_report_5 as long as none of the five is reassigned.
	 */
	public static int tv_report_1 = 2131363737;
	public static int tv_report_2 = 2131363738;
	public static int tv_report_3 = 2131363739;
	public static int tv_report_4 = 2131363740;
	public static int tv_report_5 = 2131363741;
	public static int tv_rule = 2131363742;
	public static int tv_search = 2131363743;
	public static int tv_search_result = 2131363744;
	public static int tv_setting = 2131363745;
	public static int tv_share_video = 2131363746;
	public static int tv_site = 2131363747;
	/**
	 * No field holds 2131363748: tv_site is 2131363747 and tv_source is 2131363749, another break
	 * in the run even between neighbouring names.
	 */
	public static int tv_source = 2131363749;
	public static int tv_speed = 2131363750;
	public static int tv_speed_text = 2131363751;
	public static int tv_spinner_item = 2131363752;
	public static int tv_sub_title = 2131363753;
	public static int tv_submit_feedback = 2131363754;
	public static int tv_submit_film_info = 2131363755;
	public static int tv_switch_source = 2131363756;
	public static int tv_tab_name = 2131363757;
	public static int tv_text_look = 2131363758;
	public static int tv_time = 2131363759;
	public static int tv_timeout_tip = 2131363760;
	public static int tv_tip = 2131363761;
	public static int tv_tip_content = 2131363762;
	public static int tv_tip_must_address = 2131363763;
	public static int tv_title = 2131363764;
	public static int tv_total = 2131363766;
	public static int tv_tou_ping = 2131363767;
	public static int tv_tv_recommend = 2131363768;
	public static int tv_tv_refresh = 2131363769;
	public static int tv_type_text = 2131363770;
	public static int tv_user_agreement = 2131363771;
	public static int tv_username = 2131363772;
	public static int tv_variety_show_recommend = 2131363773;
	public static int tv_variety_show_refresh = 2131363774;
	public static int tv_video_details = 2131363775;
	public static int tv_video_name = 2131363776;
	public static int tv_video_sub2_title = 2131363777;
	public static int tv_video_sub_title = 2131363778;
	public static int tv_video_title = 2131363779;
	public static int tv_watch_time = 2131363780;
	public static int vertical = 2131363786;
	public static int video_details = 2131363790;
	public static int viewPager = 2131363791;
	/**
	 * view_func_bg and view_function_bg are separate ids (2131363792 and 2131363793).
	 */
	public static int view_func_bg = 2131363792;
	public static int view_function_bg = 2131363793;
	public static int view_line_details = 2131363794;
	public static int view_line_feedback = 2131363795;
	public static int view_line_need_video = 2131363796;
	public static int view_line_privacy = 2131363797;
	public static int view_line_update = 2131363798;
	/**
	 * The capital B in view_status_Bar is part of the name, and Java is case sensitive, so
	 * view_status_bar would not resolve.
	 */
	public static int view_status_Bar = 2131363801;
	public static int view_user_agreement = 2131363811;
	public static int visible = 2131363812;
	public static int volume_layout = 2131363814;
	public static int volume_txt = 2131363815;
	public static int vp_main = 2131363816;
	public static int webView = 2131363817;
	/**
	 * worm holds the largest value in the class, 2131363823.
	 */
	public static int worm = 2131363823;
}
