/*
 * Turns each call of the old cart screen into a CommandViewState command with a tag, marking
 * one-off events (errors, a phone call, opening the order) as once. The view's mapping defaults
 * are left as they are, so showCart runs its default here and reaches showCartLoaded under
 * "showCart".
 */
package view

import gb.cydatra.pro.model.CatalogFilter
import gb.cydatra.pro.model.dto.CartDTO
import mvp.CommandViewState

class CartViewState : CommandViewState<CartView>(), CartView {
    /**
     * The loaded cart, its progress, a cleared cart and an empty cart share the tag "showCart".
     */
    override fun showCartLoaded(cartDTO: CartDTO) = command("showCart") { it.showCartLoaded(cartDTO) }
    override fun showCartProgress() = command("showCart") { it.showCartProgress() }
    override fun setCatalogFilter(catalogFilter: CatalogFilter) = command("setCatalogFilter") { it.setCatalogFilter(catalogFilter) }
    override fun setSyncEnabled(isChecked: Boolean) = command("setSyncEnabled", once = true) { it.setSyncEnabled(isChecked) }
    override fun clearAllCartData() = command("showCart") { it.clearAllCartData() }
    override fun showSyncDate(date: String) = command("showSyncDate") { it.showSyncDate(date) }
    /**
     * Sync progress, success and error share "catalogSync"; only the error is once.
     */
    override fun onCatalogSyncSuccess() = command("catalogSync") { it.onCatalogSyncSuccess() }
    override fun onCatalogSyncProgress() = command("catalogSync") { it.onCatalogSyncProgress() }
    override fun onSyncDateChanged(syncDate: String, force: Boolean) = command("showSyncDate") { it.onSyncDateChanged(syncDate, force) }
    override fun showError(throwable: Throwable) = command("showError", once = true) { it.showError(throwable) }
    override fun onCatalogSyncError() = command("catalogSync", once = true) { it.onCatalogSyncError() }
    override fun onPhoneCall(phone: String) = command("onPhoneCall", once = true) { it.onPhoneCall(phone) }
    override fun showEmptyCart() = command("showCart") { it.showEmptyCart() }
    override fun openMakeOrder() = command("openMakeOrder", once = true) { it.openMakeOrder() }
}
