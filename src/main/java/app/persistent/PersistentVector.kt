/*
 * Reads from a trie-backed persistent vector holding more than 32 elements. Elements below the
 * tail offset sit in leaf arrays under root and are reached by 5-bit index slices, starting at
 * shift. The rest sit in tail. Iteration and building hand root, tail and shift to
 * PersistentVectorListIterator and PersistentVectorBuilder.
 */
package app.persistent

import app.internal.assert
import app.internal.checkElementIndex
import app.internal.checkPositionIndex
import kotlinx.collections.immutable.PersistentList

internal class PersistentVector<out E>(
    private val root: Array<Any?>,
    private val tail: Array<Any?>,
    override val size: Int,
    private val shift: Int
) : AbstractPersistentList<E>(), PersistentList<E> {

    init {
        require(size > 32) {
            "Trie-based persistent vector should have at least 33 elements, got $size"
        }
        assert(size - tailOffset(size) <= minOf(tail.size, 32))
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): E {
        checkElementIndex(index, size)
        // The low 5 bits pick the slot in the 32-wide leaf; for example, index 37 gives slot 5.
        return leafFor(index)[index and 0x1f] as E
    }

    override fun listIterator(index: Int): ListIterator<E> {
        checkPositionIndex(index, size)
        // shift / 5 + 1 is passed as the trie height, so a shift of 5 gives a height of 2.
        return PersistentVectorListIterator(root, tail, index, size, shift / 5 + 1)
    }

    // Indices from the tail offset on live in the tail; the rest are found by walking the trie 5 bits per level.
    @Suppress("UNCHECKED_CAST")
    private fun leafFor(index: Int): Array<Any?> {
        if (tailOffset() <= index) {
            return tail
        }
        var node = root
        var level = shift
        while (level > 0) {
            node = node[indexAt(index, level)] as Array<Any?>
            level -= 5
        }
        return node
    }

    private fun tailOffset(): Int = tailOffset(size)

    override fun builder(): PersistentVectorBuilder<@UnsafeVariance E> = PersistentVectorBuilder(this, root, tail, shift)

}
