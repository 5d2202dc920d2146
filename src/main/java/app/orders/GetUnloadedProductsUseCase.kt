/*
 * Loads the unloaded products from the shipment repository on the injected dispatcher and returns
 * them with each entry's cart quantity filled in from the cart counter, one counter lookup per
 * product.
 */
package app.orders

import app.cart.usecase.CartProductCounter
import gb.cydatra.pro.domain.model.orders.UnloadedProduct
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ShipmentApi

class GetUnloadedProductsUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val ordersRepository: ShipmentApi,
    private val getProductCountInCartUseCase: CartProductCounter
) {

    suspend fun getUnloadedProducts(): List<UnloadedProduct> =
        withContext(dispatcher) {
            ordersRepository
                .getUnloadedProducts()
                .map { unloadedProduct ->
                    val count = getProductCountInCartUseCase.getProductCount(unloadedProduct.article, unloadedProduct.forBonuses)
                    unloadedProduct.copy(
                        cartCount = count,
                        cartCountBonus = count
                    )
                }
        }
}
