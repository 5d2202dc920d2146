package app.dalterio

import repository.OrderTemplateApi

class DalteRioFlowProvider(
    private val dalteRioRepository: OrderTemplateApi,
){
    /**
     * Exposes the template items flow, not the templates state flow.
     */
    fun getDalteRioFlow() = dalteRioRepository.getTemplateItemsFlow()
}
