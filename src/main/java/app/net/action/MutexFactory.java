/*
 * Builds coroutine mutexes and holds the owner marker symbols shared with them.
 */
package app.net.action;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexImpl;

/** Creates a [Mutex] instance. */
public abstract class MutexFactory {
  public static final Symbol NO_OWNER = new Symbol("NO_OWNER");
  public static final Symbol ALREADY_LOCKED_BY_OWNER = new Symbol("ALREADY_LOCKED_BY_OWNER");

  public static final Symbol getNoOwner() {
    return NO_OWNER;
  }

  public static final Mutex createMutex(boolean isLocked) {
    return new MutexImpl(isLocked);
  }

  /**
   * Bit 0 of mask means isLocked was omitted and defaults to false. Mask 1 gives an unlocked mutex
   * whatever is passed, mask 0 keeps isLocked, and marker is ignored.
   */
  public static Mutex createMutex$default(boolean isLocked, int mask, Object marker) {
    return createMutex((mask & 1) != 0 ? false : isLocked);
  }
}
