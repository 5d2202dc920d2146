/*
 * Fetches contact-us data and submits reviews through the remote API. Each network call runs on
 * the injected IO dispatcher. The result is then handled back in the caller's coroutine: it
 * becomes a contact-us model, or ApiExceptionMapper builds the exception that is thrown. Both
 * methods use the same success check and cast.
 */
package app.cydatra.pro.data.repository

import app.api.SweetLifeApi
import gb.cydatra.pro.data.mapper.ApiExceptionMapper
import gb.cydatra.pro.data.mapper.toContactUs
import gb.cydatra.pro.data.source.api.request.SendReviewRequest
import gb.cydatra.pro.data.source.api.response.contactus.GetContactUsResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.LoyaltyApi

class ContactUsRepositoryImpl(
    private val dispatcherIo: CoroutineDispatcher,
    private val api: SweetLifeApi,
) : LoyaltyApi {

    override suspend fun getContactUs() =
        withContext(dispatcherIo) {
            api.getSalesmen()
        }.run {
            // A successful response must be a GetContactUsResponse or the cast fails; a failed
            // response is passed whole to the mapper.
            if (isSuccess) {
                (this as GetContactUsResponse).toContactUs()
            } else {
                throw ApiExceptionMapper.toApiException(this)
            }
        }

    override suspend fun sendReview(id: String, rating: Int, comment: String) =
        withContext(dispatcherIo) {
            val request = SendReviewRequest(
                id,
                rating,
                comment,
            )
            api.sendReview(request)
        }.run {
            // The review endpoint answers with the contact-us payload
            if (isSuccess) {
                (this as GetContactUsResponse).toContactUs()
            } else {
                throw ApiExceptionMapper.toApiException(this)
            }
        }
}
