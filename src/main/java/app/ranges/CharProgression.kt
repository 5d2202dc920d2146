/*
 * Stores a character sequence as its first char, a computed last char and a step, rejecting a zero
 * or Int.MIN_VALUE step before anything is stored, and hands those three values to a new iterator.
 */
package app.ranges

import Ia.c_2

abstract class CharProgression(start: Char, endInclusive: Char, step: Int) : Iterable<Char> {
    /**
     * A new iterator is built on each call, so every loop over the progression starts again from
     * first.
     */
    override fun iterator(): CharIterator = CharProgressionIterator(first, last, step)

    val first: Char

    private val step: Int

    val last: Char

    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        if (step == Int.MIN_VALUE) {
            throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
        }

        this.first = start
        // The last element actually reached from start with the given step.
        this.last = (c_2.b(start.code, endInclusive.code, step)).toChar()
        this.step = step
    }

    companion object CharProgressionCompanion
}
