/*
 * Throws NumberFormatException whose message is the given text followed by the string form of
 * value.
 */
package okio;

public final class NumberFormatThrower {
   public static void fail(String message, Object value) {
      StringBuilder sb = new StringBuilder(message);
      sb.append(value);
      throw new NumberFormatException(sb.toString());
   }
}
