/*
 * Shared threading helpers: a Handler on the main looper for posting work to the UI thread, plus a
 * single-worker background executor.
 */
package app.anr;

import android.os.Handler;
import android.os.Looper;

/**
 * With core size 0, max 1 and an unbounded queue, tasks run one at a time in submission order; the
 * worker exits after 30 idle seconds.
 */
public abstract class ThreadUtils {

    // ====================================================================
    // 内部状态
    // ====================================================================

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // ====================================================================
    // 线程池工具
    // ====================================================================

    // 最多一个线程、空闲 30 秒后回收的线程池。
    public static final java.util.concurrent.ThreadPoolExecutor executor = new java.util.concurrent.ThreadPoolExecutor(
            0, /* 核心线程数 */
            1, /* 最大线程数 */
            30L, /* 空闲线程存活时间 */
            java.util.concurrent.TimeUnit.SECONDS,
            new java.util.concurrent.LinkedBlockingQueue<Runnable>(),
            new WorkerThreadFactory());
}
