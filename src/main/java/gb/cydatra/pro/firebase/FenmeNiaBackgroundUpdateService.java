/*
 * A WorkManager task that loads data through the interactor into storage and, if that succeeds,
 * schedules the next update. Unless the input sets WITH_RETRY to false, a failed load is
 * resubscribed after three-minute waits, as retryWithDelay arranges. A final error is reported
 * silently and turned into a failure result.
 */
package gb.cydatra.pro.firebase;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import gb.cydatra.pro.App;
import gb.cydatra.pro.model.ErrorHandler;
import gb.cydatra.pro.model.FenmeNiaInteractor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FenmeNiaBackgroundUpdateService extends Worker {
  private final FenmeNiaInteractor fenmeNiaInteractor;

  public FenmeNiaBackgroundUpdateService(
      Context context, WorkerParameters workerParameters) {
    super(context, workerParameters);
    fenmeNiaInteractor =
        ((App) getApplicationContext()).getComponent().getFirst().getFenmeNiaInteractor();
  }

  /**
   * Returns three calendars for today's date in the default time zone, set exactly to 08:00, 14:00
   * and 18:00. Times earlier than now are still included.
   */
  public static List<Calendar> getUpdateSchedule() {
    List<Calendar> schedule = new ArrayList<>();

    Calendar calendar1 = createTimeAt(8);
    Calendar calendar2 = createTimeAt(14);
    Calendar calendar3 = createTimeAt(18);

    schedule.add(calendar1);
    schedule.add(calendar2);
    schedule.add(calendar3);

    return schedule;
  }

  /**
   * Starts from the current moment, so only the date comes from now, and the time fields are reset
   * to the given hour.
   */
  private static Calendar createTimeAt(int hour) {
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.HOUR_OF_DAY, hour);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);

    return calendar;
  }

  private static Integer keepRetryCount(Throwable throwable, Integer retryCount) throws Exception {
    return retryCount;
  }

  private static ObservableSource retryDelay(Integer retryCount) throws Exception {
    return Observable.timer(3, TimeUnit.MINUTES);
  }

  /**
   * With the numbering from 1 to 4, counts 1 to 3 give a three-minute timer whose emission
   * triggers resubscription, and count 4 becomes the final error.
   */
  private static ObservableSource retryDelayOrError(Throwable throwable, Integer retryCount)
      throws Exception {
    if (retryCount > 3) {
      return Observable.error(throwable);
    }
    return retryDelay(retryCount);
  }

  // Retries up to three times, waiting three minutes before each attempt.
  private static ObservableSource retryWithDelay(Observable wrapped) throws Exception {
    // Zipping with a four-item range numbers each error. The first three lead to a retry; the
    // fourth is passed on as the error, so no further retry happens.
    return wrapped
        .zipWith(Observable.range(1, 4),
            (BiFunction<Throwable, Integer, ObservableSource>) FenmeNiaBackgroundUpdateService::retryDelayOrError)
        .flatMap((Function<ObservableSource, ObservableSource>) source -> source);
  }

  @NonNull
  @Override
  public Result doWork() {
    Data input = getInputData();
    boolean needRetry = input.getBoolean("WITH_RETRY", true);
    Observable update =
        fenmeNiaInteractor.loadFenmeNiaToStorage();
    if (needRetry) {
      update =
          update.retryWhen(
              (Function<Observable, ObservableSource>) FenmeNiaBackgroundUpdateService::retryWithDelay);
    }
    try {
      // Blocks until the first item arrives. The default of -1 is returned if the load completes
      // empty, and that still counts as success and schedules the next update.
      update.blockingFirst(Long.valueOf(-1L));
      fenmeNiaInteractor.scheduleFenmeNiaUpdate();
      return Result.success();
    } catch (Exception error) {
      ErrorHandler.processErrorSilent(error);
      return Result.failure();
    }
  }
}
