package okio;

public final class Iu4e28L {
   /**
    * Always throws; the error's message comes from message.
    */
   public static void IL1Iii(Object message) {
      throw new AssertionError(message);
   }
}
