/*
 * Mutable settings holder for ANR monitoring: listener, stack-collection flag, context and dump
 * path.
 */
package app.anr;

import android.content.Context;

/**
 * ANR 监控配置。
 *
 */
public final class AnrConfig {

    public AnrHandlerHolder listener;

    /**
     * 是否开启堆栈采集。
     */

    public boolean stackCollection;

    public Context context;

    public String dumpPath;

}
