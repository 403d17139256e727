package okio;

public final class ILu4e28u4e28l_2 {
   /**
    * Always throws, with no message and no cause.
    */
   public static void IL1Iii() {
      throw new IllegalArgumentException();
   }
}
