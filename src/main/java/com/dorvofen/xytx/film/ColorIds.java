/*
 * Keeps a table of named int values for colors and color selectors in public static fields that
 * other code reads by name. The class is abstract and has only static members, so it is not
 * instantiated. The fields are not final, so they are not compile-time constants: each read loads
 * the current value, and none can be used as a switch case label.
 */
package com.dorvofen.xytx.film;

public abstract class ColorIds {
    /**
     * Values rise line by line and none repeats.
     */
    public static int black = 2131099705;
    public static int color_3399ff = 2131099720;
    public static int color_707070 = 2131099721;
    public static int color_7a7f7c = 2131099722;
    public static int color_803399FF = 2131099723;
    public static int color_80BFFF = 2131099724;
    public static int color_868686 = 2131099725;
    public static int color_e5e5e5 = 2131099726;
    public static int color_f0f2f1 = 2131099727;
    public static int color_f5d105 = 2131099728;
    public static int color_ff4d4f = 2131099729;
    public static int episode_text_selector = 2131099773;
    public static int gray_1200 = 2131099785;
    public static int gray_171725 = 2131099786;
    public static int gray_200 = 2131099787;
    public static int gray_900 = 2131099788;
    public static int gray_bfbfbf = 2131099789;
    public static int gray_e8e8e8 = 2131099790;
    public static int orange = 2131100675;
    public static int orange_alpha_15 = 2131100676;
    public static int red_checked_color = 2131100690;
    public static int red_normal_color = 2131100691;
    public static int selector_episode_text = 2131100722;
    public static int selector_speed_text = 2131100723;
    public static int selector_speed_text_dark = 2131100724;
    public static int white = 2131100735;
    public static int white_aphabf = 2131100736;
}
