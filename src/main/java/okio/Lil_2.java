package okio;

public final class Lil_2 {
   /**
    * Always throws; message is used unchanged and may be null.
    */
   public static void IL1Iii(String message) {
      throw new IllegalStateException(message);
   }
}
