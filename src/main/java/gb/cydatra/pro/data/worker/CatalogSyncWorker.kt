/*
 * Runs one shop's catalog sync as a foreground WorkManager job and shows its progress in a
 * notification. doWork starts the repository sync and a polling loop as sibling coroutines, then
 * collects sync states until the first Success or Failed. Loading states write currentProgress,
 * and the loop passes each changed value to setForeground every 300 ms. The terminal state becomes
 * the worker Result, and a Failed state also posts a failure notification. Both notification ids
 * are derived from the shop id.
 */
package gb.cydatra.pro.data.worker

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.catalog.CatalogSyncStateProvider
import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import app.res.DrawableRes
import app.res.ResourceIds
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import repository.CatalogSyncApi

class CatalogSyncWorker(
    context: Context,
    params: WorkerParameters,
    private val catalogRepository: CatalogSyncApi,
    private val getCatalogSyncStateUseCase: CatalogSyncStateProvider
) : CoroutineWorker(context, params) {

    /**
     * Read lazily from the input data on first use; a missing key gives an empty id instead of an
     * error.
     */
    private val shopId: String by lazy {
        inputData.getString("SHOP_ID").orEmpty()
    }

    /**
     * Falls back to the sync title both when the name is absent and when it is empty.
     */
    private val shopName: String by lazy {
        inputData.getString("SHOP_NAME")
            ?.ifEmpty { context.getString(ResourceIds.catalog_sync_title) }
            ?: context.getString(ResourceIds.catalog_sync_title)
    }

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    companion object {
        private const val CHANNEL_ID = "catalog_sync_channel"
        /**
         * Offsets added to the masked shop hash to keep the failure notification and the
         * foreground notification apart; a masked hash of 5 gives ids 2005 and 1005.
         */
        private const val NOTIFICATION_TYPE = 2000
        private const val FOREGROUND_TYPE = 1000
    }

    override suspend fun doWork(): Result = coroutineScope {
        createChannel()
        // Removes a failure notification left by an earlier run for this shop before the new sync
        // begins.
        notificationManager.cancel(notificationId())

        var currentProgress = 0
        // Starting at -1 makes the first tick report 0% even if no Loading state has arrived yet.
        var lastReportedProgress = -1

        var syncJob: Job? = null
        var progressJob: Job? = null

        try {
            // doWork takes the outcome from the observed states, not from this job, but
            // coroutineScope still waits for the job to finish before returning.
            syncJob = launch { catalogRepository.syncCatalogItems(shopId) }

            // Throttled foreground progress updates, only when the progress changed
            progressJob = launch {
                // The first update comes after 300 ms, and later updates come at the same
                // interval, so fast progress changes are coalesced.
                delay(300L)
                while (true) {
                    if (currentProgress != lastReportedProgress && !isStopped) {
                        lastReportedProgress = currentProgress
                        setForeground(foregroundInfo(currentProgress))
                    }
                    delay(300L)
                }
            }

            // distinctUntilChanged drops repeated equal states; first stops collecting at the
            // first terminal state.
            val finalState = getCatalogSyncStateUseCase
                .observeSyncStates(shopId)
                .distinctUntilChanged()
                .onEach { state ->
                    if (state is CatalogSyncState.Loading) {
                        currentProgress = state.progress
                    }
                }
                .first { state ->
                    state is CatalogSyncState.Success || state is CatalogSyncState.Failed
                }

            finalState.resultOf()

        } catch (e: Throwable) {
            syncJob?.cancel()
            Result.failure()
        } finally {
            // The loop never ends by itself, so without this cancel coroutineScope would never
            // return.
            progressJob?.cancel()
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        createChannel()
        return foregroundInfo(0)
    }

    private fun showFailureNotification() {
        createChannel()

        val errorMsg = applicationContext.getString(ResourceIds.catalog_sync_failed)
        val bigMsg = applicationContext.getString(ResourceIds.catalog_sync_failed_details)

        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(DrawableRes.ic_catalog_sync)
            .setContentTitle(shopName)
            .setContentText(errorMsg)
            .setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(shopName).bigText(bigMsg))
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .build()

        // Below API 33 no runtime permission is needed; without the permission the notification is
        // skipped silently.
        val canPost = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

        if (!canPost) return
        notificationManager.notify(notificationId(), notification)
    }

    /**
     * A progress of 0 gives an indeterminate bar labelled "0%"; 42 gives a bar at 42 of 100.
     */
    private fun foregroundInfo(progress: Int): ForegroundInfo {
        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(DrawableRes.ic_catalog_sync)
            .setContentTitle(shopName)
            .setProgress(100, progress, progress == 0)
            .setContentText("$progress%")
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()

        // The data-sync foreground service type is passed only on API 29 and above.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(foregroundId(), notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(foregroundId(), notification)
        }
    }

    private fun createChannel() {
        // Creation is skipped once the channel exists, so doWork, getForegroundInfo and the
        // failure path can each call this safely in any order.
        if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                applicationContext.getString(ResourceIds.catalog_sync_title),
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = applicationContext.getString(ResourceIds.catalog_sync_title)
                setShowBadge(false)
                setSound(null, null)
            }
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * The 0xFFFF mask keeps the hash in 0..65535, so adding the offset always gives a non-negative
     * id.
     */
    private fun notificationId(): Int = (shopId.hashCode() and 0xFFFF) + NOTIFICATION_TYPE
    private fun foregroundId(): Int = (shopId.hashCode() and 0xFFFF) + FOREGROUND_TYPE

    /**
     * Null and non-terminal states also map to failure, but only Failed posts the notification.
     */
    private fun CatalogSyncState?.resultOf(): Result {
        return when (this) {
            is CatalogSyncState.Success -> Result.success()
            is CatalogSyncState.Failed -> {
                showFailureNotification()
                Result.failure()
            }
            else -> Result.failure()
        }
    }
}
