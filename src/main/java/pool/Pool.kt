package pool

/** A pool of reusable instances (SimplePool is the one the code builds). */
interface Pool {
    fun acquire(): Any?
    fun release(instance: Any): Boolean
}
