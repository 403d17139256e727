package range

/**
 * A range of values of type `Int`.
 */
public class IntRange(start: Int, endInclusive:Int)
    : InclusiveRange<Int> {

    val first: Int = start

    val last: Int = endInclusive

    /**
     * endInclusive and start read last and first, so they always match the range's bounds.
     */
    override val endInclusive: Int get() = last

    override val start: Int get() = first

    /**
     * All empty ranges are equal whatever their bounds, so IntRange(5, 1) equals EMPTY.
     */
    override fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    /**
     * Every empty range hashes to -1 to stay consistent with equals.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first + last)

    override fun isEmpty(): Boolean = first > last

    fun containsValue(value: Int): Boolean {
        return first <= value && value <= last
    }

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Int. */
        public val EMPTY: IntRange = IntRange(1, 0)
    }
}
