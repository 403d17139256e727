/*
 * Concatenates the message with both values and throws the result as IllegalArgumentException.
 */
package app.argcheck2;

public final class ArgumentError {
    public static void failArgument(String message, Object left, Object right) {
        String text = new StringBuilder(message).append(left).append(right).toString();
        throw new IllegalArgumentException(text);
    }
}
