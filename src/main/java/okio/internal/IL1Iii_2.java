package okio.internal;

public final class IL1Iii_2 {
   /**
    * Always throws; ("range ", 0, "..", 4) gives "range 0..4".
    */
   public static void IL1Iii(String message, long start, Object sep, long end) {
      StringBuilder sb = new StringBuilder(message);
      sb.append(start);
      sb.append(sep);
      sb.append(end);
      String msg = sb.toString();
      throw new IllegalArgumentException(msg);
   }
}
