/*
 * Always throws KotlinReflectionInternalError whose message joins details and cause.
 */
package app.reflect;

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

public final class ReflectionErrors {

    public static void throwInternalError(String details, Object cause) {
        // No separator is added, and a null cause appends "null".
        StringBuilder detailsBuilder = new StringBuilder(details);
        detailsBuilder.append(cause);
        String message = detailsBuilder.toString();
        throw new KotlinReflectionInternalError(message);
    }
}
