/*
 * Throws IllegalArgumentException whose message joins the text, the decimal value and charCode
 * cast to a single char.
 */
package okio;

public final class ArgumentCharThrower {
   public static void fail(String message, int value, int charCode) {
      StringBuilder sb = new StringBuilder(message);
      sb.append(value);
      sb.append((char) charCode);
      throw new IllegalArgumentException(sb.toString());
   }
}
