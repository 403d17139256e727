/*
 * Throws IllegalStateException carrying the given message unchanged.
 */
package okio;

public final class StateThrower {
   public static void fail(String message) {
      throw new IllegalStateException(message);
   }
}
