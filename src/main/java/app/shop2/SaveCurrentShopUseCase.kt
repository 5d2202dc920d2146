/*
 * Saves the current shop's id as the last shop id in settings. It skips this when there is no
 * current shop or when that shop is a demo.
 */
package app.shop2

import repository.SettingsPrefs
import repository.ShopApi

class SaveCurrentShopUseCase(
    private val shopRepository: ShopApi,
    private val preferences: SettingsPrefs
) {
    fun saveCurrentShop() {
        val shop = shopRepository.getShopFlow().value
        if (shop != null && !shop.isDemo) {
            preferences.setLastShopId(shop.shopId)
        }
    }
}
