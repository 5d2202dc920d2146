/*
 * Moxy view state that stands between the presenter and any attached AppUpdateView. Each interface
 * method wraps its call in a command, records it in the shared command queue with beforeApply,
 * forwards it to every attached view and then calls afterApply. When no view is attached it
 * returns after recording, so the command waits in the queue and is replayed when a view attaches.
 * The nested command classes carry the arguments and choose how long a command stays queued.
 */
package app.home.viewstate;

import gb.cydatra.pro.ui.screen.appupdate.AppUpdatePayload;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AppUpdateViewState extends MvpViewState<AppUpdateView> implements AppUpdateView {

    @Override
    public void setUserRegistered(boolean registered) {
        SetUserRegisteredCommand command = new SetUserRegisteredCommand(registered);
        viewCommands.beforeApply(command);
        // Returning here skips afterApply, so the recorded command stays queued. Under
        // AddToEndSingleStrategy, calling setUserRegistered(true) and then
        // setUserRegistered(false) with no view attached leaves only the false command to replay.
        if (hasNotView()) return;

        for (AppUpdateView view : views) {
            view.setUserRegistered(registered);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openAppUpdate(AppUpdatePayload payload) {
        OpenAppUpdateCommand command = new OpenAppUpdateCommand(payload);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (AppUpdateView view : views) {
            view.openAppUpdate(payload);
        }

        viewCommands.afterApply(command);

    }

    @Override
    public void onSyncSuccess() {
        SyncSuccessCommand command = new SyncSuccessCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (AppUpdateView view : views) {
            view.onSyncSuccess();
        }

        viewCommands.afterApply(command);

    }

    public class SyncSuccessCommand extends ViewCommand<AppUpdateView> {
        SyncSuccessCommand() {
            super("onSyncSuccess", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AppUpdateView view) {
            view.onSyncSuccess();
        }
    }

    public class SetUserRegisteredCommand extends ViewCommand<AppUpdateView> {
        public final boolean registered;

        SetUserRegisteredCommand(boolean registered) {
            super("setUserIsRegistered", AddToEndSingleStrategy.class);
            this.registered = registered;
        }

        @Override
        public void apply(AppUpdateView view) {
            view.setUserRegistered(registered);
        }
    }

    public class OpenAppUpdateCommand extends ViewCommand<AppUpdateView> {
        public final AppUpdatePayload payload;

        OpenAppUpdateCommand(AppUpdatePayload payload) {
            // Under one-execution, afterApply drops the command once it has been delivered, so a
            // view attaching later does not open the update screen again.
            super("openAppUpdate", OneExecutionStateStrategy.class);
            this.payload = payload;
        }

        @Override
        public void apply(AppUpdateView view) {
            view.openAppUpdate(payload);
        }
    }
}
