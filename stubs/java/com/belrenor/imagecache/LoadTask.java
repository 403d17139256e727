// Stand-in for the ad SDK's background load (run by com/belrenor/imagecache/ImageLoader.load): waits on the
// url with the callback, loads from memory or the disk cache, then notifies every waiting callback. Fetching
// over the network is the SDK's own and is not part of the stand-in.
package com.belrenor.imagecache;

import android.graphics.Bitmap;

import com.belrenor.executor.TaskExecutor;

import java.util.LinkedList;

final class LoadTask implements Runnable {
    private final ImageLoader loader;
    private final LoadRequest request;
    private final int width;
    private final int height;
    private final LoadCallback callback;

    LoadTask(ImageLoader loader, LoadRequest request, int width, int height, LoadCallback callback) {
        this.loader = loader;
        this.request = request;
        this.width = width;
        this.height = height;
        this.callback = callback;
    }

    @Override
    public void run() {
        String url = request.url;
        synchronized (loader.pendingCallbacks) {
            LinkedList waiting = (LinkedList) loader.pendingCallbacks.get(url);
            if (waiting == null) {
                waiting = new LinkedList();
                loader.pendingCallbacks.put(url, waiting);
            }
            waiting.add(callback);
        }
        Bitmap bitmap = loader.getBitmap(request, width, height);
        if (bitmap != null) {
            ImageLoader.notifyLoaded(loader, url, bitmap);
            return;
        }
        LinkedList waiting;
        synchronized (loader.pendingCallbacks) {
            waiting = (LinkedList) loader.pendingCallbacks.remove(url);
        }
        if (waiting != null) {
            for (Object cb : waiting) {
                if (cb != null) {
                    TaskExecutor.getInstance().post(((LoadCallback) cb)::onFailed);
                }
            }
        }
    }
}
