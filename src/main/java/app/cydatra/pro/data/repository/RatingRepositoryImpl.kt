/*
 * Implements RatingsApi on top of SweetLifeApi, covering listing, reading, creating, changing and
 * deleting product ratings. Every method runs the network call inside withContext(dispatcherIo).
 * After that call returns, it checks isSuccess and throws the result of toApiException on failure;
 * otherwise it maps the response to a domain value or returns its message. The two write methods
 * build a multipart form from score, comment and photo files. getRatingsOrderTypes also reads
 * version code, OS type and device model from the AppInfo dependency, and the class keeps no state
 * of its own between calls.
 */
package app.cydatra.pro.data.repository

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.api.SweetLifeApi
import gb.cydatra.pro.data.mapper.toApiException
import gb.cydatra.pro.data.mapper.toRating
import gb.cydatra.pro.data.mapper.toRatingsData
import gb.cydatra.pro.data.mapper.toRatingsOrderType
import gb.cydatra.pro.data.source.api.request.ratings.GetMyRateRequest
import gb.cydatra.pro.data.source.api.request.ratings.GetRatingsRequest
import gb.cydatra.pro.domain.model.DeleteRate
import gb.cydatra.pro.domain.model.Rating
import gb.cydatra.pro.domain.model.RatingsData
import gb.cydatra.pro.domain.model.RatingsOrderType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.AppInfo
import repository.RatingsApi
import java.io.File

/**
 * Rating repository implementation.
 * Handles rating CRUD operations.
 *
 * @property dispatcherIo IO coroutine dispatcher for network/disk operations.
 * @property api SweetLife API client.
 */
class RatingRepositoryImpl(
    private val dispatcherIo: CoroutineDispatcher,
    private val deviceRepository: AppInfo,
    private val api: SweetLifeApi
): RatingsApi {

    /**
     * Loads one page of ratings for an article: pageSize is sent as ratingsOnPage, and field,
     * direction and onlyWithPhoto are passed through unchanged. The whole response, not just its
     * data, goes to toRatingsData.
     */
    override suspend fun getRatings(
        imei: String,
        phone: String,
        shopCode: String,
        article: String,
        page: Int,
        pageSize: Int,
        field: String,
        direction: String,
        onlyWithPhoto: Boolean,
    ): RatingsData {
        val response = withContext(dispatcherIo) {
            api.getRatings(
                imei = imei,
                phone = phone,
                shopCode = shopCode,
                body = GetRatingsRequest(
                    article = article,
                    page = page,
                    ratingsOnPage = pageSize,
                    field = field,
                    direction = direction,
                    onlyWithPhoto = onlyWithPhoto,
                )
            )
        }
        // The check runs after withContext has returned, so both the exception and the mapping
        // happen on the caller's dispatcher.
        if (!response.isSuccess) {
            throw response.toApiException()
        }
        return response.toRatingsData()
    }

    /**
     * Fetches the user's rating of article through getMyRate. A successful response with no data
     * returns null rather than throwing.
     */
    override suspend fun getMyRate(imei: String, phone: String, shopCode: String, article: String): Rating? {
        val response = withContext(dispatcherIo) {
            api.getMyRate(
                imei = imei,
                phone = phone,
                shopCode = shopCode,
                body = GetMyRateRequest(
                    article = article
                )
            )
        }
        if (!response.isSuccess) {
            throw response.toApiException()
        }
        return response.data?.toRating()
    }

    /**
     * Reads the sort options from the getShopsForRatings response by looking up one named settings
     * table. It returns an empty list rather than throwing when the response has no data, the
     * table is absent or the table has no rows.
     */
    override suspend fun getRatingsOrderTypes(imei: String, phone: String): List<RatingsOrderType> {
        val response = withContext(dispatcherIo) {
            api.getShopsForRatings(
                imei = imei,
                phone = phone,
                versionCode = deviceRepository.getVersionCode(),
                os = deviceRepository.getOsType(),
                model = deviceRepository.getDeviceModel()
            )
        }
        if (!response.isSuccess) {
            throw response.toApiException()
        }

        // firstOrNull means that if several entries carry this name, only the first one is used.
        val ratingSettingsItem = response.data
            ?.firstOrNull { it.name == "НастройкиСортировкиОценок" }
            ?: return emptyList() // No data or no sort settings table

        // Each row of the settings table becomes one RatingsOrderType, in the server's order.
        return ratingSettingsItem.data
            ?.map { item -> item.toRatingsOrderType() }
            ?: return emptyList()
    }

    /**
     * Posts a new rating as a multipart form and returns the server's message text. The parts are
     * score (sent as a decimal string), comment and article, followed by one part per photo.
     */
    override suspend fun rateProduct(
        imei: String,
        phone: String,
        shopCode: String,
        article: String,
        comment: String,
        score: Int,
        photoPaths: List<String>,
    ): String {
        val response = withContext(dispatcherIo) {
            // Build the multipart request body
            val ratingRequestBuilder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("Оценка", score.toString())
                .addFormDataPart("Комментарий", comment)
                .addFormDataPart("Артикул", article)
            // An empty photoPaths adds no photo parts. Paths are not checked here, and
            // asRequestBody reads the file only when the body is written, so a missing file
            // surfaces only when the request is sent.
            photoPaths.forEach { filePath ->
                val file = File(filePath)
                // The same wildcard image type is declared for every photo, whatever its actual
                // format.
                val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
                // All photos share the key with the [] suffix, so three paths produce three parts
                // under one name, each carrying its own file name.
                ratingRequestBuilder.addFormDataPart("Фотографии[]", file.name, requestBody)
            }
            val ratingRequest = ratingRequestBuilder.build()

            api.rateProduct(
                imei = imei,
                phone = phone,
                shopCode = shopCode,
                body = ratingRequest
            )
        }
        if (!response.isSuccess) {
            throw response.toApiException()
        }
        return response.message
    }

    /**
     * Deletes the rating identified by ratingId, which is sent as ratingRef. It returns both the
     * message and the caption from the response.
     */
    override suspend fun deleteRate(
        imei: String,
        phone: String,
        shopCode: String,
        ratingId: String,
    ): DeleteRate {
        val response = withContext(dispatcherIo) {
            api.deleteRate(
                imei = imei,
                phone = phone,
                shopCode = shopCode,
                ratingRef = ratingId
            )
        }
        if (!response.isSuccess) {
            throw response.toApiException()
        }
        return DeleteRate(
            message = response.message,
            caption = response.caption
        )
    }

    /**
     * Unlike rateProduct, no article is sent. Each entry in photoUrls is added as a text
     * field "УРЛыФотографий[]" next to the file parts, and either list may be empty.
     */
    override suspend fun rerateProduct(
        imei: String,
        phone: String,
        shopCode: String,
        ratingId: String,
        comment: String,
        score: Int,
        photoPaths: List<String>,
        photoUrls: List<String>,
    ): String {
        val response = withContext(dispatcherIo) {
            // Build the multipart request body
            val ratingRequestBuilder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("Оценка", score.toString())
                .addFormDataPart("Комментарий", comment)
            // File parts are added exactly as in rateProduct: one part per path under the shared
            // photo key.
            photoPaths.forEach { filePath ->
                val file = File(filePath)
                val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
                ratingRequestBuilder.addFormDataPart("Фотографии[]", file.name, requestBody)
            }
            // URLs are sent as plain text parts after all file parts, one part per URL.
            photoUrls.forEach { url -> ratingRequestBuilder.addFormDataPart("УРЛыФотографий[]", url) }
            val ratingRequest = ratingRequestBuilder.build()

            // The rating being changed is identified by ratingRef, not by article.
            api.rerateProduct(
                imei = imei,
                phone = phone,
                shopCode = shopCode,
                ratingRef = ratingId,
                body = ratingRequest
            )
        }
        if (!response.isSuccess) {
            throw response.toApiException()
        }
        return response.message
    }

    companion object
}
