/*
 * Loads all messages from CheckoutApi and returns them newest first, both on the injected
 * dispatcher.
 */
package app.factory4

import gb.cydatra.pro.domain.model.fenmenia.PersonalMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CheckoutApi

class SortedFenmeNiaLoader(
    private val dispatcher: CoroutineDispatcher,
    private val repository: CheckoutApi,
) {
    suspend fun loadSortedMessages(): List<PersonalMessage> {
        return withContext(dispatcher) {
            // sortedWith is stable, so messages with equal dates keep their repository order.
            repository.getFenmeNia()
                .sortedWith(PersonalMessageDateComparator())
        }
    }
}
