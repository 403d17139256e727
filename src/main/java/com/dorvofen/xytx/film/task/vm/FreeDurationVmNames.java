/*
 * Holds the fully qualified FreeDurationVM class name in a mutable static string.
 */
package com.dorvofen.xytx.film.task.vm;

public abstract class FreeDurationVmNames {
    public static String freeDurationVmClassName = "com.dorvofen.xytx.film.task.vm.FreeDurationVM";
}
