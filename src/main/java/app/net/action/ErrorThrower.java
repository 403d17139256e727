/*
 * Joins a prefix and four values into one message and always throws it as an
 * IllegalStateException.
 */
package app.net.action;

public final class ErrorThrower {
  public static void fail(String s1, Object o1, Object o2, Object o3, Object o4) {
    String message = new StringBuilder(s1).append(o1).append(o2).append(o3).append(o4).toString();
    throw new IllegalStateException(message);
  }
}
