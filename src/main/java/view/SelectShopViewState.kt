/*
 * Queues each call of the old select shop list as a tagged CommandViewState command, marking
 * one-off events (toasts, dialogs, messages, logging, navigation, cache clearing) as once. None of
 * the view's defaults is overridden, so each runs here and takes its target's tag:
 * showEmptyShopList becomes showShopList(emptyList()) under "list", and hideProgress becomes a
 * once clearAllWebData.
 */
package view

import items.ShopListItem
import mvp.CommandViewState

class SelectShopViewState : CommandViewState<SelectShopView>(), SelectShopView {
    override fun showErrorToast(throwable: Throwable) = command("showErrorToast", once = true) { it.showErrorToast(throwable) }
    /**
     * The list's loading, its contents and both load errors share "list".
     */
    override fun showLoadingState() = command("list") { it.showLoadingState() }
    /**
     * setLoadingVisible, showProgress and hideLoading share "progress", which setLoading,
     * showClearCacheProgress and hideClearCacheProgress reach through their defaults.
     */
    override fun setLoadingVisible(loadingVisible: Boolean?) = command("progress") { it.setLoadingVisible(loadingVisible) }
    override fun hideSwipeRefresh() = command("hideSwipeRefresh", once = true) { it.hideSwipeRefresh() }
    override fun onRefreshRequested() = command("onRefreshRequested", once = true) { it.onRefreshRequested() }
    override fun logError(throwable: Throwable) = command("logError", once = true) { it.logError(throwable) }
    override fun showShopList(items: List<ShopListItem>) = command("list") { it.showShopList(items) }
    override fun showErrorDialog(throwable: Throwable) = command("showErrorDialog", once = true) { it.showErrorDialog(throwable) }
    override fun showMessage(message: String) = command("showMessage", once = true) { it.showMessage(message) }
    override fun showProgress() = command("progress") { it.showProgress() }
    override fun hideLoading() = command("progress") { it.hideLoading() }
    override fun openBilling() = command("openBilling", once = true) { it.openBilling() }
    override fun openShopsHelp() = command("openShopsHelp", once = true) { it.openShopsHelp() }
    override fun showShopsLoadError(throwable: Throwable) = command("list") { it.showShopsLoadError(throwable) }
    override fun showContentLoading() = command("list") { it.showContentLoading() }
    override fun showLoadError(throwable: Throwable) = command("list") { it.showLoadError(throwable) }
    override fun clearAllWebData() = command("clearAllWebData", once = true) { it.clearAllWebData() }
}
