// Stand-in for the TopOn/Taku ad SDK (com.anythink), which is not served: only the members the app calls.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/** SDK entry. Every load of this stand-in succeeds unless a test sets {@link #failLoads}. */
public class ATSDK {
    /** Set only by tests: every load then answers with a failure. */
    public static boolean failLoads;
    /** Stand-in timing: a load answers after LOAD_MS, a full-screen ad closes SHOW_MS after it was shown. */
    public static final long LOAD_MS = 100, SHOW_MS = 1000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void setNetworkLogDebug(boolean debug) {}

    public static void init(Context context, String appId, String appKey) {}

    public static void setPersonalizedAdStatus(int status) {}

    public static void start() {}

    /** Stand-in plumbing: SDK callbacks arrive later on the main thread, as the real ones do. */
    public static void post(long delayMs, Runnable r) {
        MAIN.postDelayed(r, delayMs);
    }

    public static AdError loadError() {
        return new AdError("-1", "load failed (stand-in switch)");
    }

    /** Stand-in plumbing: one ad's load state. A load answers after LOAD_MS, with loadError() while failLoads is set. */
    public static final class LoadState {
        public boolean loading, ready;

        public void load(Runnable loaded, Consumer<AdError> failed) {
            if (loading) return;
            loading = true;
            post(LOAD_MS, () -> {
                loading = false;
                if (failLoads) {
                    failed.accept(loadError());
                    return;
                }
                ready = true;
                loaded.run();
            });
        }

        public ATAdStatusInfo status() { return new ATAdStatusInfo(loading, ready); }
    }
}
