/*
 * Throws IllegalArgumentException carrying the given string unchanged as its message.
 */
package okio;

public final class ArgumentThrower {
   public static void fail(String s) {
      throw new IllegalArgumentException(s);
   }
}
