package okio;

public final class IL1Iii_2 {
   /**
    * Always throws; s becomes the exception message unchanged.
    */
   public static void IL1Iii(String s) {
      throw new IllegalArgumentException(s);
   }
}
