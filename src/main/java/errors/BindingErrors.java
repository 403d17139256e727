package errors;

/**
 * Failures of the view bindings (a required view missing from the inflated layout) and of other
 * null checks. Each method throws a NullPointerException with the given message, as the view
 * binding generator's own code does; the names are the ones the callers use.
 */
public final class BindingErrors {
    private BindingErrors() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void report(String message) {
        fail(message);
    }

    public static void reportMissing(String message) {
        fail(message);
    }

    public static void reportMissingView(String message) {
        fail(message);
    }

    public static void throwMissingView(String message) {
        fail(message);
    }
}
