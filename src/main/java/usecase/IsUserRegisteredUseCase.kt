package usecase

import repository.ShopApi

/** The registration check of the start and home: registered means a shop of the user is stored. */
class IsUserRegisteredUseCase(private val shopRepository: ShopApi) {
    suspend fun execute(): Boolean = shopRepository.getShops().isNotEmpty()
}
