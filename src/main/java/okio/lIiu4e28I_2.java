package okio;

public final class lIiu4e28I_2 {
   /**
    * Always throws; ("offset=", -1L) gives "offset=-1".
    */
   public static void IL1Iii(String message, long value) {
      StringBuilder sb = new StringBuilder(message);
      sb.append(value);
      String msg = sb.toString();
      throw new IllegalArgumentException(msg);
   }
}
