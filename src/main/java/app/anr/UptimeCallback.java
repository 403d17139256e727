/*
 * Single-method callback that receives an uptime value in milliseconds on each tick.
 */
package app.anr;

public interface UptimeCallback {
	void onTick(long upTimeMs);
}
