package view

import items.ShopListItem
import moxy.MvpView

/**
 * The old select shop list: its fragment's members, and default methods that map the
 * presenter's calls of another version to them (the cache cleared is `clearAllWebData`, the registration reset
 * reloads the list).
 */
interface SelectShopView : MvpView {
    fun showErrorToast(throwable: Throwable)
    fun showLoadingState()
    fun setLoadingVisible(loadingVisible: Boolean?)
    fun hideSwipeRefresh()
    fun onRefreshRequested()
    fun logError(throwable: Throwable)
    fun showShopList(items: List<ShopListItem>)
    fun showErrorDialog(throwable: Throwable)
    fun showMessage(message: String)
    fun showProgress()
    fun hideLoading()
    fun openBilling()
    fun openShopsHelp()
    fun showShopsLoadError(throwable: Throwable)
    fun showContentLoading()
    fun showLoadError(throwable: Throwable)
    fun clearAllWebData()

    fun setLoading(loading: Boolean) = setLoadingVisible(loading)
    fun showDeleteAccountError(throwable: Throwable) = showErrorDialog(throwable)
    /** The account is deleted: the app starts over (the fragment's navigation to the start). */
    fun openStartScreen() = openBilling()
    fun showShopListProgress() = showContentLoading()
    fun showShopListError(throwable: Throwable) = showShopsLoadError(throwable)
    fun showShopListErrorMessage(throwable: Throwable) = logError(throwable)
    fun showEmptyShopList() = showShopList(emptyList())
    fun showClearCacheProgress() = showProgress()
    fun hideClearCacheProgress() = hideLoading()
    fun hideProgress() = clearAllWebData()
    fun showShopActionProgress() = showProgress()
    fun showShopActionError(throwable: Throwable) = showErrorToast(throwable)
    fun showShopActionErrorMessage(throwable: Throwable) = logError(throwable)
    fun showCompanyRegistrationReset() = onRefreshRequested()
}
