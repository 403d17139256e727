/*
 * A fling counts as horizontal only when the absolute x velocity strictly exceeds the absolute y
 * velocity.
 */
package app.sidesheet;

public abstract class SwipeUtils {
  public static boolean isHorizontalFling(float xVelocity, float yVelocity) {
    return Math.abs(xVelocity) > Math.abs(yVelocity);
  }
}
