/*
 * Throws an IllegalArgumentException built by appending an int and then an object to the prefix.
 */
package okio;

public final class ArgumentIntExtraThrower {
   /**
    * Always throws; ("size=", 4, "!") gives "size=4!".
    */
   public static void fail(String message, int value, Object extra) {
      StringBuilder sb = new StringBuilder(message);
      sb.append(value);
      sb.append(extra);
      throw new IllegalArgumentException(sb.toString());
   }
}
