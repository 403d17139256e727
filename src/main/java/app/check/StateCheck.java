/*
 * Appends a value to the caller's builder, then throws its text as IllegalStateException.
 */
package app.check;

public final class StateCheck {
    public static void failState(StringBuilder sb, Object obj) {
        sb.append(obj);
        throw new IllegalStateException(sb.toString());
    }
}
