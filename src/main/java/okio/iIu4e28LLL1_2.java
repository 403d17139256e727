package okio;

public final class iIu4e28LLL1_2 {
   /**
    * Always throws; ("bad ", null) gives "bad null".
    */
   public static void IL1Iii(String message, Object extra) {
      StringBuilder sb = new StringBuilder(message);
      sb.append(extra);
      String msg = sb.toString();
      throw new IllegalArgumentException(msg);
   }
}
