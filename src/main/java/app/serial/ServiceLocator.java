package app.serial;

import app.json.ApiClient;

import inject.LevelConverter;
import inject.Services;

/** Defines sources you can use to get an instance of `ApiClient`. */
public abstract class ServiceLocator implements LevelConverter {
  /**
   * Delegates to ProviderHolder on every call; the result is null-checked before the cast.
   */
  public static ApiClient getService() {
    return (ApiClient) Services.checkNotNull(ProviderHolder.instance.getComponent());
  }
}
