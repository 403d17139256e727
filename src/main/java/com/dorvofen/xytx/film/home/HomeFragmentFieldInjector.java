/*
 * Assigns the given AppEventHubs instance to HomeFragment's appEventHubs field.
 */
package com.dorvofen.xytx.film.home;

import app.playback.events.AppEventHubs;

public abstract class HomeFragmentFieldInjector {
  public static void injectViewModel(HomeFragment instance, AppEventHubs cachedValue) {
    instance.appEventHubs = cachedValue;
  }
}
