/*
 * Holds the fully qualified FreeDurationVM class name in a mutable static field.
 */
package com.dorvofen.xytx.film.task.vm;

public abstract class VmClassNames {
    public static String vmClassName = "com.dorvofen.xytx.film.task.vm.FreeDurationVM";
}
