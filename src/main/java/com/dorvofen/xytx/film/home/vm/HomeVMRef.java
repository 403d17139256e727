/*
 * Holds HomeVM's fully qualified class name as a plain, non-final string.
 */
package com.dorvofen.xytx.film.home.vm;

public abstract class HomeVMRef {
  public static String className = "com.dorvofen.xytx.film.home.vm.HomeVM";
}
