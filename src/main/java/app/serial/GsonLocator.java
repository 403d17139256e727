/*
 * Returns a new Gson from ProviderHolder on each call, passing the result through Dagger's null
 * check.
 */
package app.serial;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class GsonLocator implements Provider {
  public static Gson getGson() {
    return (Gson) Preconditions.checkNotNull(ProviderHolder.instance.createGson());
  }
}
