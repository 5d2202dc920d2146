package app.factory2

import repository.ShopApi

class ShopRefresher(private val shopRepository: ShopApi) {

    /**
     * Only pushes the notify flag to the repository; nothing else reloads.
     */
    suspend fun refreshShop(notify: Boolean) {
        shopRepository.setFontFixingEnabled(notify)
    }
}
