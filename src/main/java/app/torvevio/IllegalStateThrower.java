/*
 * Always throws IllegalStateException whose message is message followed by a and b.
 */
package app.torvevio;

public final class IllegalStateThrower {

    public static void fail(String message, Object a, Object b) {
        throw new IllegalStateException(new StringBuilder(message).append(a).append(b).toString());
    }

}
