package okio;

public final class lIu4e28lii_2 {
   /**
    * Always throws; ("count=", 0) gives "count=0".
    */
   public static void IL1Iii(String message, int value) {
      StringBuilder sb = new StringBuilder(message);
      sb.append(value);
      String msg = sb.toString();
      throw new IllegalArgumentException(msg);
   }
}
