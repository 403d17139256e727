/*
 * Holds named int identifiers, one public static field per name, with no logic; because the class
 * is abstract it is never instantiated, so every field is read statically. The fields are not
 * final, so they are not compile-time constants: readers fetch the current value at run time, and
 * any code may overwrite one. Field names follow ASCII order (digits and uppercase before
 * underscore, underscore before lowercase), and values rise strictly with them. Runs of adjacent
 * values are broken by gaps, and UpdateIdRes places its values inside some of those gaps without
 * reusing any value here.
 */
package app.res;

public abstract class ViewIdRes {
    /**
     * action0 sits four values below action_bar; 2131361854 to 2131361856 are not assigned here.
     */
    public static int action0 = 2131361853;
    /**
     * From action_bar to activity_chooser_view_content, 19 fields fill 2131361857 through
     * 2131361875 with no gaps.
     */
    public static int action_bar = 2131361857;
    public static int action_bar_activity_content = 2131361858;
    public static int action_bar_container = 2131361859;
    public static int action_bar_root = 2131361860;
    public static int action_bar_spinner = 2131361861;
    public static int action_bar_subtitle = 2131361862;
    public static int action_bar_title = 2131361863;
    public static int action_container = 2131361864;
    public static int action_context_bar = 2131361865;
    public static int action_divider = 2131361866;
    public static int action_image = 2131361867;
    public static int action_menu_divider = 2131361868;
    public static int action_menu_presenter = 2131361869;
    public static int action_mode_bar = 2131361870;
    public static int action_mode_bar_stub = 2131361871;
    public static int action_mode_close_button = 2131361872;
    public static int action_text = 2131361873;
    public static int actions = 2131361874;
    public static int activity_chooser_view_content = 2131361875;
    /**
     * From here the values spread out: add and alertTitle are two apart, and a step of 109
     * precedes async.
     */
    public static int add = 2131361878;
    public static int alertTitle = 2131361880;
    public static int async = 2131361989;
    public static int auto = 2131361990;
    public static int blocking = 2131362008;
    public static int bottom = 2131362011;
    public static int buttonPanel = 2131362042;
    public static int cancel_action = 2131362046;
    public static int checkbox = 2131362057;
    public static int chronometer = 2131362059;
    /**
     * content and contentPanel form an adjacent pair, as do custom and customPanel.
     */
    public static int content = 2131362074;
    public static int contentPanel = 2131362075;
    public static int custom = 2131362087;
    public static int customPanel = 2131362088;
    public static int decor_content_parent = 2131362094;
    public static int default_activity_button = 2131362095;
    public static int edit_query = 2131362128;
    public static int end = 2131362132;
    public static int end_padder = 2131362134;
    public static int expand_activities_button = 2131362194;
    public static int expanded_menu = 2131362195;
    public static int forever = 2131362217;
    public static int group_divider = 2131362228;
    public static int home = 2131362236;
    public static int icon = 2131362242;
    public static int icon_group = 2131362244;
    public static int image = 2131362248;
    public static int info = 2131362253;
    public static int italic = 2131362258;
    /**
     * left follows italic after a step of 731, the widest gap between neighbouring fields in this
     * class.
     */
    public static int left = 2131362989;
    public static int line1 = 2131362994;
    public static int line3 = 2131362995;
    public static int listMode = 2131362998;
    public static int list_item = 2131362999;
    public static int live_progress_cancel = 2131363001;
    public static int media_actions = 2131363043;
    public static int message = 2131363046;
    public static int multiply = 2131363086;
    public static int none = 2131363104;
    public static int normal = 2131363105;
    /**
     * The three notification_ fields are not all consecutive: 2131363108, between the first two,
     * is skipped.
     */
    public static int notification_background = 2131363107;
    public static int notification_main_column = 2131363109;
    public static int notification_main_column_container = 2131363110;
    public static int parentPanel = 2131363146;
    /**
     * The three progress_ fields are consecutive, 2131363168 to 2131363170.
     */
    public static int progress_bar = 2131363168;
    public static int progress_circular = 2131363169;
    public static int progress_horizontal = 2131363170;
    public static int radio = 2131363172;
    public static int right = 2131363182;
    public static int right_icon = 2131363184;
    public static int right_side = 2131363185;
    public static int screen = 2131363225;
    /**
     * The three scroll fields are consecutive, starting two above screen.
     */
    public static int scrollIndicatorDown = 2131363227;
    public static int scrollIndicatorUp = 2131363228;
    public static int scrollView = 2131363229;
    /**
     * The ten search_ fields occupy 2131363522 through 2131363531 without gaps, 293 above
     * scrollView.
     */
    public static int search_badge = 2131363522;
    public static int search_bar = 2131363523;
    public static int search_button = 2131363524;
    public static int search_close_btn = 2131363525;
    public static int search_edit_frame = 2131363526;
    public static int search_go_btn = 2131363527;
    public static int search_mag_icon = 2131363528;
    public static int search_plate = 2131363529;
    public static int search_src_text = 2131363530;
    public static int search_voice_btn = 2131363531;
    public static int select_dialog_listview = 2131363537;
    public static int shortcut = 2131363543;
    public static int spacer = 2131363559;
    public static int split_action_bar = 2131363570;
    /**
     * src_atop, src_in and src_over take three consecutive values.
     */
    public static int src_atop = 2131363575;
    public static int src_in = 2131363576;
    public static int src_over = 2131363577;
    public static int start = 2131363585;
    public static int status_bar_latest_event_content = 2131363592;
    public static int submenuarrow = 2131363595;
    public static int submit_area = 2131363596;
    public static int tabMode = 2131363601;
    /**
     * The three tag_ fields are adjacent; text comes two values after the last of them.
     */
    public static int tag_transition_group = 2131363615;
    public static int tag_unhandled_key_event_manager = 2131363616;
    public static int tag_unhandled_key_listeners = 2131363617;
    public static int text = 2131363619;
    public static int text2 = 2131363620;
    public static int textSpacerNoButtons = 2131363622;
    public static int textSpacerNoTitle = 2131363623;
    public static int time = 2131363636;
    /**
     * title, titleDividerNoCustom and title_template are consecutive, as are top and topPanel.
     */
    public static int title = 2131363639;
    public static int titleDividerNoCustom = 2131363640;
    public static int title_template = 2131363641;
    public static int top = 2131363644;
    public static int topPanel = 2131363645;
    /**
     * The twelve tt_appdownloader_ fields, five tt_install_ fields and seven tt_mediation_ fields
     * form one unbroken run of 24 values, 2131363660 through 2131363683.
     */
    public static int tt_appdownloader_action = 2131363660;
    public static int tt_appdownloader_desc = 2131363661;
    public static int tt_appdownloader_download_progress = 2131363662;
    public static int tt_appdownloader_download_progress_new = 2131363663;
    public static int tt_appdownloader_download_size = 2131363664;
    public static int tt_appdownloader_download_status = 2131363665;
    public static int tt_appdownloader_download_success = 2131363666;
    public static int tt_appdownloader_download_success_size = 2131363667;
    public static int tt_appdownloader_download_success_status = 2131363668;
    public static int tt_appdownloader_download_text = 2131363669;
    public static int tt_appdownloader_icon = 2131363670;
    public static int tt_appdownloader_root = 2131363671;
    public static int tt_install_button = 2131363672;
    public static int tt_install_desc = 2131363673;
    public static int tt_install_icon = 2131363674;
    public static int tt_install_root = 2131363675;
    public static int tt_install_subtitle = 2131363676;
    public static int tt_mediation_admob_developer_view_root_tag_key = 2131363677;
    public static int tt_mediation_admob_developer_view_tag_key = 2131363678;
    public static int tt_mediation_adn_material_root_tag_key = 2131363679;
    public static int tt_mediation_gdt_developer_view_logo_tag_key = 2131363680;
    public static int tt_mediation_gdt_developer_view_root_tag_key = 2131363681;
    public static int tt_mediation_gdt_developer_view_tag_key = 2131363682;
    public static int tt_mediation_mtg_ad_choice = 2131363683;
    /**
     * After the tt_ run, the last three fields stand apart: uniform is 99 above it, up is two
     * above uniform, and wrap_content is 41 further on.
     */
    public static int uniform = 2131363782;
    public static int up = 2131363784;
    public static int wrap_content = 2131363825;
}
