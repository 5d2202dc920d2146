/*
 * Declares the suspending rating calls for one product: listing the sort options and the ratings,
 * reading the user's own rating, rating, re-rating and deleting; each call takes imei and phone
 * first.
 */
package repository

import gb.cydatra.pro.domain.model.DeleteRate
import gb.cydatra.pro.domain.model.Rating
import gb.cydatra.pro.domain.model.RatingsData
import gb.cydatra.pro.domain.model.RatingsOrderType

/** The ratings endpoints (RatingRepositoryImpl), with the results its implementation gives. */
interface RatingsApi {
    suspend fun getRatingsOrderTypes(imei: String, phone: String): List<RatingsOrderType>

    /**
     * Only the four Strings are required; left out, the rest ask for page 1 of 20 ratings, with an
     * empty sort field and direction and without requiring photos.
     */
    suspend fun getRatings(
        imei: String,
        phone: String,
        shopCode: String,
        article: String,
        page: Int = 1,
        pageSize: Int = 20,
        field: String = "",
        direction: String = "",
        onlyWithPhoto: Boolean = false,
    ): RatingsData

    suspend fun deleteRate(imei: String, phone: String, shopCode: String, ratingId: String): DeleteRate

    suspend fun rateProduct(
        imei: String, phone: String, shopCode: String, article: String, comment: String, score: Int, photoPaths: List<String>,
    ): String

    /**
     * Unlike rateProduct, it names the rating by ratingId instead of the article and takes
     * photoUrls next to photoPaths.
     */
    suspend fun rerateProduct(
        imei: String, phone: String, shopCode: String, ratingId: String, comment: String, score: Int,
        photoPaths: List<String>, photoUrls: List<String>,
    ): String

    /**
     * The result is nullable, so callers have to handle getting no Rating back.
     */
    suspend fun getMyRate(imei: String, phone: String, shopCode: String, article: String): Rating?
}
