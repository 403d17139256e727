package okio;

public final class ILil_2 {
   /**
    * Always throws; ("bad: ", "x1") gives message "bad: x1".
    */
   public static void IL1Iii(String message, Object value) {
      StringBuilder sb = new StringBuilder(message);
      sb.append(value);
      String msg = sb.toString();
      throw new NumberFormatException(msg);
   }
}
