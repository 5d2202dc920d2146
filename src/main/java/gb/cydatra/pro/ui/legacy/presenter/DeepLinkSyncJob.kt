/*
 * Suspends until the catalog sync state flow yields a Success state, then replays the deep link
 * through presenter.processDeepLink with flag inverted. deepLink must be non-null by then.
 */
package gb.cydatra.pro.ui.legacy.presenter

import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import gb.cydatra.pro.ui.model.DeepLinkAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

/**
 * ✅ Job для ожидания завершения синхронизации
 */
internal class DeepLinkSyncJob(private val presenter: HomePresenter, private val action: DeepLinkAction, private val deepLink: String?, private val flag: Boolean) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // distinctUntilChanged drops repeated equal states before the success predicate sees them.
        val syncState = presenter.catalogSyncStateUseCase.observeSyncStates()
            .distinctUntilChanged()
            .first { SyncSuccessCheck().isSyncSuccess(it) }
        
        if (syncState is CatalogSyncState.Success) {
            presenter.processDeepLink(action, deepLink!!, !flag)
        }
    }
}
