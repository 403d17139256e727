/*
 * Throws IllegalArgumentException whose message is the text followed by the string forms of the
 * three objects, in order, with no separators.
 */
package okio;

public final class ArgumentThreeValuesThrower {
   public static void fail(String message, Object first, Object second, Object third) {
      StringBuilder sb = new StringBuilder(message);
      sb.append(first);
      sb.append(second);
      sb.append(third);
      throw new IllegalArgumentException(sb.toString());
   }
}
