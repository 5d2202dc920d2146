/*
 * Constructs catalog sync objects on request. Each call builds a new instance, and nothing is
 * cached here.
 */
package app.di2

import android.content.Context
import app.catalog.sync.CatalogSyncWorkManager
import app.worker.CatalogSyncWorkerProvider
import app.worker.CatalogWorkerFactory

class CatalogModule {

    /**
     * Wraps the given context in a new CatalogSyncWorkManager.
     */
    fun provideStorage(context: Context): CatalogSyncWorkManager {
        return CatalogSyncWorkManager(context)
    }

    fun provideCatalogSyncWorker(
        catalogSyncWorkerFactory: CatalogSyncWorkerProvider
    ): CatalogWorkerFactory {
        return CatalogWorkerFactory(catalogSyncWorkerFactory)
    }

}
