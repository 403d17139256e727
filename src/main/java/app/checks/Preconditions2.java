/*
 * Always throws IllegalArgumentException; message and the three values are joined with no
 * separators, so "x", 1, null, 2 gives "x1null2".
 */
package app.checks;

public final class Preconditions2 {
    public static void throwIllegalArgument(String message, Object first, Object second, Object third) {
        throw new IllegalArgumentException(
                new StringBuilder(message).append(first).append(second).append(third).toString());
    }
}
