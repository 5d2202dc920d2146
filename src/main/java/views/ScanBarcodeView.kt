package views

import gb.cydatra.pro.model.database.dbo.Goods
import gb.cydatra.pro.model.dto.CartDTO
import moxy.MvpView

/** The old barcode scanner: the scanned goods, the cart under it and their errors. */
interface ScanBarcodeView : MvpView {
    fun setCartAvailable(available: Boolean)
    fun showGoods(goods: Goods)
    fun showGoodsNotFound()
    fun showCart(cartDTO: CartDTO)
    fun showError(throwable: Throwable)
    fun showFavoriteError(throwable: Throwable)
}
