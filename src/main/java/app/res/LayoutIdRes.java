/*
 * Holds named int identifiers as public static fields with no logic; because the class is abstract
 * it is never instantiated, and every field is read statically. None of the fields is final, so
 * none is a compile-time constant: readers get whatever value is current at run time, and any code
 * can overwrite one. The names appear in alphabetical order and the values rise with them, in runs
 * of adjacent numbers per name prefix separated by gaps.
 */
package app.res;

public abstract class LayoutIdRes {
    /**
     * The 28 abc_ fields occupy the consecutive values 2131558400 through 2131558427.
     */
    public static int abc_action_bar_title_item = 2131558400;
    public static int abc_action_bar_up_container = 2131558401;
    public static int abc_action_menu_item_layout = 2131558402;
    public static int abc_action_menu_layout = 2131558403;
    public static int abc_action_mode_bar = 2131558404;
    public static int abc_action_mode_close_item_material = 2131558405;
    public static int abc_activity_chooser_view = 2131558406;
    public static int abc_activity_chooser_view_list_item = 2131558407;
    public static int abc_alert_dialog_button_bar_material = 2131558408;
    public static int abc_alert_dialog_material = 2131558409;
    public static int abc_alert_dialog_title_material = 2131558410;
    public static int abc_cascading_menu_item_layout = 2131558411;
    public static int abc_dialog_title_material = 2131558412;
    public static int abc_expanded_menu_layout = 2131558413;
    public static int abc_list_menu_item_checkbox = 2131558414;
    public static int abc_list_menu_item_icon = 2131558415;
    public static int abc_list_menu_item_layout = 2131558416;
    public static int abc_list_menu_item_radio = 2131558417;
    public static int abc_popup_menu_header_item_layout = 2131558418;
    public static int abc_popup_menu_item_layout = 2131558419;
    public static int abc_screen_content_include = 2131558420;
    public static int abc_screen_simple = 2131558421;
    public static int abc_screen_simple_overlay_action_mode = 2131558422;
    public static int abc_screen_toolbar = 2131558423;
    public static int abc_search_dropdown_item_icons_2line = 2131558424;
    public static int abc_search_view = 2131558425;
    public static int abc_select_dialog_material = 2131558426;
    public static int abc_tooltip = 2131558427;
    /**
     * This is a lone field: 339 values separate it from abc_tooltip, and none of them is declared
     * here.
     */
    public static int live_init_progress_dialog = 2131558767;
    /**
     * The fifteen notification_ fields run consecutively from 2131558828 to 2131558842, so no free
     * value remains between any two of them.
     */
    public static int notification_action = 2131558828;
    public static int notification_action_tombstone = 2131558829;
    public static int notification_media_action = 2131558830;
    public static int notification_media_cancel_action = 2131558831;
    public static int notification_template_big_media = 2131558832;
    public static int notification_template_big_media_custom = 2131558833;
    public static int notification_template_big_media_narrow = 2131558834;
    public static int notification_template_big_media_narrow_custom = 2131558835;
    public static int notification_template_custom_big = 2131558836;
    public static int notification_template_icon_group = 2131558837;
    public static int notification_template_lines_media = 2131558838;
    public static int notification_template_media = 2131558839;
    public static int notification_template_media_custom = 2131558840;
    public static int notification_template_part_chronometer = 2131558841;
    public static int notification_template_part_time = 2131558842;
    /**
     * The three select_dialog_ fields are consecutive; support_simple_spinner_dropdown_item
     * follows after a gap of two.
     */
    public static int select_dialog_item_material = 2131558996;
    public static int select_dialog_multichoice_material = 2131558997;
    public static int select_dialog_singlechoice_material = 2131558998;
    public static int support_simple_spinner_dropdown_item = 2131559001;
    /**
     * The tt_ pair is adjacent, and 2131559002, between it and the previous field, is not assigned
     * here.
     */
    public static int tt_adl_notification_layout = 2131559003;
    public static int tt_install_notification_layout = 2131559004;
}
