package com.dorvofen.xytx.film.launcher.vm;

/**
 * Holds a class name as a string; the field is not final, so any code can reassign it.
 */
public abstract class MainVmNames {
    // Fully qualified class name.
    public static String className = "com.dorvofen.xytx.film.launcher.vm.LauncherViewModel";
}
