/*
 * Always throws IndexOutOfBoundsException; the final text places i and state next to each other
 * with no separator.
 */
package app.check;

public final class PositionCheck {
    public static void failPosition(int position, int offset, int i, Object state) {
        throw new IndexOutOfBoundsException("Inconsistency detected. Invalid item position " + position + "(offset:" + offset + ").state:" + i + state);
    }
}
