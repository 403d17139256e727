/*
 * Holds thirteen named int identifiers as non-final static fields, so each is read at run time and
 * can be reassigned. Their values are consecutive, 2131886147 through 2131886159, and begin right
 * after StringIdRes.app_name, with no value shared with that class.
 */
package app.update.res;

public abstract class UpdateStringRes {
    public static int app_update_background_downloading = 2131886147;
    public static int app_update_click_hint = 2131886148;
    public static int app_update_close = 2131886149;
    public static int app_update_continue_downloading = 2131886150;
    public static int app_update_dialog_new = 2131886151;
    public static int app_update_dialog_new_size = 2131886152;
    public static int app_update_download_completed = 2131886153;
    public static int app_update_download_error = 2131886154;
    public static int app_update_latest_version = 2131886155;
    public static int app_update_start_download = 2131886156;
    public static int app_update_start_download_hint = 2131886157;
    public static int app_update_start_downloading = 2131886158;
    public static int app_update_update = 2131886159;
}
