/*
 * Hands out the repository's shop flow unchanged.
 */
package app.shop2

import repository.ShopApi

class ShopFlowProvider(private val shopRepository: ShopApi) {
    fun getShopFlow() = shopRepository.getShopFlow()
}
