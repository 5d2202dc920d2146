package appdialog;

import navigation.AppNavigator;

public abstract class AppDialogInjector {

    /**
     * Fields are assigned directly on the fragment, so they stay null until these methods have
     * run.
     */
    public static void setProvider(AppDialogFragment obj, AppDialogProvider appDialogProvider) {

        obj.assistedFactory = appDialogProvider;

    }


    public static void setHandler(AppDialogFragment obj, AppNavigator appNavigator) {

        obj.intentStarter = appNavigator;

    }
}
