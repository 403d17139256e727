/*
 * Pairs two int arrays with index fields that give a position in each. The BannerViewPager_ fields
 * 0 to 14 index the 15-entry BannerViewPager array, and the IndicatorView_ fields 0 to 6 index the
 * 7-entry IndicatorView array. For example, BannerViewPager_bvp_interval is 9, so
 * BannerViewPager[9] gives 2130968760.
 */
package com.dorvofen.xytx.film;

public abstract class StyleableIds {
    /**
     * The array is public, static and non-final, and its elements can be changed, so every index
     * field depends on this order staying fixed; inserting an entry would shift all later indices.
     */
    public static int[] BannerViewPager = {2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765};
    public static int BannerViewPager_bvp_auto_play = 0;
    public static int BannerViewPager_bvp_can_loop = 1;
    public static int BannerViewPager_bvp_indicator_checked_color = 2;
    public static int BannerViewPager_bvp_indicator_gravity = 3;
    public static int BannerViewPager_bvp_indicator_normal_color = 4;
    public static int BannerViewPager_bvp_indicator_radius = 5;
    public static int BannerViewPager_bvp_indicator_slide_mode = 6;
    public static int BannerViewPager_bvp_indicator_style = 7;
    public static int BannerViewPager_bvp_indicator_visibility = 8;
    public static int BannerViewPager_bvp_interval = 9;
    public static int BannerViewPager_bvp_page_margin = 10;
    public static int BannerViewPager_bvp_page_style = 11;
    public static int BannerViewPager_bvp_reveal_width = 12;
    public static int BannerViewPager_bvp_round_corner = 13;
    public static int BannerViewPager_bvp_scroll_duration = 14;
    /**
     * Seven consecutive values, one for each IndicatorView_ index below.
     */
    public static int[] IndicatorView = {2130970433, 2130970434, 2130970435, 2130970436, 2130970437, 2130970438, 2130970439};
    public static int IndicatorView_vpi_orientation = 0;
    public static int IndicatorView_vpi_rtl = 1;
    public static int IndicatorView_vpi_slide_mode = 2;
    public static int IndicatorView_vpi_slider_checked_color = 3;
    public static int IndicatorView_vpi_slider_normal_color = 4;
    public static int IndicatorView_vpi_slider_radius = 5;
    public static int IndicatorView_vpi_style = 6;
}
