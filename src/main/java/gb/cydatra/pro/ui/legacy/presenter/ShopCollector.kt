/*
 * Flow collector that hands every emitted Shop to presenter.applyShop, in emission order, on the
 * collecting coroutine.
 */
package gb.cydatra.pro.ui.legacy.presenter

import gb.cydatra.pro.domain.model.shop.Shop
import kotlinx.coroutines.flow.FlowCollector

/**
 * ✅ Обработчик информации о магазине
 */
internal class ShopCollector(private val presenter: HomePresenter) : FlowCollector<Shop> {
    override suspend fun emit(value: Shop) {
        presenter.applyShop(value)
    }
}
