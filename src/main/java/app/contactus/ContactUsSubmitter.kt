/*
 * Sends a review's id, rating and comment through the repository, running the suspending call on
 * the injected dispatcher so callers only await its result.
 */
package app.contactus

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.LoyaltyApi

class ContactUsSubmitter(
    private val dispatcherDefault: CoroutineDispatcher,
    private val contactUsRepository: LoyaltyApi
) {
    suspend fun sendReview(id: String, rating: Int, comment: String) =
        withContext(dispatcherDefault) {
            contactUsRepository.sendReview(id, rating, comment)
        }
}
