/*
 * Exposes one toggle check whose result is always true.
 */
package com.dorvofen.xytx.film.category.vm;

public abstract class FeatureToggles {
    public static boolean isEnabled() {
        return true;
    }
}
