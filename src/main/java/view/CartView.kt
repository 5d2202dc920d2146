package view

import gb.cydatra.pro.model.CatalogFilter
import gb.cydatra.pro.model.dto.CartDTO
import moxy.MvpView

/**
 * The old cart screen. Its presenter calls some members by other names than its fragment
 * implements; the default methods map them.
 */
interface CartView : MvpView {
    fun showCartLoaded(cartDTO: CartDTO)
    fun showCartProgress()
    fun setCatalogFilter(catalogFilter: CatalogFilter)
    fun setSyncEnabled(isChecked: Boolean)
    fun clearAllCartData()
    fun showSyncDate(date: String)
    fun onCatalogSyncSuccess()
    fun onCatalogSyncProgress()
    fun onSyncDateChanged(syncDate: String, force: Boolean)
    fun showError(throwable: Throwable)
    fun onCatalogSyncError()
    fun onPhoneCall(phone: String)
    fun openMakeOrder()
    fun showEmptyCart()

    fun showCart(cartDTO: CartDTO) = showCartLoaded(cartDTO)
    fun showLoading() = showCartProgress()
    fun setCartFilter(catalogFilter: CatalogFilter) = setCatalogFilter(catalogFilter)
    fun showSyncProgress() = onCatalogSyncProgress()
    fun hideSyncProgress() = onCatalogSyncSuccess()
    fun showSyncDateForEdit(date: String, forEdit: Boolean) = onSyncDateChanged(date, forEdit)
    fun showSyncRequired(required: Boolean) = setSyncEnabled(required)
    /** A demo shop can't order: the user is offered to call the number given. */
    fun showDemoMessage(phone: String) = onPhoneCall(phone)
}
