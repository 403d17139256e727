/*
 * Holds a cache path and a default directory format in static fields shared by all instances.
 */
package app.storage;

public final class CacheConfig {

    public static final CacheConfig INSTANCE = new CacheConfig();

    public static String cachePath;

    public static String defaultCacheDirFormat = "/storage/emulated/0/Android/data/%s/cache";

    public final void setCachePath(String cachePath) {
        // cachePath stays null until this setter runs.
        this.cachePath = cachePath;
    }

    public final String getDefaultCacheDirFormat() {
        return defaultCacheDirFormat;
    }
    public final String getCachePath() {
        return cachePath;
    }
}
