/*
 * Raises an EOFException from fail, which declares nothing: the cast to T in sneakyThrow is
 * erased, so the checked exception reaches callers unchecked.
 */
package okio;

import java.io.EOFException;

public final class EofThrower {
   // Throws the checked exception without declaring it.
   public static void fail() {
      try {
         throw new EOFException();
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
