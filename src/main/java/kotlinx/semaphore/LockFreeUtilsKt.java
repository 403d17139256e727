/*
 * Walks chains of segments by their next links, where a next value equal to CLOSED marks the chain
 * closed. findSegment advances to the first unremoved segment whose id is at least the target,
 * appending factory-made ones on the way; findLastSegment returns the tail after closing it.
 */
package kotlinx.semaphore;

import kotlin.jvm.functions.Function2;

public abstract class LockFreeUtilsKt {
    public static final Object findSegment(Segment $this$findSegment, long id, Function2 segmentFactory) {
        Segment segment = $this$findSegment;

        // Removed segments are skipped even when their id already matches.
        while (segment.id < id || segment.isRemoved()) {
            Object next = ListNode.nextOrClosed(segment);
            if (next == getCLOSED()) {
                return SegmentOrClosed.of(CLOSED);
            }

            Segment nextSegment = (Segment) next;
            if (nextSegment == null) {
                // Each new segment gets the current id plus one and the current segment as
                // arguments.
                nextSegment = (Segment) segmentFactory.invoke(Long.valueOf(segment.id + 1), segment);
                // another thread appended a segment first; retry from the same segment
                if (!segment.trySetNext(nextSegment)) {
                    continue;
                }
                // unlink the current segment if it was removed meanwhile
                if (segment.isRemoved()) {
                    segment.remove();
                }
            }
            segment = nextSegment;
        }

        return SegmentOrClosed.of(segment);
    }

    public static final Symbol getCLOSED() {
        return CLOSED;
    }

    public static final Symbol CLOSED = new Symbol("CLOSED");

    public static final ListNode findLastSegment(ListNode $this$findLastSegment) {
        ListNode segment = $this$findLastSegment;

        while (true) {
            Object next = ListNode.nextOrClosed(segment);
            if (next == getCLOSED()) {
                return segment;
            }

            ListNode next0 = (ListNode) next;
            if (next0 == null) {
                // If closing fails, the loop re-reads next from this node instead of returning.
                if (segment.markAsClosed()) {
                    return segment;
                }
            } else {
                segment = next0;
            }
        }
    }

}
