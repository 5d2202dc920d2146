package usecase

import gb.cydatra.pro.model.database.dbo.Shop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.ShopRepository

/**
 * Makes a shop the oldest version's current shop (the old select shop list's choice); the shop already current is
 * set again only when forced.
 */
class SetShopUseCase(private val shopRepository: ShopRepository) {
    suspend fun execute(shop: Shop, force: Boolean) = withContext(Dispatchers.IO) {
        if (force || shopRepository.currentShop?.reference != shop.reference) shopRepository.setCurrentShop(shop)
    }
}
