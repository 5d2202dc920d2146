/*
 * Builds AppDialogViewModel objects that need both an injected LogoutCleaner and a payload
 * supplied at call time. createPresenter reads the stored provider on each call and pairs its
 * value with the given payload through newInstance. Nothing is cached, so every call asks the
 * provider again.
 */
package appdialog;

import dagger.internal.Provider;

import gb.cydatra.pro.ui.screen.appdialog.AppDialogPayload;

import app.session.LogoutCleaner;

public final class AppDialogPresenterFactory {

    private final Provider logoutCleanerProvider;


    private AppDialogPresenterFactory(Provider logoutCleanerProvider) {

        this.logoutCleanerProvider = logoutCleanerProvider;

    }


    public static AppDialogPresenterFactory create(Provider logoutCleanerProvider) {

        return new AppDialogPresenterFactory(logoutCleanerProvider);

    }


    public static AppDialogViewModel newInstance(LogoutCleaner logoutCleaner, AppDialogPayload payload) {

        return new AppDialogViewModel(logoutCleaner, payload);

    }


    public AppDialogViewModel createPresenter(AppDialogPayload payload) {

        return newInstance((LogoutCleaner) this.logoutCleanerProvider.get(), payload);

    }
}
