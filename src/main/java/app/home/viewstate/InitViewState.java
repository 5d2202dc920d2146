/*
 * Moxy view state for InitView. Each method turns its call into a command, records it in the
 * shared queue with beforeApply, forwards it to every attached view and then calls afterApply. If
 * no view is attached it stops after recording, so the command is replayed when one attaches. The
 * list setup and failure commands keep only their latest call, while the apply-dialog and restart
 * commands are dropped after one delivery.
 */
package app.home.viewstate;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class InitViewState extends MvpViewState<InitView> implements InitView {

    @Override
    public void showApplyDialog() {
        ShowApplyDialogCommand command = new ShowApplyDialogCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (InitView view : views) {
            view.showApplyDialog();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void restartApp() {
        RestartAppCommand command = new RestartAppCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (InitView view : views) {
            view.restartApp();
        }

        viewCommands.afterApply(command);

    }

    @Override
    public void initUi(List items) {
        // The command keeps the list reference it was given, so a replay hands the attached view
        // that same list object, including any later changes made to it.
        InitUiCommand command = new InitUiCommand(items);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (InitView view : views) {
            view.initUi(items);
        }

        viewCommands.afterApply(command);

    }

    @Override
    public void clearFailed(Throwable throwable) {
        ClearFailedCommand command = new ClearFailedCommand(throwable);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (InitView view : views) {
            view.clearFailed(throwable);
        }

        viewCommands.afterApply(command);

    }

    public class InitUiCommand extends ViewCommand<InitView> {
        public final List items;

        InitUiCommand(List items) {
            // Under add-to-end-single, a new InitUiCommand replaces an earlier queued one, so a
            // view attaching after two initUi calls receives only the second list.
            super("initUi", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(InitView view) {
            view.initUi(items);
        }
    }

    public class ShowApplyDialogCommand extends ViewCommand<InitView> {
        ShowApplyDialogCommand() {
            super("showApplyDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InitView view) {
            view.showApplyDialog();
        }
    }

    public class RestartAppCommand extends ViewCommand<InitView> {
        RestartAppCommand() {
            // Like showApplyDialog, this is a one-shot command, so it is not reapplied to a newly
            // attached view.
            super("restartApp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InitView view) {
            view.restartApp();
        }
    }

    public class ClearFailedCommand extends ViewCommand<InitView> {
        public final Throwable throwable;

        ClearFailedCommand(Throwable throwable) {
            // A later clearFailed call replaces the queued one, so only the latest Throwable is
            // replayed.
            super("clearFailed", AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(InitView view) {
            view.clearFailed(throwable);
        }
    }
}
