/*
 * Throws IOException whose message is the given text followed by the int value in decimal.
 */
package okio.internal;

import java.io.IOException;

public final class IoCodeThrower {
   public static void fail(String message, int value) throws IOException {
      StringBuilder sb = new StringBuilder(message);
      sb.append(value);
      throw new IOException(sb.toString());
   }
}
