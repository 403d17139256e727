/*
 * Keeps the OtherShareVM class name in a mutable static string.
 */
package com.dorvofen.xytx.film.me.vm;

public abstract class OtherShareVmConfig {
    public static String otherShareViewModelClassName = "com.dorvofen.xytx.film.me.vm.OtherShareVM";
}
