package okio;

public final class Lu4e281u4e281u4e28I_2 {
   /**
    * Always throws; ("got ", 7) gives "got 7".
    */
   public static void IL1Iii(String message, Object extra) {
      StringBuilder sb = new StringBuilder(message);
      sb.append(extra);
      String msg = sb.toString();
      throw new IllegalArgumentException(msg);
   }
}
