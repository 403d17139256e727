/*
 * Throws IllegalArgumentException whose message is the text followed by the long value in decimal.
 */
package okio;

public final class ArgumentLongThrower {
   public static void fail(String message, long value) {
      StringBuilder sb = new StringBuilder(message);
      sb.append(value);
      throw new IllegalArgumentException(sb.toString());
   }
}
