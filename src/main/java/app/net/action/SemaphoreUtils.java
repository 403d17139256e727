/*
 * Constants and factories for semaphore segments: the marker symbols that cells hold, the segment
 * size and the spin limit. Both numbers are read from system properties, default to 100 spins and
 * 16 slots, and must lie between 1 and Integer.MAX_VALUE.
 */
package app.net.action;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class SemaphoreUtils {
  public static final int MAX_SPIN_CYCLES = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 1, Integer.MAX_VALUE);
  public static final Symbol PERMIT = new Symbol("PERMIT");
  public static final Symbol TAKEN = new Symbol("TAKEN");
  public static final Symbol BROKEN = new Symbol("BROKEN");
  public static final Symbol CANCELLED = new Symbol("CANCELLED");
  /**
   * Read once at class load. SemaphoreSegment sizes both its cell array and its slot count from
   * this value, so the two stay equal.
   */
  public static final int SEGMENT_SIZE = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 1, Integer.MAX_VALUE);

  public static final Symbol getCancelled() {
    return CANCELLED;
  }

  /**
   * Same as newSegment: a fresh segment after prev with no pointers.
   */
  public static final SemaphoreSegment createSegment(long id, SemaphoreSegment prev) {
    return newSegment(id, prev);
  }

  public static final Symbol getBroken() {
    return BROKEN;
  }

  public static final Symbol getPermit() {
    return PERMIT;
  }

  public static final int getMaxSpinCycles() {
    return MAX_SPIN_CYCLES;
  }

  public static final SemaphoreSegment newSegment(long id, SemaphoreSegment prev) {
    return new SemaphoreSegment(id, prev, 0);
  }

  public static final Symbol getTaken() {
    return TAKEN;
  }

  public static final int getSegmentSize() {
    return SEGMENT_SIZE;
  }
}
