/*
 * Creates CatalogSyncWorker instances, resolving each dependency through its injected Provider
 * only when a worker is built. The providers are untyped, so each get() result is cast, and a
 * mismatched type throws ClassCastException.
 */
package app.worker

import android.content.Context
import androidx.work.WorkerParameters
import app.catalog.CatalogSyncStateProvider
import gb.cydatra.pro.data.worker.CatalogSyncWorker
import repository.CatalogSyncApi

class CatalogSyncWorkerProvider(
    private val catalogRepository: javax.inject.Provider<*>,
    private val getCatalogSyncStateUseCase: javax.inject.Provider<*>,
) {
    fun createWorker(
        context: Context,
        params: WorkerParameters,
    ): CatalogSyncWorker {
        return CatalogSyncWorker(
            context,
            params,
            catalogRepository.get() as CatalogSyncApi,
            getCatalogSyncStateUseCase.get() as CatalogSyncStateProvider,
        )
    }
}
