/*
 * Starts a cart fetch in the application scope without waiting for it, and sends any failure to
 * the caller's callback.
 */
package app.cart.usecase

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CartInitializer(
    private val applicationScope: CoroutineScope,
    private val fetchCartUseCase: FetchCartUseCase
) {
    fun start(errorHandler: (Throwable) -> Unit) {
        // Uncaught exceptions from the fetch reach errorHandler.
        applicationScope.launch(CoroutineExceptionHandler { _, e -> errorHandler(e) }) {
            fetchCartUseCase.execute()
        }
    }
}
