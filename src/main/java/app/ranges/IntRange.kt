/*
 * Represents an Int range with step 1 over IntProgression's _first and _last, tests membership by
 * comparing bounds rather than iterating, and makes every empty range equal to every other.
 */
package app.ranges

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), ClosedRange<Int> {
    override val start: Int get() = _first
    override val endInclusive: Int get() = _last

    override fun isEmpty(): Boolean = _first > _last

    /**
     * For example, 1..0 contains nothing, since no value is both at least 1 and at most 0.
     */
    override fun contains(value: Int): Boolean = _first <= value && value <= _last

    override fun equals(other: Any?): Boolean {
        return other is IntRange && (isEmpty() && other.isEmpty() ||
                _first == other._first && _last == other._last)
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else (31 * _first + _last)
    }

    override fun toString(): String = "$start..$endInclusive"

    companion object IntRangeCompanion {
        /**
         * It is empty because its start of 1 is greater than its end of 0.
         */
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
