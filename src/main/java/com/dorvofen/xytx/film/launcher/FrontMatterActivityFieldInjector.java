/*
 * Assigns the supplied Gson instance to FrontMatterActivity's gson field.
 */
package com.dorvofen.xytx.film.launcher;

import com.google.gson.Gson;

public abstract class FrontMatterActivityFieldInjector {
  public static void injectGson(FrontMatterActivity instance, Gson cachedValue) {
    instance.gson = cachedValue;
  }
}
