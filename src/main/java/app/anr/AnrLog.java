/*
 * Static logging helpers that write to the Android log only while AnrState.initialized is true,
 * and add the calling thread's id to every message.
 */
package app.anr;

import android.util.Log;

import java.util.Locale;

public abstract class AnrLog {

	public static void logDebug(String tag, String msgFormat, Object... args) {
		if (AnrState.initialized) {
			Log.d(tag, formatMessage(msgFormat, args), null);
		}
	}

	/**
	 * Calls String.format only when args are given, so a format without args is printed unchanged,
	 * even if it contains a '%'. For example, ("start") gives "start threadId: N".
	 */
	public static String formatMessage(String format, Object... args) {
		if (args.length > 0) {
			return String.format(Locale.ENGLISH, format, args) + " threadId: " + Thread.currentThread().getId();
		} else {
			return format + " threadId: " + Thread.currentThread().getId();
		}
	}

	public static void logError(String tag, String msgFormat, Throwable tr, Object... args) {
		if (AnrState.initialized) {
			Log.e(tag, formatMessage(msgFormat, args), tr);
		}
	}

	/**
	 * Uses a fixed tag and no throwable, unlike the other two helpers, which take the tag from the
	 * caller.
	 */
	public static void logInfo(String msgFormat, Object... args) {
		if (AnrState.initialized) {
			Log.i("VerbAnrHandler", formatMessage(msgFormat, args), null);
		}
	}

}
