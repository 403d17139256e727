// Stand-in for the ad SDK's delivery task (posted by com/belrenor/imagecache/ImageLoader): hands the bitmap
// to the callback.
package com.belrenor.imagecache;

import android.graphics.Bitmap;

final class DeliverBitmapTask implements Runnable {
    private final Bitmap bitmap;
    private final LoadCallback callback;
    private final String url;

    DeliverBitmapTask(Bitmap bitmap, LoadCallback callback, String url) {
        this.bitmap = bitmap;
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void run() {
        callback.onLoaded(url, bitmap);
    }
}
