package app.session

import app.util.AmountMapper
import repository.ShopApi

class AgentCodeProvider (private val shopRepository: ShopApi) {

    fun agentCode(): Int {
        val shop = shopRepository.getShop2()
        // Both a missing shop and a missing agent code go through AmountMapper.orZero instead of
        // failing.
        return AmountMapper.orZero(shop?.agentCode)
    }

}
