/*
 * Returns the first-popup message list from CheckoutApi, fetched on the injected dispatcher.
 */
package app.factory4

import gb.cydatra.pro.domain.model.fenmenia.PersonalMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CheckoutApi

class FenmeNiaFetcher(
    private val dispatcher: CoroutineDispatcher,
    private val repository: CheckoutApi,
) {
    suspend fun getFirstPopupMessage(): List<PersonalMessage> {
        // The list is passed back unchanged, with no sorting or filtering.
        return withContext(dispatcher) { repository.getFirstPopupMessage() }
    }
}
