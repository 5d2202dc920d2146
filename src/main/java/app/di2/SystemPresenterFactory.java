/*
 * Offers only a static builder, which forwards a LogoutCleaner, a TokenStorage and a
 * SchedulerProvider to AppComponent.provideSystemPresenter and throws NullPointerException if the
 * presenter comes back null.
 */
package app.di2;

import app.session.LogoutCleaner;
import gb.cydatra.pro.ui.legacy.presenter.SystemPresenter;
import repository.TokenStorage;

public abstract class SystemPresenterFactory implements dagger.internal.Factory {
  public static SystemPresenter createSystemPresenter(AppComponent module,
      LogoutCleaner clearSession, TokenStorage preferences, SchedulerProvider schedulerProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSystemPresenter(clearSession, preferences, schedulerProvider));
  }
}
