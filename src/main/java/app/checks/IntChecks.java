/*
 * Always throws IllegalArgumentException: message plus the int's decimal text, so "n=" and 5 give
 * "n=5".
 */
package app.checks;

public final class IntChecks {
    public static void throwIllegalInt(String message, int value) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }
}
