/*
 * Holds OneVM's fully qualified class name as a plain, non-final string.
 */
package com.dorvofen.xytx.film.home.vm;

public abstract class OneVMRef {
  public static String className = "com.dorvofen.xytx.film.home.vm.OneVM";
}
