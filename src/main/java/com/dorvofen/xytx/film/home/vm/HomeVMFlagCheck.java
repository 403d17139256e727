/*
 * Flag check for HomeVM; isEnabled returns true on every call.
 */
package com.dorvofen.xytx.film.home.vm;

public abstract class HomeVMFlagCheck {
  public static boolean isEnabled() {
    return true;
  }
}
