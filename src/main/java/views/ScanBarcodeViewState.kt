/*
 * Implements ScanBarcodeView by wrapping each call in a tagged command that it hands to
 * CommandViewState's command(). The interface's defaults also pass through these overrides;
 * showGoodsNotFound, for example, arrives through hideGood. Only showError and onCartLoadFailed
 * pass once = true.
 */
package views

import gb.cydatra.pro.model.database.dbo.Goods
import gb.cydatra.pro.model.dto.CartDTO
import mvp.CommandViewState

class ScanBarcodeViewState : CommandViewState<ScanBarcodeView>(), ScanBarcodeView {
    override fun showCart(cartDTO: CartDTO) = command("showCart") { it.showCart(cartDTO) }
    override fun showError(throwable: Throwable) = command("showError", once = true) { it.showError(throwable) }
    override fun onCartLoadFailed(throwable: Throwable) = command("onCartLoadFailed", once = true) { it.onCartLoadFailed(throwable) }
    override fun setCountVisible(isVisible: Boolean) = command("setCountVisible") { it.setCountVisible(isVisible) }
    /**
     * Show and hide share the tag "scanner", as showGood and hideGood share "good".
     */
    override fun showScanner(position: Int) = command("scanner") { it.showScanner(position) }
    override fun hideScanner(position: Int) = command("scanner") { it.hideScanner(position) }
    override fun showGood(goods: Goods) = command("good") { it.showGood(goods) }
    override fun hideGood() = command("good") { it.hideGood() }
    override fun setupScreen() = command("setupScreen") { it.setupScreen() }
}
