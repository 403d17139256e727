/*
 * Builds an IllegalArgumentException message by appending one value to a prefix, then throws it.
 */
package okio;

public final class ArgumentValueThrower {
   /**
    * Always throws; ("got ", 7) gives "got 7".
    */
   public static void fail(String message, Object extra) {
      StringBuilder sb = new StringBuilder(message);
      sb.append(extra);
      throw new IllegalArgumentException(sb.toString());
   }
}
