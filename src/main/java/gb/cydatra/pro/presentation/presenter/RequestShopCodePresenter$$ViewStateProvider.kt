/*
 * Supplies Moxy with a new RequestShopCodeView$$State each time the shop-code request presenter's
 * view state is requested.
 */
package gb.cydatra.pro.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import views.`RequestShopCodeView$$State`

open class `RequestShopCodePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RequestShopCodeView$$State`()
    }
}
