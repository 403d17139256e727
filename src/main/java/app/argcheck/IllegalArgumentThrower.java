/*
 * Throws IllegalArgumentException with a and b joined; len presizes the builder.
 */
package app.argcheck;

public final class IllegalArgumentThrower {
    public static void fail(int len, Object a, int b) {
        throw new IllegalArgumentException(new StringBuilder(len).append(a).append(b).toString());
    }
}
