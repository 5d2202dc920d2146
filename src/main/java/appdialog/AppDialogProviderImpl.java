package appdialog;

import O4.e_2;

import gb.cydatra.pro.ui.screen.appdialog.AppDialogPayload;

public final class AppDialogProviderImpl implements AppDialogProvider {

    private final AppDialogPresenterFactory factory;


    AppDialogProviderImpl(AppDialogPresenterFactory factory2) {

        factory = factory2;

    }


    /**
     * One implementation wraps the given factory, and every create() goes through that factory.
     */
    public static e_2 provide(AppDialogPresenterFactory factory2) {

        return O4.c_2.a(new AppDialogProviderImpl(factory2));

    }


    @Override

    public AppDialogViewModel create(AppDialogPayload payload) {

        // Each call builds a new AppDialogViewModel for the given payload.
        return factory.createPresenter(payload);

    }
}
