/*
 * Sets the repository's shop from a full Shop or from a shop id, with no checks of its own.
 */
package app.shop2

import gb.cydatra.pro.domain.model.shop.Shop
import repository.ShopApi

class ShopWriteUseCase(
    private val shopRepository: ShopApi
) {
    fun saveShop(shop: Shop) {
        shopRepository.setShop(shop)
    }

    fun saveShopById(shopId: String) {
        shopRepository.setShopById(shopId)
    }
}
