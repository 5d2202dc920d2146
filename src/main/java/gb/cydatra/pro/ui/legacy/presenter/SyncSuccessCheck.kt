package gb.cydatra.pro.ui.legacy.presenter

import gb.cydatra.pro.domain.model.catalog.CatalogSyncState

/**
 * ✅ Проверка условий для ожидания завершения синхронизации
 */
internal class SyncSuccessCheck {
    /**
     * True only for Success; every other state returns false.
     */
    suspend fun isSyncSuccess(state: CatalogSyncState): Boolean {
        return state is CatalogSyncState.Success
    }
}
