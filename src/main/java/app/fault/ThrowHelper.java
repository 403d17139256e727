/*
 * Always throws a checked Exception whose message joins type, requested size, alignment and
 * maximum size with no separators.
 */
package app.fault;

public final class ThrowHelper {

    public static void throwWithDetails(String type, long requestedSize, Object minAlignment, long maximumRequestedSize) throws Exception {
        throw new Exception(new StringBuilder(type)
                .append(requestedSize)
                .append(minAlignment)
                .append(maximumRequestedSize)
                .toString());
    }
}
