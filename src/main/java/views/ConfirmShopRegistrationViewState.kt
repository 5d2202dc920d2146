/*
 * Implements ConfirmShopRegistrationView by passing each abstract method to
 * CommandViewState.command with a tag and a lambda that repeats the call on the given view. The
 * interface's defaults are not overridden, so they route through these methods.
 */
package views

import gb.cydatra.pro.model.database.dbo.Shop
import mvp.CommandViewState

class ConfirmShopRegistrationViewState : CommandViewState<ConfirmShopRegistrationView>(), ConfirmShopRegistrationView {
    /**
     * showLoading, showContent, showContentState, showErrorState and showRetryOnNetworkError all
     * pass the tag "showState". For example, showSmsTimerStart reaches showContent and so this
     * tag.
     */
    override fun showLoading() = command("showState") { it.showLoading() }
    override fun showContent() = command("showState") { it.showContent() }
    override fun showContentState() = command("showState") { it.showContentState() }
    override fun showRetryTime(sec: Int) = command("showRetryTime") { it.showRetryTime(sec) }
    /**
     * hideTimer shares "showRetryTime" with the countdown ticks, and no default method of the
     * interface calls it.
     */
    override fun hideTimer() = command("showRetryTime") { it.hideTimer() }
    override fun showErrorState(error: Throwable) = command("showState") { it.showErrorState(error) }
    override fun showRetryOnNetworkError(error: Throwable) = command("showState") { it.showRetryOnNetworkError(error) }
    override fun showErrorDialog(throwable: Throwable) = command("showErrorDialog", once = true) { it.showErrorDialog(throwable) }
    override fun showFailure(error: Throwable) = command("showFailure", once = true) { it.showFailure(error) }
    override fun showFatalError(error: Throwable) = command("showFatalError", once = true) { it.showFatalError(error) }
    override fun showToast(message: String?) = command("showToast", once = true) { it.showToast(message) }
    override fun onShopLoaded(shop: Shop) = command("onShopLoaded", once = true) { it.onShopLoaded(shop) }
}
