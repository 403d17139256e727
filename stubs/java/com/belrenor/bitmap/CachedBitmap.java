// Stand-in for the ad SDK's cached-bitmap entry (used by com/belrenor/imagecache): a soft reference to the
// bitmap, and whether it was stored without a requested size (full size, so it fits any request).
package com.belrenor.bitmap;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;

public final class CachedBitmap {
    public final Reference<Bitmap> reference;
    public final boolean exact;

    public CachedBitmap(Bitmap bitmap, int width, int height) {
        this.reference = new SoftReference<>(bitmap);
        this.exact = width <= 0 || height <= 0;
    }
}
