/*
 * Reports the Me toggle as on: isEnabled always returns true.
 */
package com.dorvofen.xytx.film.me.vm;

public abstract class MeFeatureToggles {
    public static boolean isEnabled() {
        return true;
    }
}
