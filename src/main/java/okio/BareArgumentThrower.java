/*
 * Throws an IllegalArgumentException that has no message and no cause.
 */
package okio;

public final class BareArgumentThrower {
   public static void fail() {
      throw new IllegalArgumentException();
   }
}
