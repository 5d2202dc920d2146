/*
 * Wraps a remote API for checking marks and for listing, sending and deleting requests. Every call
 * switches to dispatcherIo and passes the install ID, phone and current shop ID from three
 * injected repositories ahead of a request object. checkMark and getBelviDorRequests check
 * isSuccess themselves, throw a mapped exception on failure and map response data to domain
 * models. The send and delete calls leave the outcome to processResponse.
 */
package app.cydatra.pro.data.repository

import app.api.SimpleApi
import repository.AppInfo
import repository.SearchHistoryApi
import repository.ShopApi
import repository.UserApi
import gb.cydatra.pro.data.mapper.ApiExceptionMapper
import gb.cydatra.pro.data.mapper.toApiException
import gb.cydatra.pro.data.mapper.toBelviDorRequest
import gb.cydatra.pro.data.mapper.toCheckMark
import gb.cydatra.pro.data.source.api.request.belvidor.CheckMarkRequest
import gb.cydatra.pro.data.source.api.request.belvidor.DeleteBelviDorRequestRequest
import gb.cydatra.pro.data.source.api.request.belvidor.GetBelviDorRequestsRequest
import gb.cydatra.pro.data.source.api.request.belvidor.SendBelviDorRequestRequest
import gb.cydatra.pro.data.source.api.response.BaseResponse.Companion.processResponse
import gb.cydatra.pro.data.source.api.response.belvidor.CheckMarkResponse
import gb.cydatra.pro.data.source.api.response.belvidor.GetBelviDorRequestsResponse
import gb.cydatra.pro.domain.model.belvidor.CheckMark
import gb.cydatra.pro.domain.model.belvidor.BelviDorRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Keeps no state of its own, so a change of user or shop in the injected repositories applies from
 * the next call on.
 */
class BelviDorRepository(
    private val dispatcherIo: CoroutineDispatcher,
    private val belviDorApi: SimpleApi,
    private val userRepository: UserApi,
    private val shopRepository: ShopApi,
    private val deviceRepository: AppInfo
) : SearchHistoryApi {

    /**
     * These accessors are invoked inside withContext, so their lookups run on dispatcherIo rather
     * than on the caller's dispatcher.
     */
    private fun deviceId() = deviceRepository.getInstallId()
    private fun userPhone() = userRepository.getPhone()
    private fun shopId() = shopRepository.getCurrentShopId()

    override suspend fun checkMark(mark: String): CheckMark {
        val apiCall = withContext(dispatcherIo) {
            belviDorApi.checkMark(
                deviceId(),
                userPhone(), shopId(),
                CheckMarkRequest(mark)
            )
        }

        // Failure is handled before the cast, so the cast below runs only on successful responses.
        if (!apiCall.isSuccess) throw ApiExceptionMapper.toApiException(apiCall)

        // A successful response with no data is still treated as an error, so callers get either a
        // CheckMark or an exception. The cast assumes belviDorApi.checkMark returns a CheckMarkResponse.
        return (apiCall as CheckMarkResponse).data?.let { it.toCheckMark() }
            ?: throw ApiExceptionMapper.toApiException(apiCall)
    }

    override suspend fun getBelviDorRequests(
        page: Int
    ): List<BelviDorRequest> {
        // The page number is passed through as given, with no range check here.
        val apiCall = withContext(dispatcherIo) {
            belviDorApi.getRequests(
                deviceId(),
                userPhone(), shopId(),
                GetBelviDorRequestsRequest(page)
            )
        }

        if (!apiCall.isSuccess) throw ApiExceptionMapper.toApiException(apiCall)

        // Unlike checkMark, missing data here is not an error: it yields an empty list.
        return (apiCall as GetBelviDorRequestsResponse).data?.map {
            it.toBelviDorRequest()
        } ?: emptyList()
    }

    override suspend fun sendBelviDorRequest(comment: String, marks: List<String>) {
        // withContext yields the raw response, and processResponse runs on it after the IO block
        // returns, back on the caller's context.
        withContext(dispatcherIo) {
            belviDorApi.sendRequest(
                deviceId(),
                userPhone(), shopId(),
                SendBelviDorRequestRequest(comment, marks)
            )
        }.processResponse()
    }

    /**
     * The id is wrapped as given, and a blank id is not rejected here.
     */
    override suspend fun deleteBelviDorRequest(id: String) {
        withContext(dispatcherIo) {
            belviDorApi.deleteRequest(
                deviceId(),
                userPhone(), shopId(),
                DeleteBelviDorRequestRequest(id)
            )
        }.processResponse()
    }
}
