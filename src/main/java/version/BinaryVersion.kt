package version

/**
 * A constructor of this class takes the version numbers: major, minor and patch version, then any extra numbers. For
 * example, in "1.2.5", MAJOR == 1, MINOR == 2, PATCH == 5. A missing number is -1.
 */
abstract class BinaryVersion(vararg numbers: Int) {
    /**
     * Kept as passed in; getVersionArray returns this array and toString reads from it.
     */
    private val numbers: IntArray

    val major: Int
    val minor: Int
    val patch: Int

    /**
     * Version numbers that follow major, minor and patch. It may be empty.
     */
    val extra: List<Int>


    init {
        this.numbers = numbers
        this.major = this.numbers.getOrNull(0) ?: -1
        this.minor = this.numbers.getOrNull(1) ?: -1
        this.patch = this.numbers.getOrNull(2) ?: -1
        if (this.numbers.size > 3) {
            // Three or fewer numbers leave extra empty, and more than 1024 numbers throw.
            if (this.numbers.size <= 1024)
                // Holds the numbers after the third, e.g. 1.2.5.7.9 gives [7, 9].
                extra = numbers.asList().subList(3, numbers.size).toList()
            else {
                throw IllegalArgumentException(
                    "BinaryVersion with length more than 1024 are not supported. " + "Provided length ${this.numbers.size}."
                )
            }
        } else {
            extra = emptyList()
        }
    }

    /**
     * Checks whether this binary version is compatible with the given [version].
     *
     * With a zero major version both major versions must be zero and the minor versions must match;
     * otherwise the major versions must match and this minor version must not be greater than the given one.
     */
    fun isCompatible(version: BinaryVersion): Boolean {
        // For example, 1.2 is compatible with 1.2 and 1.3, but not with 1.1 or 2.2.
        if (major != 0) return major == version.major && minor <= version.minor

        // A zero major version gives no minor slack: 0.2 is compatible only with 0.2.
        return version.major == 0 && minor == version.minor
    }

    /**
     * Checks to see if this version is greater or equal to the requested version
     */
    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        // Compares major, then minor, then patch. A missing number (-1) sorts below 0.
        if (this.major != major) return this.major > major
        if (this.minor != minor) return this.minor > minor
        return this.patch >= patch
    }

    /**
     * Checks to see if this version is smaller or equal to the requested version
     */
    fun isAtMost(major: Int, minor: Int, patch: Int): Boolean {
        if (this.major != major) return this.major < major
        if (this.minor != minor) return this.minor < minor
        return this.patch <= patch
    }

    /**
     * Checks to see if this version is greater or equal to the requested version
     */
    fun isAtLeast(other: BinaryVersion): Boolean {
        return isAtLeast(other.major, other.minor, other.patch)
    }

    override fun equals(other: Any?): Boolean {
        // Only instances of the same concrete class can be equal, whatever their numbers.
        return other != null
                && `javaClass` == other.javaClass
                && major == (other as BinaryVersion).major
                && minor == other.minor
                && patch == other.patch
                && extra == other.extra
    }

    override fun hashCode(): Int {
        var result = major
        // Each step computes result = 32 * result + next, e.g. 1.2 gives 32 * 1 + 2 = 34 before
        // patch.
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extra.hashCode()
        return result
    }

    override fun toString(): String {
        // Numbers up to the first missing one (-1)
        val result: MutableList<Int> = ArrayList()
        for (number in getVersionArray()) {
            // Stops at the first -1, so the numbers 1, -1, 3 print as "1".
            if (number == -1) break
            result.add(number)
        }
        if (result.isEmpty()) {
            // This happens when no numbers were given or the first one is -1.
            return "unknown"
        }

        return result.joinToString(".")
    }

    fun getVersionArray(): IntArray {
        return numbers
    }

    companion object
}
