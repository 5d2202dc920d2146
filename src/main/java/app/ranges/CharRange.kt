/*
 * Represents a closed char range with step 1 whose bounds read back the progression's first and
 * last, and treats all empty ranges as equal to each other.
 */
package app.ranges

class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive, 1), ClosedRange<Char> {
    companion object CharRangeCompanion {
        private val EMPTY = CharRange('\u0001', '\u0000')
    }

    override val start: Char get() = first
    override val endInclusive: Char get() = last

    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean {
        return other is CharRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        // All empty ranges hash to -1 to agree with equals; for example, 'a'..'b' gives 31*97+98 =
        // 3105.
        return if (isEmpty()) -1 else (31 * first.code + last.code)
    }

    override fun toString(): String = "$first..$last"
}
