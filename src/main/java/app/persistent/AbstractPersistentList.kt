/*
 * Shares read and bulk-add behaviour across persistent lists: membership checks go through
 * indexOf, iteration goes through the listIterator(index) that subclasses supply, and bulk adds go
 * through a builder, so each call builds one new list.
 */
package app.persistent

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList

/**
 * Root of the persistent list hierarchy.
 */
internal abstract class AbstractPersistentList<out E> : AbstractList<E>(), PersistentList<E> {

    override fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E> {
        // An empty collection returns this same instance and allocates no builder.
        if (elements.isEmpty()) {
            return this
        }
        val builder = builder()
        builder.addAll(elements)
        return builder.build()
    }

    override fun contains(element: @UnsafeVariance E): Boolean = indexOf(element) != -1

    override fun containsAll(elements: Collection<@UnsafeVariance E>): Boolean {
        if (elements.isEmpty()) {
            return true
        }
        elements.forEach {
            if (!contains(it)) {
                return false
            }
        }
        return true
    }

    override fun iterator(): Iterator<E> = listIterator()

    override fun listIterator(): ListIterator<E> = listIterator(0)

    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
        return super<PersistentList>.subList(fromIndex, toIndex)
    }

}
