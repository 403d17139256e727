/*
 * Holds eight named int identifiers as mutable static fields; all fall within ViewIdRes's value
 * range, yet none repeats a value there.
 */
package app.update.res;

public abstract class UpdateIdRes {
    public static int btn_update = 2131362038;
    public static int ib_close = 2131362241;
    public static int iv_bg = 2131362263;
    public static int line = 2131362993;
    public static int np_bar = 2131363112;
    public static int tv_description = 2131363706;
    public static int tv_size = 2131363748;
    public static int tv_title = 2131363764;
}
