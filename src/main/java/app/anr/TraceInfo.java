/*
 * Mutable holder for one captured stack trace and its thread and process details.
 */
package app.anr;

public final class TraceInfo {
	public String stackTrace;
	public String processName;
	public String threadName;
	public boolean isMainThread;

}
