/*
 * Reads the bonus list from the cart repository's current cart state, switching to the given IO
 * dispatcher for the read.
 */
package app.factory

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CartApi

class CartBonusLoader(
    private val dispatcherIo: CoroutineDispatcher,
    private val cartRepository: CartApi
) {
    suspend fun loadBonusList() = withContext(dispatcherIo) {
        return@withContext cartRepository.cartFlow.value.bonusList
    }
}
