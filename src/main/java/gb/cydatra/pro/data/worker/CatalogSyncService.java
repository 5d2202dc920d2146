/*
 * Runs goods-catalog synchronisation for shops one at a time as a JobIntentService. Work arrives
 * through enqueue with an action and a shop reference. onHandleWork adds the shop to syncQueue,
 * and runNextSync starts the sync for the queue head, guarded by syncRunning. The head stays in
 * the queue while its sync runs. finishSync or failSync then removes it and tells the shop
 * repository that the sync ended, and only finishSync goes on to the next shop. The first attempt
 * also requests a shop-list refresh, which is repeated only after a refresh fails.
 */
package gb.cydatra.pro.data.worker;

import repository.ShopRepository;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import gb.cydatra.pro.App;
import gb.cydatra.pro.data.source.api.exception.SwnnApiException;
import gb.cydatra.pro.data.source.database.dbo.CatalogSyncState;
import gb.cydatra.pro.domain.legacy.CatalogInteractor;
import gb.cydatra.pro.model.ClientInteractor;
import gb.cydatra.pro.utils.DisposableHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import logging.Logger;

import gb.cydatra.pro.R;

import java.io.IOException;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

public class CatalogSyncService extends JobIntentService {

    private CatalogInteractor catalogInteractor;
    private ClientInteractor clientInteractor;
    private ShopRepository syncTracker;

    private Disposable syncDisposable;
    private Disposable shopListDisposable;

    /**
     * The head is the shop being synced. It is removed only when its sync completes or fails, so
     * contains() in enqueueShop also rejects the shop in progress.
     */
    private Queue<String> syncQueue;
    private boolean syncRunning = false;
    /**
     * Set before the refresh request is made and cleared only by onShopListFailed. The shop list
     * is therefore fetched at most once per service instance unless a fetch fails.
     */
    private boolean shopListUpdated = false;

    /**
     * JobIntentService schedules work by job id, so all work for this service uses the same id,
     * 50.
     */
    public static void enqueue(Context context, Intent work) {
        enqueueWork(context,
                CatalogSyncService.class,
                50,
                work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Intents with any other action are ignored. A null shop_reference extra would make the
        // queue's offer throw NullPointerException, since ConcurrentLinkedQueue rejects null
        // elements.
        if ("action_sync_goods_catalog".equals(intent.getAction())) {
            enqueueShop(intent.getStringExtra("shop_reference"), 0);
        }
    }

    private void onSyncComplete(String shopRef, CatalogSyncState state) {
        finishSync(shopRef, state);
    }

    private void onSyncError(String shopRef, Throwable t) {
        failSync(t, shopRef);
    }

    private void onShopListUpdated(List<?> newShops) {
        shopListUpdated = true;
        Logger.debug("onUpdateShopListComplete: new shops size %d", newShops.size());
    }

    private void onShopListFailed(Throwable throwable) {
        shopListUpdated = false;
        Logger.debug("onUpdateShopListFailed: %s", throwable.getMessage());
    }

    private void finishSync(String shopRef, CatalogSyncState state) {
        syncQueue.poll();
        syncRunning = false;
        Logger.debug("onSyncCatalogComplete: %s with state: %d", shopRef, state.getState());
        syncTracker.onCatalogSyncFinished();
        runNextSync(0);
    }

    /**
     * Unlike finishSync, this does not call runNextSync. Shops still queued behind the failed one
     * start only when a later enqueueShop call triggers runNextSync.
     */
    private void failSync(Throwable t, String shopRef) {
        syncQueue.poll();
        syncRunning = false;
        Logger.debug("onSyncCatalogFailed: %s", t.getMessage());
        if (t instanceof SwnnApiException) {
            showErrorNotification(t.getMessage());
        }
        // For network failures the work thread waits one second before saving NO_INTERNET for the
        // shop. If the wait is interrupted, the trace is printed and the state is still saved.
        if (t instanceof IOException) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            catalogInteractor.saveCatalogSyncState(shopRef, CatalogSyncState.NO_INTERNET);
        }
        syncTracker.onCatalogSyncFinished();
    }

    private void enqueueShop(String shopRef, long delay) {
        // Duplicates are dropped: a shop that is already waiting or in progress is not queued
        // twice, and the given delay is then discarded.
        if (!syncQueue.contains(shopRef)) {
            syncQueue.offer(shopRef);
            runNextSync(delay);
        }
    }

    /**
     * syncRunning is set here and cleared in finishSync or failSync, or here when the queue head is
     * empty, so two catalog syncs never overlap.
     */
    private void runNextSync(long delay) {
        if (!syncRunning) {
            syncRunning = true;
            String shopRef = syncQueue.peek();
            requestShopList();
            if (!TextUtils.isEmpty(shopRef)) {
                Logger.info("Run syncGoodsCatalog job for shopRef: %s with delay %d", shopRef, delay);
                disposeAll(syncDisposable);
                // The trampoline runs the sync and its handlers on the work's thread, so
                // onHandleWork returns (and the job ends, disposing what is left) only after it.
                syncDisposable = catalogInteractor
                        .syncGoodsCatalogForShop(shopRef)
                        .delay(delay, TimeUnit.SECONDS, Schedulers.trampoline())
                        .subscribe(syncCatalogState -> onSyncComplete(shopRef, syncCatalogState),
                                throwable -> onSyncError(shopRef, throwable));
            } else {
                // An empty head is removed and skipped. For example, with the queue holding an
                // empty string and then shop A, the empty entry is polled, syncRunning is cleared
                // and the recursive call starts A.
                syncQueue.poll();
                syncRunning = false;
                if (!syncQueue.isEmpty()) {
                    runNextSync(0);
                }
            }
        }
    }

    private void requestShopList() {
        if (!shopListUpdated) {
            shopListUpdated = true;
            disposeAll(shopListDisposable);
            shopListDisposable = clientInteractor
                    .getUpdateShopList()
                    .subscribe(this::onShopListUpdated, this::onShopListFailed);
        }
    }

    private void disposeAll(Disposable... disposables) {
        DisposableHelper.dispose(disposables);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        syncQueue = new ConcurrentLinkedQueue<>();
        // The interactors and the repository come from the application's component, so the
        // application context must be the App class.
        catalogInteractor = ((App) getApplicationContext()).getComponent()
                .getFirst()
                .getLegacyCatalogInteractor();
        clientInteractor = ((App) getApplicationContext()).getComponent()
                .getFirst()
                .getClientInteractor();
        syncTracker = ((App) getApplicationContext()).getComponent()
                .getRepository()
                .getShopRepository();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops any delayed sync or shop-list request that is still pending when the
        // service is destroyed.
        disposeAll(syncDisposable, shopListDisposable);
    }

    private void showErrorNotification(String message) {
        String title = getString(R.string.catalog_sync_error_title);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "gb.cydatra.pro")
                .setSmallIcon(R.drawable.ic_notification_small)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification_large))
                .setColor(ResourcesCompat.getColor(getResources(), R.color.notification_color, null))
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(message))
                .setAutoCancel(true);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

        // The channel id matches the one given to the builder. Creating a channel that already
        // exists does not add a second one, so this can run on every error.
        NotificationChannel channel = new NotificationChannel(
                "gb.cydatra.pro", getResources().getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_HIGH
        );
        notificationManager.createNotificationChannel(channel);
        // With the fixed id 165, each new error notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(165, builder.build());
    }
}
