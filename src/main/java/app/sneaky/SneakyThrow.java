/*
 * Throws an IOException built from the given text, while the method itself declares no checked
 * exception.
 */
package app.sneaky;

import java.io.IOException;

public final class SneakyThrow {

    public static void throwUnchecked(final String ex) {
        try {
            throw new IOException(ex);
        } catch (Throwable e) {
            SneakyThrow.<RuntimeException>rethrowUnchecked(e);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        // T erases to Throwable, so this cast never fails and the original IOException propagates
        // unchanged.
        throw (T) t;
    }
}
