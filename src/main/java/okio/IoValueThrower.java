/*
 * Throws IOException whose message is the given text followed by the string form of extra.
 */
package okio;

import java.io.IOException;

public final class IoValueThrower {
   public static void fail(String message, Object extra) throws IOException {
      StringBuilder sb = new StringBuilder(message);
      sb.append(extra);
      throw new IOException(sb.toString());
   }
}
