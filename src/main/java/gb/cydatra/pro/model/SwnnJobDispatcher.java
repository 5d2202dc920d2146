/*
 * Schedules background work per shop and for a daily update. Cart uploads, the scheduled update
 * and the immediate update go through WorkManager as one-time requests that need a connected
 * network. Each is enqueued as unique work with REPLACE, so scheduling again replaces the pending
 * request instead of adding another. Cart jobs are named by action plus shop reference, so
 * different shops never replace one another. Catalog sync is handed to the sync service's own
 * enqueue instead.
 */
package gb.cydatra.pro.model;

import android.content.Context;
import android.content.Intent;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import gb.cydatra.pro.firebase.CatalogSyncService;
import gb.cydatra.pro.firebase.FenmeNiaBackgroundUpdateService;
import gb.cydatra.pro.firebase.SyncJobService;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class SwnnJobDispatcher {
    private final Context appContext;
    private final WorkManager workManager;

    public SwnnJobDispatcher(Context appContext, WorkManager workManager) {
        this.appContext = appContext;
        this.workManager = workManager;
    }

    private Constraints getNetworkConstraints() {
        return new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
    }

    /**
     * work_tag joins action and shop, e.g. "action_send_modified_cart:42", the same string used as
     * the unique work name when enqueuing.
     */
    private Data getSyncData(String type, String shopReference) {
        return new Data.Builder().putString("work_tag", type + ":" + shopReference).putString("shop_reference", shopReference).build();
    }

    public void cancelSendingModifiedCart(String shopReference) {
        // Cancels only the delayed send; the immediate variant has its own unique name and is left
        // running.
        workManager.cancelUniqueWork("action_send_modified_cart:" + shopReference);
    }

    public void scheduleSendingModifiedCart(String shopReference) {
        // The 1500 ms delay combined with REPLACE debounces rapid cart edits: each call within the
        // window replaces the pending request and restarts the wait.
        OneTimeWorkRequest sendCart = new OneTimeWorkRequest.Builder(SyncJobService.class).setInitialDelay(1500, TimeUnit.MILLISECONDS).setInputData(getSyncData("action_send_modified_cart", shopReference)).setConstraints(getNetworkConstraints()).build();

        workManager.enqueueUniqueWork("action_send_modified_cart:" + shopReference, ExistingWorkPolicy.REPLACE, sendCart).getResult();
    }

    public void scheduleSendingModifiedCartImmediate(String shopReference) {
        long now = System.currentTimeMillis();
        Timber.d("scheduleSendingModifiedCartImmediate" + now);
        OneTimeWorkRequest sendCart = new OneTimeWorkRequest.Builder(SyncJobService.class).setInitialDelay(0, TimeUnit.MILLISECONDS).setInputData(getSyncData("action_send_modified_cart_immediate", shopReference)).setConstraints(getNetworkConstraints()).build();

        workManager.enqueueUniqueWork("action_send_modified_cart_immediate:" + shopReference, ExistingWorkPolicy.REPLACE, sendCart).getResult();
    }

    public void scheduleSyncCatalogJobForShop(String shopReference) {
        Intent work = new Intent(appContext, CatalogSyncService.class);
        work.setAction("action_sync_goods_catalog");
        work.putExtra("shop_reference", shopReference);

        // Passed to the service's own enqueue rather than WorkManager, so this class adds no
        // network constraint or uniqueness to the sync.
        CatalogSyncService.enqueue(appContext, work);
    }

    public void scheduleUpdateFenmeNia() {
        Calendar now = Calendar.getInstance();
        List<Calendar> scheduleList = FenmeNiaBackgroundUpdateService.getUpdateSchedule();
        if (scheduleList.isEmpty()) {
            throw new AssertionError("Day schedule list must not be empty");
        }
        boolean isScheduleForCurrentDay = false;
        Calendar schedule = null;
        // Picks the first schedule time not earlier than now, which assumes the list is in
        // ascending time order.
        for (Calendar calendar : scheduleList) {
            if (now.compareTo(calendar) <= 0) {
                schedule = calendar;
                isScheduleForCurrentDay = true;
                break;
            }
        }
        if (!isScheduleForCurrentDay) {
            // Следующий день. Берём первое расписание
            schedule = scheduleList.get(0);
            // Adds one day to that Calendar object itself; e.g. with times 09:00 and 18:00 and now
            // 20:00, the run is set for 09:00 the next day.
            schedule.add(Calendar.DATE, 1);
        }
        // Delay in whole seconds, truncated; e.g. 13 hours ahead gives 46800, and a span of about
        // a day fits easily in an int.
        int delay = (int) TimeUnit.MILLISECONDS.toSeconds(schedule.getTimeInMillis() - now.getTimeInMillis());
        OneTimeWorkRequest updateFenmeNia = new OneTimeWorkRequest.Builder(FenmeNiaBackgroundUpdateService.class)
            .setInitialDelay(delay, TimeUnit.SECONDS)
            .setConstraints(getNetworkConstraints())
            .build();

        // This name is shared with the immediate update and stopFenmeNiaUpdate, so each
        // replaces or cancels the other.
        workManager.enqueueUniqueWork(FenmeNiaBackgroundUpdateService.class.getSimpleName(), ExistingWorkPolicy.REPLACE, updateFenmeNia)
            .getResult();
    }

    public void scheduleUpdateFenmeNiaImmediately() {
        // Runs at once with WITH_RETRY set to false, whereas the scheduled variant passes no input
        // data.
        OneTimeWorkRequest updateFenmeNia = new OneTimeWorkRequest.Builder(FenmeNiaBackgroundUpdateService.class)
            .setInitialDelay(0, TimeUnit.MILLISECONDS)
            .setInputData(new Data.Builder().putBoolean("WITH_RETRY", false).build())
            .setConstraints(getNetworkConstraints())
            .build();

        workManager.enqueueUniqueWork(FenmeNiaBackgroundUpdateService.class.getSimpleName(), ExistingWorkPolicy.REPLACE, updateFenmeNia)
            .getResult();
    }

    public void stopFenmeNiaUpdate() {
        workManager.cancelUniqueWork(FenmeNiaBackgroundUpdateService.class.getSimpleName());
    }
}
