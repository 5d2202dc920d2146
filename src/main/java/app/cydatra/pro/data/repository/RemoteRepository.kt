/*
 * Carries out the order API by calling the network client on an IO dispatcher and turning each
 * response into a domain value or an exception. Every method checks isSuccess, then either maps
 * the response with an extension function or throws the exception converted from it. sendIssue
 * first builds a multipart form from local photo paths.
 */
package app.cydatra.pro.data.repository

import app.api.SweetLifeApi
import gb.cydatra.pro.data.mapper.toApiException
import gb.cydatra.pro.data.mapper.toContractLimits
import gb.cydatra.pro.data.mapper.toPartnerInfo
import gb.cydatra.pro.data.mapper.toReportProblemInfo
import gb.cydatra.pro.data.mapper.toWebPortals
import gb.cydatra.pro.data.source.api.request.GetPartnerContactsRequest
import gb.cydatra.pro.data.source.api.request.GetSocialsRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import repository.OrderApi
import java.io.File

class RemoteRepository(
    private val dispatcherIo: CoroutineDispatcher,
    private val api: SweetLifeApi,
) : OrderApi {

    override suspend fun requestCooperation(
        imei: String,
        phone: String,
        shopId: String,
        partnerCode: Int
    ) = run {
        // withContext suspends the caller until the network call finishes on dispatcherIo, so a
        // main-thread caller is not blocked.
        val response = withContext(dispatcherIo) {
            api.requestCooperation(imei, phone, shopId, partnerCode)
        }
        // On success the raw message is returned; otherwise the converted exception reaches the
        // suspending caller.
        if (response.isSuccess) response.message
        else throw response.toApiException()
    }

    override suspend fun getContractLimit(
        imei: String,
        phone: String,
        shopId: String
    ) = run {
        val response = withContext(dispatcherIo) {
            api.getContractLimit(imei, phone, shopId)
        }
        if (response.isSuccess) response.toContractLimits()
        else throw response.toApiException()
    }

    override suspend fun getSocialMedia(
        imei: String,
        shopId: String,
        phone: String, partnerCode: Int
    ) = run {
        val response = withContext(dispatcherIo) {
            // The argument order differs from this method's parameters: phone is passed before
            // shopId.
            api.getSocialMedia(imei, phone, shopId, GetSocialsRequest(partnerCode))
        }
        if (response.isSuccess) response.toWebPortals()
        else throw response.toApiException()
    }

    override suspend fun getPartnerContacts(
        imei: String,
        phone: String,
        partnerCode: Int
    ) = run {
        val response = withContext(dispatcherIo) {
            api.getPartnerContacts(imei, phone, GetPartnerContactsRequest(partnerCode))
        }
        if (response.isSuccess) response.toPartnerInfo()
        else throw response.toApiException()
    }

    override suspend fun sendIssue(
        phone: String,
        email: String,
        message: String,
        photos: List<String>
    ) = run {
        // Paths are only wrapped here; OkHttp reads file contents when it writes the request body.
        val files = photos.map { File(it) }
        val form = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            addFormDataPart("Сообщение", message)
            addFormDataPart("Телефон", phone)
            addFormDataPart("Почта", email)
            files.forEach {
                // Each photo becomes its own part under one repeated field name, with its file
                // name and a generic image media type; an empty list leaves only the three text
                // fields.
                addFormDataPart("Фотографии[]", it.name, it.asRequestBody("image/*".toMediaType()))
            }
        }.build()
        val response = withContext(dispatcherIo) {
            api.sendIssue(form)
        }
        if (response.isSuccess) response.toReportProblemInfo()
        else throw response.toApiException()
    }
}
