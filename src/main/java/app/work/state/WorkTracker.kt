/*
 * Defines how WorkIdHolders are looked up and removed by generational id, plus a helper that
 * derives the id from a WorkSpec. Factory builds an InMemoryWorkTracker and wraps it in
 * DebugWorkTracker unless tracking is disabled; createDefault always takes the wrapped path.
 */
package app.work.state

import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId

interface WorkTracker {
    fun removeTracker(id: WorkGenerationalId): WorkIdHolder?

    fun contains(id: WorkGenerationalId): Boolean

    fun getOrCreate(id: WorkGenerationalId): WorkIdHolder

    /**
     * Removes every generation of the given work spec id in a single call.
     */
    fun remove(workSpecId: String): List<WorkIdHolder>

    fun getOrCreateForSpec(spec: WorkSpec): WorkIdHolder {
        return getOrCreate(spec.generationalId())
    }

    companion object Factory {
        @JvmStatic
        fun createDefault(): WorkTracker = create()

        @JvmStatic
        fun create(trackingEnabled: Boolean = true): WorkTracker {
            val inMemoryWorkTracker: WorkTracker = InMemoryWorkTracker()
            if (trackingEnabled) {
                return DebugWorkTracker(inMemoryWorkTracker)
            } else {
                return inMemoryWorkTracker
            }
        }
    }
}
