/*
 * Holds one WorkIdHolder per generational work id in a plain mutable map, with no synchronization.
 * A holder is created the first time its id is asked for. Holders are removed either by exact id
 * or, for a work spec id, across all of its generations.
 */
package app.work.state

import androidx.work.impl.model.WorkGenerationalId

internal class InMemoryWorkTracker: WorkTracker {

    private val trackedWorkSpecs: MutableMap<WorkGenerationalId, WorkIdHolder> =
        mutableMapOf<WorkGenerationalId, WorkIdHolder>()

    override fun getOrCreate(id: WorkGenerationalId): WorkIdHolder {
        // Repeated calls with an equal id return the same holder instance.
        return trackedWorkSpecs.getOrPut(id) { WorkIdHolder(id) }
    }

    /**
     * One workSpecId can match several keys, one per generation. All matching holders are
     * returned, or an empty list if none match.
     */
    override fun remove(workSpecId: String): List<WorkIdHolder> {
        val tracked = mutableMapOf<WorkGenerationalId, WorkIdHolder>()
        for ((key, value) in trackedWorkSpecs) {
            if (key.workSpecId == workSpecId) {
                tracked[key] = value
            }
        }
        for (id in tracked.keys) {
            // Removed after the scan so the map isn't modified while it is iterated.
            trackedWorkSpecs.remove(id)
        }
        return tracked.values.toList()
    }

    override fun removeTracker(id: WorkGenerationalId): WorkIdHolder? {
        return trackedWorkSpecs.remove(id)
    }

    override fun contains(id: WorkGenerationalId): Boolean {
        return trackedWorkSpecs.containsKey(id)
    }
}
