/*
 * Runs catalog syncs for shops one at a time inside a JobIntentService. Each work item names a
 * shop, and its reference joins a de-duplicated queue whose head is the shop being synced.
 * startNextSync starts the interactor's sync for that head. The success or error handler then
 * removes the head and clears the in-progress flag, and on success it moves on to the next entry.
 * Each start also asks for a refreshed shop list, guarded by its own flag, and every outcome is
 * reported to the shop repository.
 */
package gb.cydatra.pro.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.res.ResourcesCompat;

import gb.cydatra.pro.App;
import gb.cydatra.pro.R;
import gb.cydatra.pro.model.CatalogInteractor;
import gb.cydatra.pro.model.ClientInteractor;
import gb.cydatra.pro.model.api.exception.SwnnApiException;
import gb.cydatra.pro.model.database.dbo.CatalogSyncState;
import gb.cydatra.pro.utils.DisposableHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import repository.ShopRepository;

import timber.log.Timber;

public class CatalogSyncService extends JobIntentService {

  private CatalogInteractor catalogInteractor;
  private ClientInteractor clientInteractor;

  /**
   * Holds pending shop references. The head stays in the queue while its sync runs and is polled
   * only when that sync ends, so contains() in enqueueShopSync also rejects the shop that is
   * currently syncing.
   */
  private Queue<String> syncQueue;
  /**
   * Set before a sync is subscribed and cleared by either result handler, so startNextSync never
   * runs two syncs at once.
   */
  private boolean syncInProgress = false;
  private boolean shopListUpdating = false;

  private Disposable catalogSyncDisposable;
  private Disposable shopListDisposable;
  private ShopRepository syncProgress;

  /**
   * Builds an auto-cancelling notification that shows the message as both the short and the
   * expanded text. On Android O and later the channel must exist before notify is called, so it is
   * created each time. The fixed id 165 makes each new message replace the previous one.
   */
  private void showNotification(String message) {
    String title = getString(R.string.goods_catalog);

    Context context = this;
    NotificationCompat.Builder builder =
        new NotificationCompat.Builder(context, "gb.cydatra.pro")
            .setSmallIcon(R.drawable.notification_icon)
            .setLargeIcon(
                BitmapFactory.decodeResource(context.getResources(), R.drawable.notification_icon))
            .setColor(
                ResourcesCompat.getColor(context.getResources(), R.color.silver_light, null))
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(message))
            .setAutoCancel(true);

    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel =
          new NotificationChannel(
              "gb.cydatra.pro",
              getResources().getString(R.string.app_name),
              NotificationManager.IMPORTANCE_HIGH);
      notificationManager.createNotificationChannel(channel);
    }
    notificationManager.notify(165, builder.build());
  }

  /**
   * Job id 50 ties every call to the same JobIntentService job. The intent needs the sync action
   * and a shop_reference extra to have any effect.
   */
  public static void enqueue(Context context, Intent work) {
    enqueueWork(context, CatalogSyncService.class, 50, work);
  }

  @Override
  protected void onHandleWork(@NonNull Intent intent) {
    String action = intent.getAction();

    // Other actions are ignored, and a matching one starts the sync with no delay.
    if ("action_sync_goods_catalog".equals(action)) {
      String shopReference = intent.getStringExtra("shop_reference");
      enqueueShopSync(shopReference, 0L);
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
    syncQueue = new ConcurrentLinkedQueue<>();
    catalogInteractor = ((App) getApplicationContext()).getComponent().getFirst().getCatalogInteractor();
    clientInteractor = ((App) getApplicationContext()).getComponent().getFirst().getClientInteractor();
    syncProgress = ((App) getApplicationContext()).getComponent().getFirst().getShopRepository();
  }

  private void handleSyncSuccess(String shopRef, CatalogSyncState syncState) throws Exception {
    onSyncCatalogComplete(shopRef, syncState);
  }

  private void handleSyncError(String shopRef, Throwable error) throws Exception {
    onSyncCatalogFailed(error, shopRef);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Disposing both subscriptions stops any sync or shop list request still running when the job
    // ends.
    disposeAll(catalogSyncDisposable, shopListDisposable);
  }

  private void onShopListUpdated(List shops) throws Exception {
    shopListUpdating = true;
    Timber.d("onUpdateShopListComplete: new shops size %d", shops.size());
  }

  private void onShopListUpdateFailed(Throwable error) throws Exception {
    shopListUpdating = false;
    Timber.d("onUpdateShopListFailed: %s", error.getMessage());
  }

  private void onSyncCatalogComplete(String shopRef, CatalogSyncState syncState) {
    syncQueue.poll();
    syncInProgress = false;
    Timber.d("onSyncCatalogComplete: %s with state: %d", shopRef, syncState.getState());
    syncProgress.onCatalogSyncFinished();
    startNextSync(0L);
  }

  private void onSyncCatalogFailed(Throwable error, String shopRef) {
    syncQueue.poll();
    syncInProgress = false;
    Timber.d("onSyncCatalogFailed: %s", error.getMessage());
    if (error instanceof SwnnApiException) {
      String message = error.getMessage();
      showNotification(message);
    }
    // On a network failure this thread waits one second, then stores NO_INTERNET as the shop's
    // sync state.
    if (error instanceof IOException) {
      try {
        Thread.sleep(1000);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      catalogInteractor.saveCatalogSyncState(shopRef, CatalogSyncState.NO_INTERNET);
    }
    syncProgress.onCatalogSyncFinished();
  }

  /**
   * The delay is in seconds, since it is paired with TimeUnit.SECONDS further down.
   */
  private void enqueueShopSync(String shopRef, long delaySeconds) {
    // Duplicate references are dropped, including the one currently syncing, so the delay only
    // applies to a shop that is new to the queue.
    if (!syncQueue.contains(shopRef)) {
      syncQueue.offer(shopRef);
      startNextSync(delaySeconds);
    }
  }

  private void startNextSync(long delaySeconds) {
    if (!syncInProgress) {
      syncInProgress = true;
      // peek leaves the reference in the queue so that a result handler can poll it once the sync
      // is done.
      String shopRef = syncQueue.peek();
      requestShopListUpdate();
      // An empty head is discarded and the next entry, if any, is tried at once. For example, a
      // queue of ["", "A"] polls "" and then recurses to start "A".
      if (!TextUtils.isEmpty(shopRef)) {
        Timber.i("Run syncGoodsCatalog job for shopRef: %s with delay %d", shopRef, delaySeconds);
        disposeAll(catalogSyncDisposable);
        // The trampoline runs the sync and its handlers on the work's thread, so onHandleWork
        // returns (and the job ends, disposing what is left) only after the sync has ended.
        catalogSyncDisposable =
            catalogInteractor
                .syncGoodsCatalogForShop(shopRef)
                .delay(delaySeconds, TimeUnit.SECONDS, Schedulers.trampoline())
                .subscribe(syncState -> handleSyncSuccess(shopRef, syncState), error -> handleSyncError(shopRef, error));
      } else {
        syncQueue.poll();
        syncInProgress = false;
        if (!syncQueue.isEmpty()) {
          startNextSync(0L);
        }
      }
    }
  }

  private void requestShopListUpdate() {
    // A new shop list request starts only while the flag is clear. The failure handler clears it,
    // so a later sync can ask again.
    if (!shopListUpdating) {
      shopListUpdating = true;
      disposeAll(shopListDisposable);
      shopListDisposable =
          clientInteractor
              .getUpdateShopList()
              .subscribe(this::onShopListUpdated, this::onShopListUpdateFailed);
    }
  }

  private void disposeAll(Disposable... disposables) {
    DisposableHelper.dispose(disposables);
  }
}
