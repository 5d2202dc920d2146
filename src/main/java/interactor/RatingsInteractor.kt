package interactor

import app.ratings2.RatingsByUserLoader
import gb.cydatra.pro.data.source.api.response.SetRatingProductResponse
import gb.cydatra.pro.data.source.api.response.UserRatingResponse
import gb.cydatra.pro.domain.model.RatingsOrderType
import gb.cydatra.pro.model.ClientInteractor
import gb.cydatra.pro.model.api.SwnnApi
import gb.cydatra.pro.model.api.request.RatingsRequest
import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * The old screens' way to the ratings, as Rx requests: the order types the user's ratings offer, and
 * the user's own rating of a product (load, send, change, delete) for the user's device, phone and shop.
 */
class RatingsInteractor(
    private val ratingsByUserLoader: RatingsByUserLoader,
    private val api: SwnnApi,
    private val clientInteractor: ClientInteractor
) {

    fun orderTypes(): Single<List<RatingsOrderType>> =
        Single.fromCallable { runBlocking { ratingsByUserLoader.getRatingsOrderTypes() } }

    fun getCurrentUserRating(goodsId: String): Single<UserRatingResponse> =
        clientInteractor.getUserInfo().let { api.getCurrentUserRatingRX(it.imei, it.phone, it.shop, RatingsRequest(goodsId)) }

    /** A new rating of the goods: its grade, comment and the photo files at [photoPaths]. */
    fun sendRating(goodsId: String, text: String, grade: Int, photoPaths: List<String>): Single<SetRatingProductResponse> {
        val body = ratingBody(text, grade, photoPaths).addFormDataPart("Артикул", goodsId).build()
        return clientInteractor.getUserInfo().let { api.setRatingProduct(it.imei, it.phone, it.shop, body) }
    }

    /** The user's rating [reference] changed: new photo files at [photoPaths], the kept photos' [photoUrls]. */
    fun updateRating(reference: String, text: String, grade: Int, photoPaths: List<String>, photoUrls: List<String>): Single<SetRatingProductResponse> {
        val body = ratingBody(text, grade, photoPaths).apply { photoUrls.forEach { addFormDataPart("УРЛыФотографий[]", it) } }.build()
        return clientInteractor.getUserInfo().let { api.updateRatingProduct(it.imei, it.phone, it.shop, reference, body) }
    }

    fun deleteRating(reference: String): Single<SetRatingProductResponse> =
        clientInteractor.getUserInfo().let { api.deleteRatingProduct(it.imei, it.phone, it.shop, reference) }

    private fun ratingBody(text: String, grade: Int, photoPaths: List<String>) = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart("Оценка", grade.toString())
        .addFormDataPart("Комментарий", text)
        .apply {
            photoPaths.map(::File).forEach { addFormDataPart("Фотографии[]", it.name, it.asRequestBody("image/*".toMediaTypeOrNull())) }
        }
}
