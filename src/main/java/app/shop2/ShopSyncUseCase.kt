/*
 * Passes email lookups for the current shop or a given shop id straight to the repository.
 */
package app.shop2

import repository.ShopApi

class ShopSyncUseCase(private val shopRepository: ShopApi) {
    suspend fun getCurrentShopEmail() = shopRepository.getCurrentShopEmail()
    suspend fun getShopEmail(shopId: String) = shopRepository.getShopEmail(shopId)
}
