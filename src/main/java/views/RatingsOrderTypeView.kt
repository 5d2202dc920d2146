package views

import gb.cydatra.pro.domain.model.RatingsOrderType
import moxy.MvpView

/**
 * The old sheet of the ratings' order types. The presenter's names in the first group are the
 * sheet's methods of the second: a chosen order type is reported and closes the sheet.
 */
interface RatingsOrderTypeView : MvpView {
    fun hideError() = showContent()
    fun showOrderTypes(orderTypes: List<RatingsOrderType>) = setOrderTypes(orderTypes)
    fun showSelectedOrderType(orderType: RatingsOrderType) = onOrderTypeSelected(orderType)

    fun showLoading()
    fun hideLoading()
    fun showContent()
    fun setOrderTypes(orderTypes: List<RatingsOrderType>)
    fun onOrderTypeSelected(orderType: RatingsOrderType)
    fun showError(th: Throwable)
}
