/*
 * Throws an IllegalArgumentException whose message is the prefix followed by the int in decimal.
 */
package okio;

public final class ArgumentIntThrower {
   /**
    * Always throws; ("count=", 0) gives "count=0".
    */
   public static void fail(String message, int value) {
      StringBuilder sb = new StringBuilder(message);
      sb.append(value);
      throw new IllegalArgumentException(sb.toString());
   }
}
