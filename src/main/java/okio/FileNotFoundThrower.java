/*
 * Throws a checked FileNotFoundException whose message is the prefix followed by the extra value's
 * string form.
 */
package okio;

import java.io.FileNotFoundException;

public final class FileNotFoundThrower {
   /**
    * Always throws; ("missing ", "a.txt") gives "missing a.txt".
    */
   public static void fail(String message, Object extra) throws FileNotFoundException {
      StringBuilder sb = new StringBuilder(message);
      sb.append(extra);
      throw new FileNotFoundException(sb.toString());
   }
}
