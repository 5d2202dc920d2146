package app.worker

import androidx.work.WorkerFactory
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import gb.cydatra.pro.data.worker.CatalogSyncWorker

/**
 * A WorkManager WorkerFactory that hands creation of CatalogSyncWorker to
 * CatalogSyncWorkerProvider. It matches the requested class name against the worker's fully
 * qualified Java class name.
 */
class CatalogWorkerFactory(
    private val catalogSyncWorkerFactory: CatalogSyncWorkerProvider,
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? {
        // A null result for any other name makes WorkManager fall back to its default reflective
        // creation of that worker class.
        return when (workerClassName) {
            CatalogSyncWorker::class.java.name -> {
                catalogSyncWorkerFactory.createWorker(
                    context = appContext,
                    params = workerParameters,
                )
            }
            else -> null
        }
    }
}
