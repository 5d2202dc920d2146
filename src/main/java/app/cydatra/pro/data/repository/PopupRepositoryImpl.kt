package app.cydatra.pro.data.repository

import app.api.SweetLifeApi
import repository.ProfileApi
import repository.ShopApi
import gb.cydatra.pro.data.mapper.ApiExceptionMapper
import gb.cydatra.pro.data.mapper.toApiException
import gb.cydatra.pro.data.mapper.toMainInfo
import gb.cydatra.pro.data.source.api.request.LogButtonPressPopupRequest
import gb.cydatra.pro.domain.model.maininfo.MainInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PopupRepositoryImpl(
    private val dispatcherIo: CoroutineDispatcher,
    private val shopRepository: ShopApi,
    private val api: SweetLifeApi,
) : ProfileApi {
    /**
     * The current shop's cached result. Entries stay until clearCache clears them or another shop
     * is asked for, so a shop's main info is fetched once while it stays the current shop (unless
     * the result was null), and anew when the user comes back to it.
     */
    private val mainInfoCache: MutableMap<String, MainInfo?> = mutableMapOf()

    override suspend fun getPopupForMainPage(): MainInfo? {
        val cacheKey = shopRepository.getCurrentShopId()
        mainInfoCache.keys.retainAll(setOf(cacheKey))
        // A cached null is not a hit, so an empty result is requested again.
        mainInfoCache[cacheKey]?.let { return it }

        val popupForMainPageResponse = withContext(dispatcherIo) {
            api.getPopupForMainPage()
        }

        // A failed response throws before the cache is written, so the next call fetches again.
        if (!popupForMainPageResponse.isSuccess) {
            throw ApiExceptionMapper.toApiException(popupForMainPageResponse)
        }

        val popupForMainPage = popupForMainPageResponse.data
        val mainInfo = popupForMainPage?.let { it.toMainInfo() }

        mainInfoCache[cacheKey] = mainInfo
        return mainInfo
    }

    /**
     * Drops the cached entries of every shop, not only the current one, so each next getPopupForMainPage
     * goes to the network.
     */
    override suspend fun clearCache() {
        mainInfoCache.clear()
    }

    override suspend fun logButtonPressPopup(
        documentId: String,
        buttonId: String
    ) {
        withContext(dispatcherIo) {
            api.logButtonPressPopup(
                LogButtonPressPopupRequest(
                    documentId = documentId,
                    buttonId = buttonId
                )
            )
        }
    }
}
