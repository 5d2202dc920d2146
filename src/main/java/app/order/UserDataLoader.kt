package app.order

import gb.cydatra.pro.domain.model.PartnerInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import usecase.GetUserInfoUseCase
import repository.OrderApi

class UserDataLoader(
    private val dispatcherDefault: CoroutineDispatcher,
    private val commonRepository: OrderApi,
    private val getUserInfoUseCase: GetUserInfoUseCase,
) {

    /**
     * Fetches the current user, then gets the contacts of partnerCode on dispatcherDefault and
     * returns that call's result.
     */
    suspend fun getPartnerContacts(partnerCode: Int) = withContext(dispatcherDefault) {
        val user = getUserInfoUseCase()
        val imei = user.imei
        val phone = user.phone
        commonRepository.getPartnerContacts(
            imei,
            phone,
            partnerCode,
        ) as PartnerInfo
    }

}
