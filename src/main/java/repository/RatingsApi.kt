package repository

import gb.cydatra.pro.domain.model.DeleteRate
import gb.cydatra.pro.domain.model.Rating
import gb.cydatra.pro.domain.model.RatingsData
import gb.cydatra.pro.domain.model.RatingsOrderType

/** The ratings endpoints (RatingRepositoryImpl), with the results its implementation gives. */
interface RatingsApi {
    suspend fun deleteRating(article: String, ratingId: String): List<RatingsOrderType>

    suspend fun getRatings(
        article: String,
        shopCode: String,
        userId: String,
        orderType: String,
        page: Int = 1,
        pageSize: Int = 20,
        query: String = "",
        filter: String = "",
        withPhotosOnly: Boolean = false,
    ): RatingsData

    suspend fun loadRatingSummary(article: String, shopCode: String, userId: String, orderType: String): DeleteRate

    suspend fun loadRatingsByFilter(
        article: String, shopCode: String, userId: String, orderType: String, query: String, page: Int, filters: List<String>,
    ): String

    suspend fun searchRatings(
        article: String, shopCode: String, userId: String, orderType: String, query: String, page: Int,
        filters: List<String>, tags: List<String>,
    ): String

    suspend fun submitRating(article: String, shopCode: String, rating: String, comment: String): Rating?
}
