/*
 * Segment of a coroutine semaphore's waiter queue, linked by id to its previous segment and
 * holding one atomic cell per slot. Cancelling a waiter writes the CANCELLED marker into its cell
 * and then reports the slot as cleaned to the base Segment.
 */
package app.net.action;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.internal.Symbol;

public final class SemaphoreSegment extends Segment<SemaphoreSegment> {
  /**
   * One cell per slot, sized from the same value getNumberOfSlots returns, so slot indexes stay in
   * range.
   */
  public final AtomicReferenceArray cells = new AtomicReferenceArray(SemaphoreUtils.getSegmentSize());

  @Override
  public int getNumberOfSlots() {
    return SemaphoreUtils.getSegmentSize();
  }

  @Override
  public void onCancellation(int index, Throwable cause, CoroutineContext context) {
    Symbol cancelled = SemaphoreUtils.getCancelled();
    this.getCells().set(index, cancelled);
    this.onSlotCleaned();
  }

  @Override
  public String toString() {
    StringBuilder builder = (new StringBuilder()).append("SemaphoreSegment[").append("id=").append(this.id).append(", hashCode=");
    int hash = this.hashCode();
    builder = builder.append(hash);
    builder = builder.append(']');
    return builder.toString();
  }

  public final AtomicReferenceArray getCells() {
    return this.cells;
  }

  /**
   * pointers is the initial reference count given to Segment; SemaphoreUtils.newSegment passes 0.
   */
  public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
    super(id, prev, pointers);
  }
}
