/*
 * Room table with one row per shop holding the last catalog sync result and date.
 */
package gb.cydatra.pro.data.source.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
data class CatalogSyncStateEntity(
    @PrimaryKey val shopId: String,
    val state: SyncState? = null,
    val lastSyncDate: Date? = null,
) {
    /**
     * A null state on a row means no result has been recorded yet.
     */
    enum class SyncState {
        SUCCESS, FAILED
    }
}
