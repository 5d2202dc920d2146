/*
 * Implements RatingsOrderTypeView by handing each abstract method to CommandViewState.command with
 * a tag and a lambda that repeats the call on the given view.
 */
package views

import gb.cydatra.pro.domain.model.RatingsOrderType
import mvp.CommandViewState

class RatingsOrderTypeViewState : CommandViewState<RatingsOrderTypeView>(), RatingsOrderTypeView {
    /**
     * showLoading and hideLoading share the tag "loading". hideError reaches command as
     * "showContent".
     */
    override fun showLoading() = command("loading") { it.showLoading() }
    override fun hideLoading() = command("loading") { it.hideLoading() }
    override fun showContent() = command("showContent") { it.showContent() }
    override fun setOrderTypes(orderTypes: List<RatingsOrderType>) = command("setOrderTypes") { it.setOrderTypes(orderTypes) }
    override fun onOrderTypeSelected(orderType: RatingsOrderType) =
        command("onOrderTypeSelected", once = true) { it.onOrderTypeSelected(orderType) }
    override fun showError(th: Throwable) = command("showError", once = true) { it.showError(th) }
}
