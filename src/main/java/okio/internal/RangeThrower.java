/*
 * Throws IllegalArgumentException describing a range: prefix, start, separator and end appended in
 * that order, with nothing added between them.
 */
package okio.internal;

public final class RangeThrower {
   /**
    * Always throws; ("range ", 0, "..", 4) gives "range 0..4".
    */
   public static void fail(String message, long start, Object sep, long end) {
      StringBuilder sb = new StringBuilder(message);
      sb.append(start);
      sb.append(sep);
      sb.append(end);
      throw new IllegalArgumentException(sb.toString());
   }
}
