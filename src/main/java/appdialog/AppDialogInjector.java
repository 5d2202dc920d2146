/*
 * Writes dependencies straight into an AppDialogFragment's fields: setProvider fills
 * assistedFactory and setHandler fills intentStarter, and each call overwrites any earlier value.
 */
package appdialog;

import navigation.AppNavigator;

public abstract class AppDialogInjector {

    public static void setProvider(AppDialogFragment fragment, AppDialogProvider appDialogProvider) {

        fragment.assistedFactory = appDialogProvider;

    }


    public static void setHandler(AppDialogFragment fragment, AppNavigator appNavigator) {

        fragment.intentStarter = appNavigator;

    }
}
