package views

import gb.cydatra.pro.model.database.dbo.Goods
import gb.cydatra.pro.model.dto.CartDTO
import moxy.MvpView

/**
 * The old barcode scanner: the scanned goods, the cart under it and their errors. Its presenter
 * calls some members by other names than its fragment implements; the default methods map them.
 */
interface ScanBarcodeView : MvpView {
    fun showCart(cartDTO: CartDTO)
    fun showError(throwable: Throwable)
    fun onCartLoadFailed(throwable: Throwable)
    fun setCountVisible(isVisible: Boolean)
    fun showScanner(position: Int)
    fun hideScanner(position: Int)
    fun showGood(goods: Goods)
    fun hideGood()
    fun setupScreen()

    /** A demo shop can't order: its goods get no count control. */
    fun setCartAvailable(available: Boolean) = setCountVisible(available)
    fun showGoods(goods: Goods) = showGood(goods)
    fun showGoodsNotFound() = hideGood()
    fun showFavoriteError(throwable: Throwable) = showError(throwable)
}
