package okio;

import java.io.IOException;

public final class IoValueThrower {
   /**
    * Always throws a checked IOException; ("read ", 3) gives "read 3".
    */
   public static void fail(String message, Object extra) throws IOException {
      StringBuilder sb = new StringBuilder(message);
      sb.append(extra);
      String msg = sb.toString();
      throw new IOException(msg);
   }
}
