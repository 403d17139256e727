/*
 * Holds named int identifiers, one public static field each, with no logic; being abstract, the
 * class is never instantiated, so every field is read statically. The fields are not final, so
 * they are not compile-time constants: each read fetches the current value, and any code can
 * reassign one. Values rise strictly in field order, and fields sharing a name prefix take
 * adjacent values, with gaps between prefix groups.
 */
package app.res;

public abstract class AnimRes {
    /**
     * The twelve abc_ fields run consecutively from 2130771968 to 2130771979.
     */
    public static int abc_fade_in = 2130771968;
    public static int abc_fade_out = 2130771969;
    public static int abc_grow_fade_in_from_bottom = 2130771970;
    public static int abc_popup_enter = 2130771971;
    public static int abc_popup_exit = 2130771972;
    public static int abc_shrink_fade_out_from_bottom = 2130771973;
    public static int abc_slide_in_bottom = 2130771974;
    public static int abc_slide_in_top = 2130771975;
    public static int abc_slide_out_bottom = 2130771976;
    public static int abc_slide_out_top = 2130771977;
    public static int abc_tooltip_enter = 2130771978;
    public static int abc_tooltip_exit = 2130771979;
    /**
     * Twelve values are skipped after abc_tooltip_exit; the two bullet_ fields are adjacent.
     */
    public static int bullet_bottom_dialog_enter = 2130771992;
    public static int bullet_bottom_dialog_exit = 2130771993;
    /**
     * The eleven cj_pay_ fields are consecutive, 2130771994 through 2130772004, directly after the
     * bullet_ pair.
     */
    public static int cj_pay_activity_add_in_animation = 2130771994;
    public static int cj_pay_activity_fade_in_animation = 2130771995;
    public static int cj_pay_activity_fade_out_animation = 2130771996;
    public static int cj_pay_activity_remove_out_animation = 2130771997;
    public static int cj_pay_expo_easeout_interpolator = 2130771998;
    public static int cj_pay_fragment_down_out_animation = 2130771999;
    public static int cj_pay_fragment_up_in_animation = 2130772000;
    public static int cj_pay_quadratic_easein_interpolator = 2130772001;
    public static int cj_pay_slide_in_from_bottom_with_bezier = 2130772002;
    public static int cj_pay_slide_out_to_bottom_with_bezier = 2130772003;
    public static int cj_pay_slide_right_in = 2130772004;
    /**
     * After a gap of four values, the seventeen ec_ fields run consecutively to 2130772025.
     */
    public static int ec_alpha_in = 2130772009;
    public static int ec_alpha_out = 2130772010;
    public static int ec_base_enter = 2130772011;
    public static int ec_base_exit = 2130772012;
    public static int ec_bottom_in = 2130772013;
    public static int ec_bottom_out = 2130772014;
    public static int ec_commerce_activity_in = 2130772015;
    public static int ec_commerce_activity_out = 2130772016;
    public static int ec_commerce_pre_out = 2130772017;
    public static int ec_pop_bottom_in = 2130772018;
    public static int ec_pop_bottom_out = 2130772019;
    public static int ec_pop_slide_in = 2130772020;
    public static int ec_pop_slide_out = 2130772021;
    public static int ec_slide_in = 2130772022;
    public static int ec_slide_out = 2130772023;
    public static int ec_zoom_in = 2130772024;
    public static int ec_zoom_out = 2130772025;
    /**
     * The shopping_popup_ pair is adjacent, and 2130772026 to 2130772050 are skipped before it.
     */
    public static int shopping_popup_fade_in = 2130772051;
    public static int shopping_popup_fade_out = 2130772052;
}
