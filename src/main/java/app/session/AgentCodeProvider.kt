package app.session

import util.NumberConverter
import repository.ShopApi

class AgentCodeProvider (private val shopRepository: ShopApi) {

    fun agentCode(): Int {
        val shop = shopRepository.getShop()
        // Both a missing shop and a missing agent code go through NumberConverter.convert instead of
        // failing.
        return NumberConverter.convert(shop?.agentCode)
    }

}
