/*
 * Gives the latest value of the repository's shop flow as the current shop, or null.
 */
package app.shop2

import gb.cydatra.pro.domain.model.shop.Shop
import repository.ShopApi

class GetShopUseCase(
    private val shopRepository: ShopApi
) {
    fun getCurrentShop(): Shop? {
        return shopRepository.getShopFlow().value
    }
}
