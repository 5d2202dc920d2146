/*
 * Sends a push through CheckoutApi on the injected dispatcher, suspending the caller until it
 * completes.
 */
package app.factory4

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CheckoutApi

class FenmeNiaSynchronizer(
    private val dispatcher: CoroutineDispatcher,
    private val repository: CheckoutApi,
) {
    suspend fun sendPush() {
        withContext(dispatcher) { repository.sendPush() }
    }
}
