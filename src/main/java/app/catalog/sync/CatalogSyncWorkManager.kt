/*
 * Schedules and cancels background catalog syncs through WorkManager. Each shop gets its own
 * unique work name, so enqueuing again for that shop replaces the request. Every request also
 * carries the shared "catalog_sync_work" tag, which lets cancelAllSyncs stop all of them at once
 * and then clear the sync channel's notifications.
 */
package app.catalog.sync

import android.app.NotificationManager
import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OutOfQuotaPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import logging.LogPlatform
import gb.cydatra.pro.data.worker.CatalogSyncWorker
import kotlinx.coroutines.guava.await

class CatalogSyncWorkManager(
    context: Context,
) {
    private val workManager: WorkManager = WorkManager.getInstance(context)
    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    suspend fun cancelAllSyncs() {
        // Suspends until WorkManager finishes the cancel operation, so notifications are cleared
        // only afterwards.
        workManager.cancelAllWorkByTag("catalog_sync_work").result.await()
        cancelCatalogSyncNotifications()
        LogPlatform.log("CatalogSyncWorkManager: cancelled all catalog syncs")
    }

    /**
     * The request asks for expedited execution; when the app is out of expedited quota, it runs as
     * ordinary work instead.
     */
    fun enqueueSync(
        shopId: String,
        shopName: String,
    ) {
        // Build work data for the CatalogSyncWorker
        val workData =
            workDataOf(
                "SHOP_ID" to shopId,
                "SHOP_NAME" to shopName,
            )

        // Build the work request
        val workRequest =
            OneTimeWorkRequestBuilder<CatalogSyncWorker>()
                .setInputData(workData)
                .addTag("catalog_sync_work")
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()

        // Enqueue unique work (replaces any existing work for this shop)
        workManager.enqueueUniqueWork(getWorkName(shopId), ExistingWorkPolicy.REPLACE, workRequest)

        LogPlatform.log("CatalogSyncWorkManager: scheduled sync for shop $shopId")
    }

    private fun cancelCatalogSyncNotifications() {
        // Cancel all active notifications on this channel
        notificationManager.activeNotifications
            .filter {
                // Only notifications on the sync channel are removed; those on other channels
                // stay.
                it.notification.channelId == "catalog_sync_channel"
            }.forEach {
                notificationManager.cancel(it.id)
            }
    }

    /**
     * For example, shop "42" gives "catalog_sync_work_42", the key that REPLACE matches on.
     */
    private fun getWorkName(shopId: String) = "catalog_sync_work_" + shopId
}
