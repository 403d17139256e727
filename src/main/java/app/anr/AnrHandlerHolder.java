/*
 * Wraps one AnrHandler in a holder whose field is fixed at construction.
 */
package app.anr;

import com.varbto.utils.anr.AnrHandler;

public final class AnrHandlerHolder {
	public final AnrHandler handler;
	public AnrHandlerHolder(AnrHandler handler) {
		this.handler = handler;
	}
}
