/*
 * Loads one personal message by id from CheckoutApi on the injected dispatcher.
 */
package app.factory4

import gb.cydatra.pro.domain.model.fenmenia.PersonalMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CheckoutApi

class PersonalMessageLoader(
    private val dispatcher: CoroutineDispatcher,
    private val repository: CheckoutApi,
) {
    suspend fun loadMessage(messageId: String): PersonalMessage? {
        // A null from the repository is passed back unchanged, so callers must handle a missing
        // message.
        return withContext(dispatcher) { repository.getPersonalMessage(messageId) }
    }
}
