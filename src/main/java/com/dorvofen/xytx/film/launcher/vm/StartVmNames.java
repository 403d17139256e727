package com.dorvofen.xytx.film.launcher.vm;

/**
 * Holds the same class name string as StartVmAliases; the field is not final.
 */
public abstract class StartVmNames {
    // Fully qualified class name.
    public static String className = "com.dorvofen.xytx.film.launcher.vm.StartVM";
}
