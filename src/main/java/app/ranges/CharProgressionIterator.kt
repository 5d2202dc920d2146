/*
 * Walks char codes from first toward end by step, and marks itself exhausted once the end code
 * itself has been returned.
 */
package app.ranges

class CharProgressionIterator(first: Char, end: Char, private val step: Int) : CharIterator() {
    private val last: Int = end.code

    private var hasNextValue: Boolean = if (step > 0) first <= end else first >= end

    /**
     * When the sequence is empty, next starts at last, so the first nextChar call takes the last
     * branch and throws.
     */
    private var next = if (hasNextValue) first.code else last

    override fun hasNext(): Boolean {
        return hasNextValue
    }

    override fun nextChar(): Char {
        val value = next

        // Reaching last clears the flag instead of stepping, so any later call throws.
        if (value == last) {
            if (!hasNextValue) throw NoSuchElementException()
            hasNextValue = false
        } else {
            next += step
        }

        return value.toChar()
    }
}
