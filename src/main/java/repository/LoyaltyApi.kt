package repository

import gb.cydatra.pro.domain.model.contactus.ContactUs

/**
 * The shop's contacts and the reviews sent to them. Kotlin, so that the suspending calls keep the
 * result type that their callers read.
 */
interface LoyaltyApi {
    suspend fun getContactUs(): ContactUs

    suspend fun sendReview(id: String, rating: Int, comment: String): ContactUs
}
