/*
 * Converts catalog sync state between the domain model and the stored entity. Loading and null
 * have no stored state and read back as null. Failed is stored without its details and reads back
 * as Failed(null), and only Success keeps its date.
 */
package app.catalog.mapper

import gb.cydatra.pro.data.source.database.entity.CatalogSyncStateEntity
import gb.cydatra.pro.domain.model.catalog.CatalogSyncState

object CatalogSyncStateMapper {

    fun CatalogSyncStateEntity.toDomain(): CatalogSyncState? = when (state) {
        CatalogSyncStateEntity.SyncState.SUCCESS -> CatalogSyncState.Success(lastSyncDate)
        CatalogSyncStateEntity.SyncState.FAILED -> CatalogSyncState.Failed(null)
        null -> null
    }

    fun CatalogSyncState?.toEntity(shopId: String) = CatalogSyncStateEntity(
        shopId = shopId,
        state = when (this) {
            is CatalogSyncState.Loading -> null
            is CatalogSyncState.Success -> CatalogSyncStateEntity.SyncState.SUCCESS
            is CatalogSyncState.Failed -> CatalogSyncStateEntity.SyncState.FAILED
            null -> null
        },
        lastSyncDate = (this as? CatalogSyncState.Success)?.date,
    )
}
