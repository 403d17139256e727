/*
 * Joins the message, the integer index and the value, then throws IllegalStateException with that
 * text.
 */
package app.check;

public final class IndexStateError {
    public static void failState(String message, int index, Object value) {
        String text = new StringBuilder(message).append(index).append(value).toString();
        throw new IllegalStateException(text);
    }
}
