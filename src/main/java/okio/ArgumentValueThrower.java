package okio;

public final class ArgumentValueThrower {
   /**
    * Always throws; ("got ", 7) gives "got 7".
    */
   public static void fail(String message, Object extra) {
      StringBuilder sb = new StringBuilder(message);
      sb.append(extra);
      String msg = sb.toString();
      throw new IllegalArgumentException(msg);
   }
}
