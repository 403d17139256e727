/*
 * Listener with the same onTick(long) shape as UptimeCallback, though the two types are unrelated.
 */
package app.anr;

public interface UptimeListener {
	void onTick(long upTimeMs);
}
