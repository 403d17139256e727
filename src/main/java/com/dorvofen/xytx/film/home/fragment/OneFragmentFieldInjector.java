/*
 * Assigns the given AppEventHubs instance to OneFragment's appEventHubs field.
 */
package com.dorvofen.xytx.film.home.fragment;

import app.playback.events.AppEventHubs;

public abstract class OneFragmentFieldInjector {
  public static void injectViewModel(OneFragment instance, AppEventHubs cachedValue) {
    instance.appEventHubs = cachedValue;
  }
}
