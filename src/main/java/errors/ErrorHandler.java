/*
 * Logs a throwable's text via Logger, "null" for a null one.
 */
package errors;

import app.util2.Logger;

public final class ErrorHandler {
    public static void handle(Throwable e) {
        Logger.INSTANCE.error("ErrorHandler", String.valueOf(e));
    }
}
