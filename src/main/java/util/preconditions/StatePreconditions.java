/*
 * Formats with String.format and always throws IllegalStateException; it never returns normally.
 */
package util.preconditions;

public final class StatePreconditions {
   public static void throwIllegalState(String format, Object[] args) {
      String message = String.format(format, args);
      throw new IllegalStateException(message);
   }
}
