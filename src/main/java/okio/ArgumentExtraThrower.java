/*
 * Throws IllegalArgumentException whose message is the given text followed by the string form of
 * extra.
 */
package okio;

public final class ArgumentExtraThrower {
   public static void fail(String message, Object extra) {
      StringBuilder sb = new StringBuilder(message);
      sb.append(extra);
      throw new IllegalArgumentException(sb.toString());
   }
}
