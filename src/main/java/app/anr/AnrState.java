/*
 * Holds one process-wide initialization flag, static and non-volatile, without synchronization.
 */
package app.anr;

public abstract class AnrState {
    // ====================================================================
    // 内部状态
    // ====================================================================

    public static boolean initialized = false;
}
