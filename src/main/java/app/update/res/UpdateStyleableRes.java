/*
 * Pairs a four-element int array with four index fields, each naming a position, 0 to 3, in that
 * array.
 */
package app.update.res;

public abstract class UpdateStyleableRes {
    public static int[] AppUpdate_NumberProgressBar;
    /**
     * Without an initializer Java sets this to 0, the array's first position.
     */
    public static int AppUpdate_NumberProgressBar_progress_reached_color;
    public static int AppUpdate_NumberProgressBar_progress_text_color = 1;
    public static int AppUpdate_NumberProgressBar_progress_text_size = 2;
    public static int AppUpdate_NumberProgressBar_progress_unreached_color = 3;
    
    static {
      // Assigned during class initialization; the index
      // AppUpdate_NumberProgressBar_progress_text_size, which is 2, picks 2130969879.
      AppUpdate_NumberProgressBar = new int[] { 2130969877, 2130969878, 2130969879, 2130969880 };
    }
}
