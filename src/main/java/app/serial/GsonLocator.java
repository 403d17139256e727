package app.serial;

import com.google.gson.Gson;

import inject.LevelConverter;
import inject.Services;

public abstract class GsonLocator implements LevelConverter {
  /**
   * Each call returns a new default Gson from ProviderHolder.
   */
  public static Gson getGson() {
    return (Gson) Services.checkNotNull(ProviderHolder.instance.createGson());
  }
}
