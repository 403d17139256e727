/*
 * Holds one mutable int identifier whose value falls between LayoutIdRes values without matching
 * any.
 */
package app.update.res;

public abstract class UpdateLayoutRes {
    public static int app_update_dialog_update = 2131558490;
}
