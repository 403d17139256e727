package com.dorvofen.xytx.film.launcher.vm;

/**
 * Same class name as StartVmNames; change both together when renaming.
 */
public abstract class StartVmAliases {
    // Fully qualified class name.
    public static String className = "com.dorvofen.xytx.film.launcher.vm.StartVM";
}
