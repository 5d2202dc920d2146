/*
 * Declares the three commands a presenter sends to the app-update screen through Moxy.
 */
package app.home.viewstate;

import gb.cydatra.pro.ui.screen.appupdate.AppUpdatePayload;

import moxy.MvpView;

public interface AppUpdateView extends MvpView {

    void setUserRegistered(boolean registered);

    void openAppUpdate(AppUpdatePayload payload);

    void onSyncSuccess();
}
