/*
 * Collects cart models from a flow and shows each model's total count on the presenter's view, so
 * the displayed count tracks every emission.
 */
package gb.cydatra.pro.ui.legacy.presenter

import gb.cydatra.pro.domain.model.cart.CartModel
import kotlinx.coroutines.flow.FlowCollector

internal class HomePresenterCartCollector(private val presenter: HomePresenter) :
    FlowCollector<CartModel> {

    override suspend fun emit(value: CartModel) {
        onCartUpdated(value)
    }

    private fun onCartUpdated(model: CartModel) {
        presenter.viewState.showCount(model.totalCount)
    }
}
