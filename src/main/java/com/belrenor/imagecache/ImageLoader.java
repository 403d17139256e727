/*
 * Loads bitmaps by url through a memory cache first and a disk cache second, delivering results
 * synchronously or via TaskExecutor. load and getBitmap both try getFromMemory, which applies a
 * size-compatibility rule, and getBitmap falls back to decodeFromDisk and stores the decoded
 * result with putBitmap. The LruCache shares the sizes map with this class, so byte sizes of
 * entries survive after their bitmap references are cleared. notifyLoaded fans a finished bitmap
 * out to every callback queued for that url.
 */
package com.belrenor.imagecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.belrenor.bitmap.CachedBitmap;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.util.CacheKeys;

import errors.BindingErrors;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ImageLoader {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed loader
     * to other threads.
     */
    public static volatile ImageLoader instance;
    public final LruCache cache;
    public final Context context;

    /**
     * Maps a url to a LinkedList of LoadCallback objects; notifyLoaded removes the whole list at
     * once.
     */
    public final ConcurrentHashMap pendingCallbacks;
    /**
     * Created lazily by LruCache.sizeOf and keyed by url, holding each entry's last known byte
     * size.
     */
    public Map sizes;

    /**
     * Serializes disk reads so only one decodeFromDisk opens and decodes a cached file at a time.
     */
    public final Object diskLock = new Object();

    /** Hands the loaded bitmap to every callback waiting for the given url. */
    public static void notifyLoaded(ImageLoader imageLoader, String url, Bitmap bitmap) {
        // Removing the list under this lock means each queued callback is handed the bitmap at
        // most once, even if two loads finish together.
        synchronized (imageLoader.pendingCallbacks) {
            try {
                LinkedList linkedList = (LinkedList) imageLoader.pendingCallbacks.remove(url);
                if (linkedList != null) {
                    for (Object next : linkedList) {
                        LoadCallback loadCallback = (LoadCallback) next;
                        if (loadCallback != null) {
                            TaskExecutor.getInstance().post(new DeliverBitmapTask(bitmap, loadCallback, url));
                        }
                    }
                }
            } catch (Throwable unused) {
            }
        }
    }

    public ImageLoader(Context context) {
        this.pendingCallbacks = new ConcurrentHashMap();
        this.context = context.getApplicationContext();
        // The budget is one fifth of the maximum heap in bytes, e.g. a 256 MB heap gives about 51
        // MB, measured by LruCache.sizeOf.
        this.cache = new LruCache(this, ((int) Runtime.getRuntime().maxMemory()) / 5);
    }

    public static ImageLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader(context);
                }
            }
        }
        return instance;
    }

    /**
     * An empty url fails immediately, and a memory hit calls onLoaded on the caller's thread;
     * otherwise a LoadTask does the work on the executor.
     */
    public final void load(final LoadRequest request, final int width, final int height, final LoadCallback loadCallback) {
        if (TextUtils.isEmpty(request.url)) {
            if (loadCallback != null) {
                loadCallback.onFailed();
                return;
            }
            return;
        }
        final String url = request.url;
        final Bitmap fromMemory = getFromMemory(url, width, height);
        if (fromMemory != null && !fromMemory.isRecycled()) {
            if (loadCallback != null) {
                loadCallback.onLoaded(url, fromMemory);
                return;
            }
            return;
        }
        TaskExecutor.getInstance().execute(new LoadTask(this, request, width, height, loadCallback));
    }

    public final Bitmap getFromMemory(String url, int width, int height) {
        CachedBitmap cachedBitmap;
        Bitmap bitmap;
        LruCache lruCache = this.cache;
        if (url != null) {
            synchronized (lruCache) {
                // The map is in access order, so this get also marks the entry as most recently
                // used.
                CachedBitmap found = (CachedBitmap) lruCache.map.get(url);
                if (found != null) {
                    lruCache.hitCount++;
                    cachedBitmap = found;
                } else {
                    lruCache.missCount++;
                    cachedBitmap = null;
                }
            }
            // An entry whose bitmap reference has been cleared still counts as a hit above but
            // yields null here.
            if (cachedBitmap != null && (bitmap = (Bitmap) cachedBitmap.reference.get()) != null) {
                if (cachedBitmap.exact) {
                    return bitmap;
                }
                // A downsampled entry is only reused when it is at least half the requested size
                if (width <= 0 || height <= 0) {
                    return null;
                }
                // For a 400x300 request, a downsampled 250x100 entry is reused since 250 > 200,
                // but 150x100 is not, as 150 <= 200 and 100 <= 150.
                if (bitmap.getWidth() > width / 2 || bitmap.getHeight() > height / 2) {
                    return bitmap;
                }
                return null;
            }
            return null;
        }
        lruCache.getClass();
        // A null url is reported and treated as a miss rather than thrown.
        BindingErrors.report("key == null");
        return null;
    }

    public final void putBitmap(String url, Bitmap bitmap, int width, int height) {
        // Stores only when no usable entry exists, which can still mean an existing entry with a
        // cleared or too small bitmap gets replaced.
        if (getFromMemory(url, width, height) == null) {
            LruCache lruCache = this.cache;
            CachedBitmap cachedBitmap = new CachedBitmap(bitmap, width, height);
            lruCache.getClass();
            Object replaced = null;
            synchronized (lruCache) {
                // The new entry's size is added before the put, and any replaced entry's size is
                // subtracted, keeping size equal to the sum over entries.
                lruCache.size += lruCache.sizeOf(url, cachedBitmap);
                Object put = lruCache.map.put(url, cachedBitmap);
                if (put != null) {
                    lruCache.size -= lruCache.sizeOf(url, put);
                    replaced = put;
                }
            }
            if (replaced != null) {
                lruCache.entryRemoved(url, replaced, cachedBitmap);
            }
            // Trimming runs after the lock is released, so size may briefly exceed maxSize.
            lruCache.trimToSize(lruCache.maxSize);
        }
    }

    public final Bitmap decodeFromDisk(LoadRequest request, int width, int height) {
        Bitmap bitmap = null;
        if (request != null && !TextUtils.isEmpty(request.url)) {
            String key = CacheKeys.toKey(request.url);
            // Default the target size to the screen size
            try {
                if (width <= 0) {
                    width = this.context.getResources().getDisplayMetrics().widthPixels;
                }
                if (height <= 0) {
                    height = this.context.getResources().getDisplayMetrics().heightPixels;
                }
            } catch (Throwable unused) {
            }
            // If no cached file exists the method returns null without decoding.
            synchronized (this.diskLock) {
                FileInputStream stream = DiskCache.getInstance().openInputStream(request.cacheDir, key);
                if (stream != null) {
                    try {
                        FileDescriptor fd = stream.getFD();
                        try {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            int sampleSize = 1;
                            options.inJustDecodeBounds = true;
                            // Bounds-only pass: fills outWidth and outHeight without allocating
                            // pixels.
                            BitmapFactory.decodeFileDescriptor(fd, null, options);
                            int imageWidth = options.outWidth;
                            int imageHeight = options.outHeight;
                            if (width > 0 || height > 0) {
                                // Doubles the sample size while both dimensions still exceed the
                                // target, e.g. 4000x3000 for 1080x1920 gives 2, since 1500 is not
                                // above 1920.
                                while (imageWidth / sampleSize > width && imageHeight / sampleSize > height) {
                                    sampleSize *= 2;
                                }
                            }
                            // Stays 1 when both targets are non-positive after defaulting, so the
                            // image is decoded at full size.
                            options.inSampleSize = sampleSize;
                            options.inJustDecodeBounds = false;
                            bitmap = BitmapFactory.decodeFileDescriptor(fd, null, options);
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    } catch (Throwable unused2) {
                    }
                    try {
                        // The stream is closed on every path that opened it, whether decoding
                        // succeeded or not.
                        stream.close();
                    } catch (Exception unused3) {
                    }
                    return bitmap;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Synchronous counterpart of load for background threads, since disk decoding and its lock
     * happen on the calling thread.
     */
    public final Bitmap getBitmap(LoadRequest request, int width, int height) {
        if (TextUtils.isEmpty(request.url)) {
            return null;
        }
        Bitmap fromMemory = getFromMemory(request.url, width, height);
        if (fromMemory != null && !fromMemory.isRecycled()) {
            return fromMemory;
        }
        Bitmap decodeFromDisk = decodeFromDisk(request, width, height);
        if (decodeFromDisk != null && !decodeFromDisk.isRecycled()) {
            putBitmap(request.url, decodeFromDisk, width, height);
            return decodeFromDisk;
        }
        return null;
    }
}
