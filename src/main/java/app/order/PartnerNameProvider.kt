/*
 * Reads the shop partner's name on each access, or an empty string if missing.
 */
package app.order

import repository.ShopApi

class PartnerNameProvider
    (
    private val shopRepository: ShopApi
) {
    val partnerName: String
        get() = shopRepository.getShop()?.partner?.name ?: ""
}
