/*
 * Runs on the default dispatcher, reads the current user and current shop, then passes the user's
 * imei, shop id and phone with the partner code to the repository's getSocialMedia and returns its
 * result.
 */
package app.registershop

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import usecase.GetUserInfoUseCase
import repository.OrderApi
import app.shop2.GetShopUseCase

class RegisterShopUseCase(
  private val dispatcherDefault: CoroutineDispatcher,
  private val getUserInfoUseCase: GetUserInfoUseCase,
  private val getShopUseCase: GetShopUseCase,
  private val commonRepository: OrderApi,
) {

  // Sends the current user's data together with the shop's partner code (-1 when no shop is set)
  suspend fun getSocialMedia() =
    withContext(dispatcherDefault) {
      // Invoked once, so imei, shopId and phone all come from the same user value.
      val user = getUserInfoUseCase()
      val imei = user.imei
      val shopId = user.shopId
      val phone = user.phone
      val partnerCode = getShopUseCase
        .getCurrentShop()
        ?.partnerCode
        ?: -1
      commonRepository.getSocialMedia(imei, shopId, phone, partnerCode)
    }
}
