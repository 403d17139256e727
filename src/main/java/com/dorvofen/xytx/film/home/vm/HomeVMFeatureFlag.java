/*
 * Feature flag for HomeVM; isEnabled always returns true, with no condition.
 */
package com.dorvofen.xytx.film.home.vm;

public abstract class HomeVMFeatureFlag {
  public static boolean isEnabled() {
    return true;
  }
}
