/*
 * Appends tag then state to the caller's builder, then always throws IllegalStateException.
 */
package app.errors;

public final class StateErrorThrower {

    public static void appendAndThrow(StringBuilder message, Object tag, Object state) {
        message.append(tag);
        message.append(state);
        throw new IllegalStateException(message.toString());
    }
}
