/*
 * Creates an AppDialogViewModel for a given dialog payload.
 */
package appdialog;

import gb.cydatra.pro.ui.screen.appdialog.AppDialogPayload;

public interface AppDialogProvider {

    AppDialogViewModel create(AppDialogPayload payload);
}
