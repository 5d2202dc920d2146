package views

import gb.cydatra.pro.model.api.response.OrderProduct
import gb.cydatra.pro.model.dto.CartDTO
import moxy.MvpView

/**
 * The old unloaded products list: its fragment's members, and default methods that map the
 * presenter's calls of another version to them.
 */
interface ProductListView : MvpView {
    fun showCartBar()
    fun returnToHome()
    fun showProgress()
    fun showProgressOnly()
    fun hideProgress()
    fun showError(throwable: Throwable)
    fun onCartLoadFailed(throwable: Throwable)
    fun showOrderProducts(orderProductList: List<OrderProduct>)
    fun onLoadFailed(throwable: Throwable)
    fun showLoadError(throwable: Throwable)
    fun showCartTotals(cart: CartDTO)
    fun updateProductInCart(orderProduct: OrderProduct)

    fun showProductListProgress() = showProgressOnly()
    fun showProductList(productList: List<OrderProduct>) = showOrderProducts(productList)
    fun showProductListError(throwable: Throwable) = showLoadError(throwable)
    /** No shop chosen: the screen has nothing to list and goes back to the main screen. */
    fun showShopNotSelected() = returnToHome()
    fun showCart(cart: CartDTO) = showCartTotals(cart)
    fun showEmptyCart() = showCartBar()
    fun onCartLoaded(orderProduct: OrderProduct) = updateProductInCart(orderProduct)
    fun showCartLoadError(throwable: Throwable) = onCartLoadFailed(throwable)
    fun showFavoriteProgress() = showProgress()
    fun onFavoriteChanged() = hideProgress()
    fun showFavoriteError(throwable: Throwable) = onLoadFailed(throwable)
}
