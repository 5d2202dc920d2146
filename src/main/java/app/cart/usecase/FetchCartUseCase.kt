package app.cart.usecase

import app.shop2.DemoShopCheckUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CartApi

class FetchCartUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val cartRepository: CartApi,
    private val getShopIsDemoUseCase: DemoShopCheckUseCase
) {
    suspend fun execute() {
        withContext(dispatcherDefault) {
            // A demo shop clears the local cart instead of loading it; both run on
            // dispatcherDefault.
            if (getShopIsDemoUseCase.isDemoShop()) {
                cartRepository.clearLocalCart()
            } else {
                cartRepository.loadCart()
            }
        }
    }
}
