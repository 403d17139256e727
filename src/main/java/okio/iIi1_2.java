package okio;

import java.io.IOException;

public final class iIi1_2 {
   /**
    * Always throws a checked IOException; ("read ", 3) gives "read 3".
    */
   public static void IL1Iii(String message, Object extra) throws IOException {
      StringBuilder sb = new StringBuilder(message);
      sb.append(extra);
      String msg = sb.toString();
      throw new IOException(msg);
   }
}
