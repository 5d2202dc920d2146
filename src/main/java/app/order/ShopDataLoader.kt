package app.order

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import usecase.GetUserInfoUseCase
import repository.OrderApi

class ShopDataLoader(
    private val dispatcherDefault: CoroutineDispatcher,
    private val commonRepository: OrderApi,
    private val getUserInfoUseCase: GetUserInfoUseCase,
) {
    /**
     * Fetches the current user, then sends a cooperation request for the user's shopId addressed to
     * partnerCode on dispatcherDefault, returning that call's result.
     */
    suspend fun requestCooperation(partnerCode: Int) = withContext(dispatcherDefault) {
        val user = getUserInfoUseCase()
        val shopId = user.shopId
        val imei = user.imei
        val phone = user.phone
        commonRepository.requestCooperation(
            imei,
            phone,
            shopId,
            partnerCode
        ) as String
    }
}
