/*
 * Builds an IllegalArgumentException message from four parts appended in order, then throws it.
 */
package okio;

public final class ArgumentIndexThrower {
   /**
    * Always throws; ("i=", 2, " of ", 5) gives "i=2 of 5".
    */
   public static void fail(String message, int value, Object extra, int extra2) {
      StringBuilder sb = new StringBuilder(message);
      sb.append(value);
      // A null extra appends as "null".
      sb.append(extra);
      sb.append(extra2);
      throw new IllegalArgumentException(sb.toString());
   }
}
