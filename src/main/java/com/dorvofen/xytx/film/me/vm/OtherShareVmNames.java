package com.dorvofen.xytx.film.me.vm;

/**
 * Holds the fully qualified class name of the OtherShareVM view model.
 */
public abstract class OtherShareVmNames {
    /**
     * This is plain text, so renaming or moving OtherShareVM does not update it.
     */
    public static String otherShareViewModelClassName = "com.dorvofen.xytx.film.me.vm.OtherShareVM";
}
