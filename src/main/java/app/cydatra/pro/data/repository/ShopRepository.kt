/*
 * Serves promotion lookups for PagedListApi. Promotion details come from the remote API and are
 * mapped to PromotionInfo, and a failed response is thrown as the mapped API exception. Whether a
 * promotion is in the catalog is checked only against the action table in AppDatabase, scoped to
 * the current shop.
 */
package app.cydatra.pro.data.repository

import app.api.SweetLifeApi
import gb.cydatra.pro.data.mapper.toApiException
import gb.cydatra.pro.data.mapper.toPromotionInfo
import gb.cydatra.pro.data.source.database.AppDatabase
import gb.cydatra.pro.domain.model.catalog.PromotionInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.PagedListApi
import repository.ShopApi

class ShopRepository(
    private val dispatcherIo: CoroutineDispatcher,
    private val api: SweetLifeApi,
    private val shopRepository: ShopApi,
    private val db: AppDatabase
) : PagedListApi {

    /**
     * Read from ShopApi on every access and never cached, so a change of current shop applies from
     * the next call.
     */
    private val shopId: String
        get() = shopRepository.getCurrentShopId()

    override suspend fun getPromotion(promotionCode: Int): PromotionInfo {
        val response = withContext(dispatcherIo) { api.getPromotions(promotionCode) }
        if (response.isSuccess.not()) throw response.toApiException()
        return response.toPromotionInfo()
    }

    /**
     * Returns true only when an action with this code exists for the current shop.
     */
    override suspend fun isPromotionInCatalog(promotionCode: Int): Boolean {
        return withContext(dispatcherIo) {
            // Checks only the local database for a stored action of the current shop with this code;
            // no request is made.
            db.actionDao().getActionByCode(shopId, promotionCode) != null
        }
    }
}
