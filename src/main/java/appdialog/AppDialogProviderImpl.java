/*
 * Implements AppDialogProvider by handing each create call to an AppDialogPresenterFactory.
 * provide wraps one new instance in an InstanceFactory, so that provider returns the same object
 * on every get().
 */
package appdialog;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import gb.cydatra.pro.ui.screen.appdialog.AppDialogPayload;

public final class AppDialogProviderImpl implements AppDialogProvider {

    private final AppDialogPresenterFactory factory;


    AppDialogProviderImpl(AppDialogPresenterFactory presenterFactory) {

        factory = presenterFactory;

    }


    public static Provider provide(AppDialogPresenterFactory presenterFactory) {

        return InstanceFactory.create(new AppDialogProviderImpl(presenterFactory));

    }


    @Override

    public AppDialogViewModel create(AppDialogPayload payload) {

        return factory.createPresenter(payload);

    }
}
