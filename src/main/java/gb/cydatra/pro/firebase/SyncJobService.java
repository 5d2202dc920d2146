/*
 * A WorkManager task that pushes a shop's modified cart to the server. doWork takes the action
 * from the part of work_tag before the first colon and refuses the work after too many attempts.
 * sendModifiedCart blocks on the upload, notifies cart listeners whatever the outcome, and maps
 * errors to either failure or retry.
 */
package gb.cydatra.pro.firebase;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import gb.cydatra.pro.App;
import gb.cydatra.pro.model.CatalogInteractor;
import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.model.api.exception.CustomNonFatalError;

import timber.log.Timber;

public class SyncJobService extends Worker {

  private final CatalogInteractor catalogInteractor;

  public SyncJobService(Context context, WorkerParameters params) {
    super(context, params);
    catalogInteractor =
        ((App) getApplicationContext()).getComponent().getFirst().getCatalogInteractor();
  }

  /**
   * CustomNonFatalError ends the work for good. Any other error is reported silently, and
   * WorkManager is asked to retry.
   */
  private Result handleCartSendError(Throwable error) {
    Timber.i("onSendModifiedCartGoodsFailed: %s", error.getMessage());

    if (error instanceof CustomNonFatalError) {
      return Result.failure();
    } else {
      ErrorHandler.processErrorSilent(error);
      return Result.retry();
    }
  }

  private void onCartSynced(String shopReference) {
    Timber.i("onSendModifiedCartGoodsSuccess: %s", shopReference);
    catalogInteractor.notifyCartSynced(shopReference);
    catalogInteractor.notifyCartGoodsCountChangeListener();
  }

  private Result sendModifiedCart() {
    String shopReference = getInputData().getString("shop_reference");

    if (shopReference != null) {
      Timber.i("Run sendModifiedCart job for shopRef: %s", shopReference);
      try {
        catalogInteractor
            .sendModifiedCartGoods(shopReference)
            .blockingGet();
        onCartSynced(shopReference);
        return Result.success();
      } catch (Throwable error) {
        // Listeners are notified even after a failed send, as after a successful one.
        onCartSynced(shopReference);
        return handleCartSendError(error);
      }
    } else {
      return Result.failure();
    }
  }

  @NonNull
  @Override
  public Result doWork() {
    String tag = getInputData().getString("work_tag");
    if (tag == null) {
      return Result.failure();
    }

    // The run attempt count starts at 0, so the work gives up on the seventh run, after six
    // earlier attempts.
    if (getRunAttemptCount() > 5) {
      Timber.d("Run sendModifiedCart retied 5 time");
      return Result.failure();
    }

    // For example, a tag "action_send_modified_cart:abc" yields "action_send_modified_cart".
    String jobAction = tag.split(":")[0];

    switch (jobAction) {
      case "action_send_modified_cart":
      case "action_send_modified_cart_immediate":
        return sendModifiedCart();

      default:
        return Result.failure();
    }
  }
}
