package com.dorvofen.xytx.film.launcher.vm;

/**
 * Names the same class as MainVmNames. The field is mutable, not final.
 */
public abstract class SplashVmNames {
    // Fully qualified class name.
    public static String className = "com.dorvofen.xytx.film.launcher.vm.LauncherViewModel";
}
