/*
 * Declares the commands a presenter sends to the init screen: a dialog, a restart, list setup and
 * a failure.
 */
package app.home.viewstate;

import java.util.List;

import moxy.MvpView;

public interface InitView extends MvpView {

    void showApplyDialog();
    void restartApp();

    void initUi(List items);

    void clearFailed(Throwable throwable);
}
