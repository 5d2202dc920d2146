/*
 * Passes the repository's template events through as is, without transformation.
 */
package app.dalterio

import repository.OrderTemplateApi

class OrderTemplateSummaryProvider(
    private val dalteRioRepository: OrderTemplateApi,
) {
    fun getTemplateEvents() = dalteRioRepository.getTemplateEvents()
}
