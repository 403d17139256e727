package app.serial;

import app.json.ApiClient;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/** Defines sources you can use to get an instance of `ApiClient`. */
public abstract class ServiceLocator implements Provider {
  /**
   * Delegates to ProviderHolder on every call; the result is null-checked before the cast.
   */
  public static ApiClient getService() {
    return (ApiClient) Preconditions.checkNotNull(ProviderHolder.instance.getComponent());
  }
}
