/*
 * Always throws NullPointerException with msg, a and b joined as its message.
 */
package app.torvevio;

public final class NullPointerThrower {
    public static void fail(String msg, Object a, Object b) {
        throw new NullPointerException(new StringBuilder(msg).append(a).append(b).toString());
    }
}
