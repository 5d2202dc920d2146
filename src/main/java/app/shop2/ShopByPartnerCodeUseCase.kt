/*
 * Looks up a shop by partner code on the IO dispatcher. It tries with the flag false first, then
 * with true.
 */
package app.shop2

import gb.cydatra.pro.domain.model.shop.Shop
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ShopApi

class ShopByPartnerCodeUseCase(
    private val dispatcherIo: CoroutineDispatcher,
    private val shopRepository: ShopApi,
) {
    suspend fun getShopByPartnerCode(partnerCode: Int): Shop? = withContext(dispatcherIo) {
        // The second lookup runs only when the first returns null, and its result, possibly null,
        // is returned.
        shopRepository.getShopByPartnerCode(partnerCode, false)
            ?: shopRepository.getShopByPartnerCode(partnerCode, true)
    }
}
