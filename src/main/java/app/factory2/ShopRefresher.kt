package app.factory2

import repository.ShopApi

class ShopRefresher(private val shopRepository: ShopApi) {

    /**
     * Only pushes the enabled flag to the repository; nothing else reloads.
     */
    suspend fun setFontFixingEnabled(enabled: Boolean) {
        shopRepository.setFontFixingEnabled(enabled)
    }
}
