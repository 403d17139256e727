/*
 * Holds one process-wide media3 SimpleCache for video data and can empty it. getCache builds the
 * cache on first call with double-checked locking on the class, and clearCache removes every
 * resource under each current key.
 */
package com.dorvofen.xytx.film.player;

import android.content.Context;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;
import java.util.Set;

public final class VideoCacheManager {
    public static final VideoCacheManager INSTANCE = new VideoCacheManager();
    public static volatile SimpleCache cache = null;

    public final void clearCache(Context context) {
        context.getClass();
        SimpleCache cache = getCache(context);
        Set<String> keys = cache.getKeys();
        keys.getClass();
        for (String key : keys) {
            cache.removeResource(key);
        }
    }

    public static SimpleCache getCache(Context context) {
        context.getClass();
        SimpleCache cached = cache;
        if (cached == null) {
            synchronized (VideoCacheManager.class) {
                cached = cache;
                if (cached == null) {
                    // Prefers the app's external files directory and falls back to internal files
                    // when that returns null; the cache lives in a media3_video_cache subfolder.
                    File baseDir = context.getApplicationContext().getExternalFilesDir(null);
                    File cacheDir = baseDir == null ? context.getFilesDir() : baseDir;
                    cacheDir = new File(cacheDir, "media3_video_cache");
                    // Evicts least recently used data once the cache exceeds 512 × 1024 × 1024 =
                    // 536,870,912 bytes (512 MiB).
                    LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(512L * 1024 * 1024);
                    StandaloneDatabaseProvider dbProvider = new StandaloneDatabaseProvider(context.getApplicationContext());
                    cached = new SimpleCache(cacheDir, evictor, dbProvider);
                    cache = cached;
                }
            }
        }
        return cached;
    }
}
