/*
 * Gives each worker thread the same fixed name, so several workers appear alike in thread dumps.
 */
package app.anr;

import java.util.concurrent.ThreadFactory;

/** Daemon worker threads for ThreadUtils.executor. */
public final class WorkerThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, "VerbAnr-Worker");
        t.setDaemon(true);
        return t;
    }
}
