package app.dalterio

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.OrderTemplateApi

class OrderTemplateProductsRemover(
    private val dispatcherDefault: CoroutineDispatcher,
    private val dalteRioRepository: OrderTemplateApi,
){
    /**
     * Called without arguments, it passes an empty list to getDalteRio on the default
     * dispatcher.
     */
    suspend fun getDalteRio(articles:List<String> = emptyList()) = withContext(dispatcherDefault) {
        dalteRioRepository.getDalteRio(articles)
    }
}
