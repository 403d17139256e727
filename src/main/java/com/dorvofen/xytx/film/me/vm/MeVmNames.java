package com.dorvofen.xytx.film.me.vm;

/**
 * Holds the fully qualified class name of the Me module's view model.
 */
public abstract class MeVmNames {
    /**
     * This is plain text, so renaming or moving MeVM does not update it.
     */
    public static String meVmClassName = "com.dorvofen.xytx.film.me.vm.MeVM";
}
