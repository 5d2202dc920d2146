/*
 * Fixed-capacity stack of reusable objects: release pushes, and acquire pops the most recently
 * released instance. It does no locking itself.
 */
package pool

open class SimplePool(maxPoolSize: Int) : Pool {
    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
    }

    private val pool = arrayOfNulls<Any>(maxPoolSize)
    private var size: Int = 0

    private fun isInPool(instance: Any): Boolean {
        // Uses an identity comparison, so an equal but distinct object still counts as new.
        return pool.any { it === instance }
    }

    override fun release(instance: Any): Boolean {
        // Releasing an instance that is already pooled throws IllegalStateException.
        check(!isInPool(instance)) { "Already in the pool!" }
        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }
        // When the pool is full, it keeps no reference and returns false.
        return false
    }

    override fun acquire(): Any? {
        if (size > 0) {
            --size
            val stolen = pool[size]
            // Clears the slot so the pool stops referencing handed-out objects.
            pool[size] = null
            return stolen
        }
        return null
    }
}
