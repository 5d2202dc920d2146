package usecase

import gb.cydatra.pro.model.database.dbo.Shop
import repository.ShopRepository

/** The oldest version's current shop, as the old select shop list reads it. */
class GetShopUseCase(private val shopRepository: ShopRepository) {
    fun execute(): Shop? = shopRepository.currentShop
}
