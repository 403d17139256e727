package app.serial;

import app.json.ApiClient;

import com.google.gson.Gson;

/** A singleton which can provide `ApiClient` and `Gson` object instances. */
public final class ProviderHolder {
  public static final ProviderHolder instance;

  private ProviderHolder() {
  }

  public final ApiClient getComponent() {
    return ApiClient.Companion.getInstance();
  }

  /**
   * Every call builds a fresh default Gson; nothing is cached here.
   */
  public final Gson createGson() {
    return new Gson();
  }

  static {
    // Eagerly created when the class loads, so instance is never null.
    instance = new ProviderHolder();
  }
}
