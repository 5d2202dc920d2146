/*
 * Fetches contact-us data from the repository, running the suspending call on the injected
 * dispatcher rather than the caller's context.
 */
package app.contactus

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.LoyaltyApi

class ContactUsLoader(
    private val dispatcherDefault: CoroutineDispatcher,
    private val contactUsRepository: LoyaltyApi
) {
    suspend fun fetchContactUs() =
        withContext(dispatcherDefault) {
            contactUsRepository.getContactUs()
        }
}
