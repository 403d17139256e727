package com.dorvofen.xytx.film.me.vm;

/**
 * Holds the fully qualified class name of the Me module's view model.
 */
public abstract class MeVmClassNameHolder {
    /**
     * Same text as MeVmNames.meVmClassName. A rename must update both strings.
     */
    public static String meViewModelClassName = "com.dorvofen.xytx.film.me.vm.MeVM";
}
