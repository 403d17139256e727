/*
 * Keeps a table of named int values for string entries in public static fields that other code
 * reads by name; the abstract class holds only static members. Because the fields are not final,
 * each read loads the current value, and none can appear as a switch case label.
 */
package com.dorvofen.xytx.film;

public abstract class StringIds {
    public static int agreement_content_tip = 2131886107;
    public static int agreement_tips_privacy = 2131886108;
    public static int agreement_tips_user = 2131886109;
    public static int app_code = 2131886145;
    public static int app_name = 2131886146;
    public static int channel_code = 2131886187;
    public static int complaint_content_hint = 2131886192;
    public static int content1End = 2131886193;
    public static int content1Start = 2131886194;
    public static int copyright_tip = 2131886196;
    public static int disclaimer_content_center = 2131886197;
    public static int disclaimer_content_end = 2131886198;
    public static int disclaimer_content_start = 2131886199;
    /**
     * start, start1 and start2 are three consecutive values, distinct from content1Start.
     */
    public static int start = 2131886627;
    public static int start1 = 2131886628;
    public static int start2 = 2131886629;
    public static int sub_channel_code = 2131886631;
    public static int tab_home = 2131886633;
    public static int tab_me = 2131886634;
    public static int tab_recommend = 2131886635;
    public static int tab_task = 2131886636;
    public static int teenage_hint = 2131886637;
    public static int vip_rule = 2131886640;
}
