package okio;

public final class Iu4e28iL_2 {
   /**
    * Always throws; charCode is cast to char, so ("n=", 3, 97) gives "n=3a".
    */
   public static void IL1Iii(String message, int value, int charCode) {
      StringBuilder sb = new StringBuilder(message);
      sb.append(value);
      sb.append((char) charCode);
      String msg = sb.toString();
      throw new IllegalArgumentException(msg);
   }
}
