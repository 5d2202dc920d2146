package app.viewmodel

/**
 * Holds AutoCloseables until clear(); anything added after that is closed immediately.
 */
class CloseableRegistry {
    /**
     * Volatile so the unlocked checks in addCloseable and clear see a clear() made on another
     * thread.
     */
    @Volatile
    private var closed = false
    private val lock = Any()
    private val keyedCloseables: MutableMap<String, AutoCloseable> = mutableMapOf()
    private val closeables: MutableSet<AutoCloseable> = mutableSetOf()

    /**
     * Closes [closeable] if it is not null, wrapping any failure in a [RuntimeException].
     */
    private fun closeWithRuntimeException(closeable: AutoCloseable?) {
        if (closeable != null) {
            try {
                // Checked exceptions from close() are wrapped so callers need no throws clause.
                closeable.close()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }

    /**
     * Adds a [closeable] to this registry.
     *
     * If this registry has already been cleared, then the [closeable] is immediately closed.
     * A [closeable] previously added with the same [key] is replaced and closed.
     * When this registry is cleared, any added [closeable]s are closed in the order that they
     * were added.
     *
     * @param key A value that can be used to look up the [closeable] again if needed.
     * @param closeable An object to be closed when this registry is cleared.
     */
    @Suppress("unused")
    fun addCloseable(key: String, closeable: AutoCloseable) {
        if (closed) {
            closeWithRuntimeException(closeable)
            return
        }
        val oldCloseable: AutoCloseable?
        synchronized(lock) {
            // The previous closeable under this key is returned and then closed outside the lock,
            // so its close() does not hold the lock.
            oldCloseable = keyedCloseables.put(key, closeable)
        }
        closeWithRuntimeException(oldCloseable)
    }

    /**
     * Clears all attached [AutoCloseable] instances.
     *
     * This method calls [AutoCloseable.close] on each previously added [AutoCloseable] object. Any
     * [AutoCloseable] instances added after this method is called will be closed immediately.
     */
    @Suppress("unused")
    fun clear() {
        if (closed) {
            return
        }
        // Set before taking the lock, so addCloseable calls from here on close their argument
        // immediately.
        closed = true
        synchronized(lock) {
            for (autoCloseable in keyedCloseables.values) {
                // If one close() throws, the exception propagates and later entries are not
                // closed.
                closeWithRuntimeException(autoCloseable)
            }
            for (autoCloseable in closeables) {
                closeWithRuntimeException(autoCloseable)
            }
            closeables.clear()
        }
    }

    /**
     * Returns an [AutoCloseable] that was previously added via [addCloseable] with the
     * matching [key].
     *
     * @param key The key previously provided to [addCloseable].
     */
    fun getCloseable(key: String): AutoCloseable? {
        synchronized(lock) { return keyedCloseables[key] }
    }
}
