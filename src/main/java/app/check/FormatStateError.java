/*
 * Appends three values to the message in order and throws the joined text as
 * IllegalStateException.
 */
package app.check;

public final class FormatStateError {
    public static void failState(String message, Object left, Object right, Object arg) {
        String text = new StringBuilder(message).append(left).append(right).append(arg).toString();
        throw new IllegalStateException(text);
    }
}
