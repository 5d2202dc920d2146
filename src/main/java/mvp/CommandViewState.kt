package mvp

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The base of the view states written by hand for the old Moxy views, in place of the ones that
 * Moxy's processor generates: each call is a command that is recorded, applied to the attached
 * views and replayed to a view that attaches later. A command that keeps a state keeps only its
 * latest call; a one-off (a message, a dialog, a move to another screen) runs once.
 */
abstract class CommandViewState<V : MvpView> : MvpViewState<V>() {

    protected fun command(tag: String, once: Boolean = false, action: (V) -> Unit) {
        val strategy = if (once) OneExecutionStateStrategy::class.java else AddToEndSingleTagStrategy::class.java
        val command = object : ViewCommand<V>(tag, strategy) {
            override fun apply(view: V) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }
}
