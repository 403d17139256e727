/*
 * Always throws IllegalStateException whose message is message, a and b concatenated.
 */
package app.torvevio;

public final class IllegalStateMessageThrower {

    public static void fail(String message, Object a, Object b) {
        throw new IllegalStateException((new StringBuilder(message)).append(a).append(b).toString());
    }

}
