/*
 * Runs CheckoutApi.createMessage on the injected dispatcher and returns nothing.
 */
package app.factory4

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CheckoutApi

class FenmeNiaDeleter(
    private val dispatcher: CoroutineDispatcher,
    private val repository: CheckoutApi
) {
    suspend fun createMessage() {
        // The caller suspends until createMessage finishes, and any exception reaches the caller.
        withContext(dispatcher) { repository.createMessage() }
    }
}
