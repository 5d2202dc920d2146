/*
 * Implements ProductListView by passing each abstract method to CommandViewState.command with a
 * tag and a lambda that repeats the call on the view passed in.
 */
package views

import gb.cydatra.pro.model.api.response.OrderProduct
import gb.cydatra.pro.model.dto.CartDTO
import mvp.CommandViewState

class ProductListViewState : CommandViewState<ProductListView>(), ProductListView {
    override fun showCartBar() = command("showCartBar") { it.showCartBar() }
    override fun returnToHome() = command("returnToHome", once = true) { it.returnToHome() }
    /**
     * showProgress and hideProgress share "progress". They are reached from showFavoriteProgress
     * and onFavoriteChanged.
     */
    override fun showProgress() = command("progress") { it.showProgress() }
    /**
     * showProgressOnly, showOrderProducts and showLoadError share "products", so the list's
     * progress, content and error reach command under one tag.
     */
    override fun showProgressOnly() = command("products") { it.showProgressOnly() }
    override fun hideProgress() = command("progress") { it.hideProgress() }
    /**
     * No default of ProductListView reaches showError. Like the other failures, returnToHome and
     * updateProductInCart, it is marked once = true.
     */
    override fun showError(throwable: Throwable) = command("showError", once = true) { it.showError(throwable) }
    override fun onCartLoadFailed(throwable: Throwable) = command("onCartLoadFailed", once = true) { it.onCartLoadFailed(throwable) }
    override fun showOrderProducts(orderProductList: List<OrderProduct>) = command("products") { it.showOrderProducts(orderProductList) }
    override fun onLoadFailed(throwable: Throwable) = command("onLoadFailed", once = true) { it.onLoadFailed(throwable) }
    override fun showLoadError(throwable: Throwable) = command("products") { it.showLoadError(throwable) }
    override fun showCartTotals(cart: CartDTO) = command("showCartTotals") { it.showCartTotals(cart) }
    override fun updateProductInCart(orderProduct: OrderProduct) = command("updateProductInCart", once = true) { it.updateProductInCart(orderProduct) }
}
