/*
 * Runs the presenter's cart-fetch use case from a suspend call.
 */
package gb.cydatra.pro.ui.legacy.presenter

import gb.cydatra.pro.domain.model.cart.CartModel
import kotlinx.coroutines.flow.FlowCollector

internal class HomePresenterCartFetcher(private val presenter: HomePresenter) {
    suspend fun runCollector(collector: FlowCollector<CartModel>) {
        presenter.fetchCartUseCase.execute()
    }
}
