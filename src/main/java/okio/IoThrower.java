/*
 * Throws IOException whose message concatenates the string forms of first and second.
 */
package okio;

import java.io.IOException;

public final class IoThrower {
   public static void fail(Object first, Object second) throws IOException {
      throw new IOException("" + first + second);
   }
}
