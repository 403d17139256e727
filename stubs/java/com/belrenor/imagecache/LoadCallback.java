// Stand-in for the ad SDK's image-load callback (called by com/belrenor/imagecache/ImageLoader).
package com.belrenor.imagecache;

import android.graphics.Bitmap;

public interface LoadCallback {
    void onFailed();

    void onLoaded(String url, Bitmap bitmap);
}
