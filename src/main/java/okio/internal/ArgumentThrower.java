/*
 * Throws IllegalArgumentException whose message is the text followed by the string form of extra.
 */
package okio.internal;

public final class ArgumentThrower {
   public static void fail(String message, Object extra) {
      StringBuilder sb = new StringBuilder(message);
      sb.append(extra);
      throw new IllegalArgumentException(sb.toString());
   }
}
