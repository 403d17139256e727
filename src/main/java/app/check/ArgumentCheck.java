/*
 * Appends a value to the caller's builder, then throws its text as IllegalArgumentException.
 */
package app.check;

public final class ArgumentCheck {
    public static void failArgument(StringBuilder sb, Object obj) {
        sb.append(obj);
        throw new IllegalArgumentException(sb.toString());
    }
}
