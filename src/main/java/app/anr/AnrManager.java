/*
 * Sets up ANR monitoring from an AnrConfig. init2 lazily creates the VerbAnrHandler and publishes
 * it as the static instance, then picks a dump directory. It next starts a one-time background
 * system-info thread and finally runs initDumpStack and initVerb in that order. The dump directory
 * is cfg.dumpPath when that is non-empty, otherwise the context's cache directory; with neither,
 * setup stops before anything starts. A nonzero result from either init step is logged and
 * reported, and setup ends there.
 */
package app.anr;

import android.content.Context;
import android.text.TextUtils;

import com.aegis.verbanr.VerbAnrHandler;

import java.io.File;
import java.io.IOException;

/**
 * ANR 管理器。
 *
 */
public final class AnrManager {

    // ====================================================================
    // 内部状态
    // ====================================================================

    public static final Object lock = new Object();

    // ===== 初始化 =====

    /**
     * 按给定配置准备 dump 目录并启动 VerbAnr 监控。
     */
    public static void init2(AnrManager self, final AnrConfig cfg) throws IOException {
        // Reuses the handler across repeated init2 calls; only the first call creates one and sets
        // the static VerbAnrHandler.instance.
        if (self.handler == null) {
            self.handler = new VerbAnrHandler();
            VerbAnrHandler.instance = self.handler;
        }
        final VerbAnrHandler handler = self.handler;
        handler.config = (cfg);
        final Context context = cfg.context; // It may be null
        final String dumpPath = cfg.dumpPath;

        // 准备 ANR dump 目录
        File dumpDir = null;
        // A non-empty path wins over the context; an existing regular file at that path is
        // rejected with IllegalArgumentException rather than falling back.
        if (!TextUtils.isEmpty(dumpPath)) {
            dumpDir = new File(dumpPath);
            if (dumpDir.isFile()) {
                throw new IllegalArgumentException(dumpDir.getCanonicalPath() + " is a file, need a dir.");
            }
        }
        // Fallback is cacheDir/tktp_anr; without a context there is nowhere to dump, so the call
        // returns after logging and does not set handler.dumpDir.
        if (dumpDir == null) {
            if (context != null) {
                dumpDir = new File(context.getCacheDir(), "tktp_anr");
            } else {
                AnrLog.logError("VerbAnrHandler", "init() >>> no dump dir: %s", null, "dumpPath empty and context null");
                return;
            }
        }

        if (!dumpDir.exists()) {
            // noinspection ResultOfMethodCallIgnored
            dumpDir.mkdirs(); // No need to throw, nor need to remember successful
        }
        handler.dumpDir = (dumpDir);

        // Heavily IO operations are not allowed in main thread.
        final Context appCtx = cfg.context;
        // Start IO operations asynchronously
        if (SysInfoHolder.initStarted.compareAndSet(false, true)) {
            // compareAndSet lets only one caller start the system-info thread, even if init2 runs
            // again or concurrently.
            final Context argCtx;
            Context c;
            try {
                // Prefers the application context, falling back to the given one if that is null
                // or throws; both may be null.
                c = appCtx != null ? appCtx.getApplicationContext() : null;
            } catch (Throwable ignore) {
                c = null;
            }
            argCtx = c != null ? c : appCtx;
            // A minimum-priority daemon thread keeps the IO off the caller and won't keep the JVM
            // alive.
            Thread t = new Thread(
                    new SysInfoTask(argCtx),
                    "VerbAnr-SysInfo");
            try {
                t.setDaemon(true);
                t.setPriority(Thread.MIN_PRIORITY);
                t.start();
            } catch (Throwable e) {
                SysInfoHolder.logFailure("initStaticHeader() >>> start thread failed", e);
                // On start failure the header becomes the empty string; initStarted stays true, so
                // no later call retries.
                SysInfoHolder.header = ("");
            }
        }

        // 初始化并启动 VerbAnr
        int rst = VerbAnrHandler.initDumpStack(handler.dumpDir.getCanonicalPath(), "");
        // Zero means success; any other code aborts before initVerb, leaving monitoring off.
        if (rst != 0) {
            AnrLog.logError("VerbAnrHandler", "init() >>> Init dump stack fail: %d", null, rst);
            reporting.FailureReporter.report("Init dump stack fail: ", rst);
            return;
        }
        AnrLog.logDebug("VerbAnrHandler", "init() >>> start verb anr...");
        // Reached only after dump-stack setup returned 0; the closing log line runs only when both
        // steps return 0.
        rst = VerbAnrHandler.initVerb();
        if (rst != 0) {
            AnrLog.logError("VerbAnrHandler", "init() >>> verb anr fail: %s", null, rst);
            reporting.FailureReporter.report("Init verb fail: ", rst);
            return;
        }
        AnrLog.logInfo("init() >>> verb anr monitoring started. stackCollection=%s",
                cfg.stackCollection ? "ON" : "OFF");
    }

    /**
     * Volatile so a published manager is visible across threads; init2 does not assign it.
     */
    public static volatile AnrManager instance;

    public VerbAnrHandler handler;

    public volatile boolean ready;

    public volatile boolean started;
}
