package okhttp3.internal.platform;

import android.content.Context;
import android.os.Build;

import appcontext.ApplicationContextHolder;
import diagnostics.Warnings;
import okhttp3.internal.platform.android.AndroidLog;

/**
 * Holds the single shared instance INSTANCE; every method works from static lookups, so no
 * per-instance state is kept.
 */
public final class PlatformContext {

	public static final PlatformContext INSTANCE = new PlatformContext();

	/**
	 * Always returns true and reads no state.
	 */
	public final boolean isAndroid() {
		return true;
	}

	// Tries the first platform builder, then falls back to the second one.
	public final Platform buildPlatform() {
		// The logger is initialised before either lookup runs, so the lookups run after it is
		// ready.
		AndroidLog.INSTANCE.enable();
		Platform platform = Android10Platform.Companion.buildIfSupported();
		if (platform == null) {
			platform = AndroidPlatform.Companion.buildIfSupported();
		}
		if (platform != null) {
			return platform;
		}
		// Reached only when both lookups return null; callers must handle the null result.
		Warnings.logWarning("Expected Android API level 21+ but was ", Build.VERSION.SDK_INT);
		return null;
	}

	/**
	 * Returns null unless the current Platform value is also an ApplicationContextHolder.
	 */
	public final Context getApplicationContext() {
		Platform current = Platform.Companion.get();
		ApplicationContextHolder holder;
		if (current instanceof ApplicationContextHolder) {
			holder = (ApplicationContextHolder) current;
		} else {
			holder = null;
		}
		if (holder != null) {
			return holder.getApplicationContext();
		}
		return null;
	}

	/**
	 * Does nothing when the current value is not an ApplicationContextHolder.
	 */
	public final void setApplicationContext(Context context) {
		Platform current = Platform.Companion.get();
		ApplicationContextHolder holder;
		if (current instanceof ApplicationContextHolder) {
			holder = (ApplicationContextHolder) current;
		} else {
			holder = null;
		}
		if (holder != null) {
			holder.setApplicationContext(context);
		}
	}

}
