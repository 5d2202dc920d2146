package sync

import gb.cydatra.pro.model.CatalogInteractor
import gb.cydatra.pro.model.database.dbo.CatalogSyncState
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.ShopRepository
import util.DateUtils

/**
 * Checks the date of the current shop's catalog sync: a catalog synced before the night's renewal
 * (03:00, see DateUtils) is outdated, and a new sync is scheduled. True when one was scheduled.
 */
class CheckDateAndScheduleSyncUseCase(
    private val shopRepository: ShopRepository,
    private val catalogInteractor: CatalogInteractor
) {
    suspend fun execute(): Boolean = withContext(Dispatchers.IO) {
        val state = shopRepository.catalogSyncState ?: return@withContext false
        val outdated = state.state == CatalogSyncState.STATE_SUCCESS &&
            Date(state.lastSync).before(DateUtils.getInstance().getSyncThresholdDate())
        if (outdated) catalogInteractor.scheduleSyncCatalogJobForShop(state.shopRef)
        outdated
    }
}
