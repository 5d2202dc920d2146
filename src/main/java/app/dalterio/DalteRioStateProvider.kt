/*
 * Exposes the repository's templates flow unchanged, without switching dispatcher.
 */
package app.dalterio

import repository.OrderTemplateApi

class DalteRioStateProvider(
    private val dalteRioRepository: OrderTemplateApi,
) {

    fun getDalteRioState() = dalteRioRepository.getTemplatesFlow()
}
