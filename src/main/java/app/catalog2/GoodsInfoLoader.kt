/*
 * Fetches goods information for a barcode and section from the catalog API, sending the current
 * user's identity and the demo-shop flag, and keeps only the first data entry.
 */
package app.catalog2

import gb.cydatra.pro.domain.model.ProductSection
import gb.cydatra.pro.domain.model.catalog.GoodsInfo
import app.shop2.DemoShopCheckUseCase
import usecase.GetUserInfoUseCase
import kotlinx.coroutines.CoroutineDispatcher
import repository.CatalogSyncApi

class GoodsInfoLoader(
    private val dispatcherIo: CoroutineDispatcher,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getShopIsDemoUseCase: DemoShopCheckUseCase,
    private val catalogRepository: CatalogSyncApi,
) {

    suspend fun loadGoodsInfo(
        barcode: String?,
        section: ProductSection?,
    ): GoodsInfo.Data {
        val userInfo = getUserInfoUseCase()

        // A null barcode or section is sent as an empty string; an empty dataList yields Data with
        // four empty lists instead of null.
        return catalogRepository.getGoodsInfo(
            barcode = barcode.orEmpty(),
            isDemo = getShopIsDemoUseCase.isDemoShop(),
            imei = userInfo.imei,
            phone = userInfo.phone,
            shopId = userInfo.shopId,
            section = section?.value.orEmpty(),
        ).dataList.firstOrNull() ?: GoodsInfo.Data(emptyList(), emptyList(), emptyList(), emptyList())
    }
}
