/*
 * Walks a single flat array by position in both directions and throws NoSuchElementException past
 * either end.
 */
package app.persistent

import java.util.NoSuchElementException

internal class PersistentVectorIterator<out E>(
    private val buffer: Array<Any?>,
    index: Int,
    size: Int
) : PersistentVectorIteratorBase<E>(index, size) {

    @Suppress("UNCHECKED_CAST")
    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        return buffer[currentIndex].also {
            currentIndex += 1
        } as E
    }

    @Suppress("UNCHECKED_CAST")
    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        // Decrements before reading, so next followed by previous returns the same element.
        currentIndex -= 1
        return buffer[currentIndex] as E
    }

}
