/*
 * Throws AssertionError built from message; a Throwable argument also becomes its cause.
 */
package okio;

public final class AssertionErrorThrower {
   public static void fail(Object message) {
      throw new AssertionError(message);
   }
}
