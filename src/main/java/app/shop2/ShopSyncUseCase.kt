package app.shop2

import repository.ShopApi

/**
 * No dispatcher switch here, so both calls run in the caller's context.
 */
class ShopSyncUseCase(private val shopRepository: ShopApi) {
    suspend fun syncShops() = shopRepository.getCurrentShopEmail()
    suspend fun syncShop(id: String) = shopRepository.getShopEmail(id)
}
