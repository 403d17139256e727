/*
 * Formats with String.format and throws IllegalArgumentException; a bad format throws
 * IllegalFormatException instead.
 */
package util.preconditions;

public final class ArgumentPreconditions {
   public static void throwIllegalArgument(String format, Object[] args) {
      String message = String.format(format, args);
      throw new IllegalArgumentException(message);
   }
}
