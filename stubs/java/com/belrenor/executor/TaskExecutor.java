// Stand-in for the ad SDK's task executor (used by com/belrenor/imagecache/ImageLoader): post runs on the
// main thread, execute on a background thread.
package com.belrenor.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService background = Executors.newCachedThreadPool();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void post(Runnable task) {
        main.post(task);
    }

    public void execute(Runnable task) {
        background.execute(task);
    }
}
