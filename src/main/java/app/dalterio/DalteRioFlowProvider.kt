package app.dalterio

import repository.OrderTemplateApi

class DalteRioFlowProvider(
    private val dalteRioRepository: OrderTemplateApi,
){
    /**
     * Exposes the templates' updating state flow, not the templates state flow.
     */
    fun getTemplatesUpdatingStateFlow() = dalteRioRepository.getTemplatesUpdatingStateFlow()
}
