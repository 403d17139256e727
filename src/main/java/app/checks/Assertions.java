/*
 * Always throws AssertionError; its text is message immediately followed by value.
 */
package app.checks;

public final class Assertions {
    public static void throwAssertion(String message, Object value) {
        throw new AssertionError(new StringBuilder(message).append(value).toString());
    }
}
