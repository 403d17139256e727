package okio;

import java.io.IOException;

public final class ILL_2 {
   public static void IL1Iii(Object first, Object second) throws IOException {
      // Concatenation prints null as "null"; ("a", 1) gives "a1".
      throw new IOException("" + first + second);
   }
}
