/*
 * Bounds the memory held by CachedBitmap entries keyed by url, evicting least recently used
 * entries when the byte total passes maxSize. Sizes come from sizeOf, which records each entry's
 * byte count in the loader's sizes map so it can still be counted after the bitmap reference is
 * gone; entryRemoved deletes that record. ImageLoader updates map, size and the hit counters
 * directly under this object's monitor, then calls trimToSize.
 */
package com.belrenor.imagecache;

import android.graphics.Bitmap;

import com.belrenor.bitmap.CachedBitmap;

import app.check.FormatStateError;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ArgumentThrower;

public final class LruCache {

    /**
     * Running byte total of all entries as computed by sizeOf at insertion time.
     */
    public int size;
    public int hitCount;
    public int missCount;
    public final ImageLoader imageLoader;
    public final int maxSize;
    public final LinkedHashMap map;

    public LruCache(ImageLoader imageLoader, int maxSize) {
        this.imageLoader = imageLoader;
        if (maxSize <= 0) {
            ArgumentThrower.fail("maxSize <= 0");
            throw null;
        }
        this.maxSize = maxSize;
        // Access order makes the iteration head the least recently used entry, which trimToSize
        // evicts first.
        this.map = new LinkedHashMap(0, 0.75f, true);
    }

    /**
     * Only effect is dropping the url's remembered size, so a later sizeOf for a cleared entry of
     * that url returns 0.
     */
    public final void entryRemoved(Object key, Object oldValue, CachedBitmap newValue) {
        Bitmap bitmap;
        String url = (String) key;
        CachedBitmap cachedBitmap = (CachedBitmap) oldValue;
        try {
            if (cachedBitmap != null) {
                bitmap = (Bitmap) cachedBitmap.reference.get();
            } else {
                bitmap = null;
            }
            Map map = this.imageLoader.sizes;
            if (map != null) {
                synchronized (this) {
                    map.remove(url);
                }
            }
        } catch (Exception unused) {
        }
    }

    public final int sizeOf(Object key, Object value) {
        Bitmap bitmap;
        int byteSize;
        String url = (String) key;
        CachedBitmap cachedBitmap = (CachedBitmap) value;
        if (cachedBitmap != null) {
            bitmap = (Bitmap) cachedBitmap.reference.get();
        } else {
            bitmap = null;
        }
        ImageLoader imageLoader = this.imageLoader;
        if (imageLoader.sizes == null) {
            imageLoader.sizes = new HashMap(8);
        }
        // Remember the byte size so it can still be reported once the bitmap reference is cleared
        if (bitmap != null) {
            // Bytes held by the pixel data, e.g. 100 rows of 400 row bytes give 40000.
            byteSize = bitmap.getHeight() * bitmap.getRowBytes();
            this.imageLoader.sizes.put(url, Integer.valueOf(byteSize));
        } else {
            Integer remembered = (Integer) this.imageLoader.sizes.get(url);
            if (remembered != null) {
                byteSize = remembered.intValue();
            } else {
                byteSize = 0;
            }
        }
        if (byteSize >= 0) {
            return byteSize;
        }
        // A negative size is reported and counted as 0.
        FormatStateError.failState("Negative size: ", key, "=", value);
        return 0;
    }

    /** Evicts least recently used entries until the total size is at most the given limit. */
    public final void trimToSize(int maxSize) {
        while (true) {
            Object key;
            Object value;
            synchronized (this) {
                try {
                    // Detects a drifted total; size is reset to 0 and trimming stops, with the
                    // exception only printed.
                    if (this.size < 0 || this.map.isEmpty() && this.size != 0) {
                        IllegalStateException inconsistent = new IllegalStateException(LruCache.class.getName() + ".sizeOf() is reporting inconsistent results! --> size: " + this.size + ", map.isEmpty(): " + this.map.isEmpty());
                        this.size = 0;
                        throw inconsistent;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (this.size <= maxSize) {
                    return;
                }
                Map.Entry entry;
                if (this.map.entrySet().size() > 0) {
                    entry = (Map.Entry) this.map.entrySet().iterator().next();
                } else {
                    entry = null;
                }
                if (entry == null) {
                    return;
                }
                key = entry.getKey();
                value = entry.getValue();
                // Removes before sizeOf so the evicted size is subtracted exactly once; a cleared
                // bitmap falls back to its remembered size.
                this.map.remove(key);
                this.size -= sizeOf(key, value);
            }
            // Called outside the lock; entryRemoved takes the cache monitor only around the remembered-size update.
            entryRemoved(key, value, null);
        }
    }

    @Override
    public final synchronized String toString() {
        int hitRate;
        int hits = this.hitCount;
        int misses = this.missCount;
        int accesses = hits + misses;
        if (accesses != 0) {
            // Integer percentage, e.g. 3 hits and 1 miss give 75.
            hitRate = (hits * 100) / accesses;
        } else {
            hitRate = 0;
        }
        return String.format("LruCache[maxSize=%d,hits=%d,misses=%d,hitRate=%d%%]", Integer.valueOf(this.maxSize), Integer.valueOf(this.hitCount), Integer.valueOf(this.missCount), Integer.valueOf(hitRate));
    }
}
