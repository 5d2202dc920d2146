/*
 * Loads loyalty data for the current user and shop: the goods for an assignment, the points
 * summary, the header, a page of bonus history and the assignment list. Each method follows the
 * same path: it reads the install id, phone and current shop id, sends one request, checks
 * isSuccess and hands the response to a mapper extension. No state is kept between calls. The
 * three identifiers are read again for every request, so a change of shop takes effect on the next
 * call.
 */
package app.cydatra.pro.data.repository

import app.api.SweetLifeApi
import gb.cydatra.pro.data.mapper.ApiExceptionMapper
import gb.cydatra.pro.data.mapper.toApiException
import gb.cydatra.pro.data.mapper.toAssignmentListFromResponse
import gb.cydatra.pro.data.mapper.toBonusesHistoryFromResponse
import gb.cydatra.pro.data.mapper.toGoodsArticles
import gb.cydatra.pro.data.mapper.toLoyaltyHeaderInfoFromResponse
import gb.cydatra.pro.data.mapper.toPointsForRedeem
import gb.cydatra.pro.data.source.api.request.loyaltysystem.GetLoyaltyAssignmentGoodsRequest
import gb.cydatra.pro.data.source.api.request.loyaltysystem.GetLoyaltyAssignmentsRequest
import gb.cydatra.pro.data.source.api.request.loyaltysystem.GetLoyaltyBonusesHistoryRequest
import gb.cydatra.pro.domain.model.loyaltysystem.Assignment
import gb.cydatra.pro.domain.model.loyaltysystem.BonusesHistory
import gb.cydatra.pro.domain.model.loyaltysystem.LoyaltyHeaderInfo
import gb.cydatra.pro.domain.model.loyaltysystem.PointsForRedeem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.AppInfo
import repository.BonusesApi
import repository.ShopApi
import repository.UserApi

/**
 * Implements BonusesApi over SweetLifeApi. Every request carries the install id, phone and shop
 * name, and every network call is switched to dispatcherIo. Any response that is not successful is
 * thrown as an exception built by ApiExceptionMapper.
 */
class LoyaltyRepository(
        private val dispatcherIo: CoroutineDispatcher,
        private val api: SweetLifeApi,
        private val userRepository: UserApi,
        private val deviceRepository: AppInfo,
        private val shopRepository: ShopApi
) : BonusesApi {

    /**
     * These helpers are only called inside the withContext blocks, so each lookup runs on the IO
     * dispatcher, once per request, with no caching.
     */
    private fun deviceId(): String = deviceRepository.getInstallId()
    private fun phone(): String = userRepository.getPhone()
    private fun shopId(): String = shopRepository.getCurrentShopId()

    override suspend fun getLoyaltyAssignmentGoods(assignmentId: String): List<String> {
        val response =
                withContext(dispatcherIo) {
                    api.getLoyaltyAssignmentGoods(
                            imei = deviceId(),
                            phone = phone(),
                            shopId = shopId(),
                            body = GetLoyaltyAssignmentGoodsRequest(assignmentId)
                    )
                }

        // The success check and the mapping run after withContext returns, on the caller's own
        // context rather than on the IO dispatcher.
        if (!response.isSuccess) throw ApiExceptionMapper.toApiException(response)

        return response.toGoodsArticles()
    }

    override suspend fun loadBonusesSummary(): PointsForRedeem {
        val response =
                withContext(dispatcherIo) {
                    api.getPointsForRedeem(
                            imei = deviceId(),
                            phone = phone(),
                            shopId = shopId()
                    )
                }

        if (!response.isSuccess) throw ApiExceptionMapper.toApiException(response)

        // Unlike the other methods, a successful response whose data is null is also thrown as an
        // error, so callers always get a PointsForRedeem. response.message is passed to the mapper
        // together with the data.
        return response.data?.let { it.toPointsForRedeem(response.message) }
                ?: throw ApiExceptionMapper.toApiException(response)
    }

    override suspend fun getLoyaltyHeader(): LoyaltyHeaderInfo? {
        val response =
                withContext(dispatcherIo) {
                    api.getLoyaltyHeader(
                            imei = deviceId(),
                            phone = phone(),
                            shopId = shopId()
                    )
                }

        // A successful response is never rejected here, so the nullable result comes only from the
        // mapper.
        if (!response.isSuccess) throw ApiExceptionMapper.toApiException(response)

        return response.toLoyaltyHeaderInfoFromResponse()
    }

    override suspend fun loadBonusesHistory(
            page: Int,
            itemsPerPage: Int
    ): BonusesHistory? {
        // page and itemsPerPage go to the server unchanged as pageNumber and pageSize, with no
        // range check. For example, page 2 with 20 items asks for exactly that page, and the
        // server alone decides whether numbering starts at 0 or 1.
        val response =
                withContext(dispatcherIo) {
                    api.getLoyaltyHistory(
                            imei = deviceId(),
                            phone = phone(),
                            shopId = shopId(),
                            body =
                                    GetLoyaltyBonusesHistoryRequest(
                                            pageNumber = page,
                                            pageSize = itemsPerPage
                                    )
                    )
                }

        if (!response.isSuccess) throw ApiExceptionMapper.toApiException(response)

        return response.toBonusesHistoryFromResponse()
    }

    /**
     * Only null selects the unfiltered endpoint, so an empty parentId still goes to the filtered
     * request.
     */
    override suspend fun getLoyaltyAssignments(parentId: String?): List<Assignment> {
        val response =
                withContext(dispatcherIo) {
                    // Without a parent id the full list is requested, otherwise a filtered one
                    if (parentId == null) {
                        api.getLoyaltyAssignments(
                                imei = deviceId(),
                                phone = phone(),
                                shopId = shopId()
                        )
                    } else {
                        api.getFilteredLoyaltyAssignments(
                                imei = deviceId(),
                                phone = phone(),
                                shopId = shopId(),
                                body = GetLoyaltyAssignmentsRequest(parentId)
                        )
                    }
                }

        // A failure from either endpoint is thrown the same way, so the exception does not show
        // whether the filtered request was used.
        if (!response.isSuccess) throw ApiExceptionMapper.toApiException(response)

        // Both branches must yield a response that this success check and
        // toAssignmentListFromResponse accept, because they share one val.
        return response.toAssignmentListFromResponse()
    }

}
