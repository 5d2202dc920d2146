/*
 * Immutable record of a shop's survey sync outcome; state and lastSyncDate default to null, so a
 * record can be built from shopId alone.
 */
package gb.cydatra.pro.data.source.database.entity

import java.util.Date

data class SurveySyncStateEntity(
    val shopId: String,
    val state: SyncState? = null,
    val lastSyncDate: Date? = null
) {

    /**
     * Only two outcomes exist, so a null state is the only value that is neither.
     */
    enum class SyncState {
        SUCCESS, FAILED
    }
}
