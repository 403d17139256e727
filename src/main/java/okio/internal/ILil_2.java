package okio.internal;

public final class ILil_2 {
   /**
    * Always throws; ("key ", "a") gives "key a".
    */
   public static void IL1Iii(String message, Object extra) {
      StringBuilder sb = new StringBuilder(message);
      sb.append(extra);
      IllegalArgumentException exception = new IllegalArgumentException(sb.toString());
      throw exception;
   }
}
