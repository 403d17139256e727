/*
 * Routes Throwable.addSuppressed either to the JVM method or to the Kotlin PlatformImplementations
 * fallback, depending on the Android SDK level. SdkVersion reads that level once when the class
 * initialises, and isSdkAtLeast compares it on each call.
 */
package app.compat;

import kotlin.internal.PlatformImplementations;

// Calls Throwable.addSuppressed directly on API 19+ or when the SDK level cannot be read
public abstract class ThrowableCompat extends PlatformImplementations {

    // Android SDK level read through reflection; null when it is not available
    public static final class SdkVersion {
        public static final SdkVersion instance = new SdkVersion();
        public static final Integer SDK_INT;

        static {
            Integer sdk_int;
            try {
                // Reflection lets this class load on JVMs without Android classes; a missing class
                // or field lands in the catch below.
                Class clazz = Class.forName("android.os.Build$VERSION");
                Object value = clazz.getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    sdk_int = (Integer) value;
                } else {
                    sdk_int = null;
                }
            } catch (Throwable ignored) {
                sdk_int = null;
            }
            // Zero or negative levels are treated like an unreadable level, so SDK_INT is either a
            // positive number or null.
            SDK_INT = sdk_int != null && sdk_int > 0 ? sdk_int : null;
        }
    }

    private final boolean isSdkAtLeast(int expected) {
        Integer actual;
        actual = SdkVersion.SDK_INT;
        // With SDK 18 this returns false for 19, so the superclass fallback runs; with SDK 21 or
        // null it returns true.
        return null == actual || actual >= expected;
    }

    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }
}
