/*
 * Exposes one flag check, isEnabled, which returns true on every call.
 */
package com.dorvofen.xytx.film.task.vm;

public abstract class VmFlags {
    public static boolean isEnabled() {
        return true;
    }
}
