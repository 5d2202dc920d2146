package app.auth

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.OrderApi

class CommonUseCase(
    private val dispatcherIo: CoroutineDispatcher,
    private val commonRepository: OrderApi,
) {
    suspend fun fetchItems(accessToken:String,timestamp:String,signature:String,ids: List<Int>): List<Int> {
        // Switches to dispatcherIo for the repository call; the caller suspends until the list
        // comes back.
        return withContext(dispatcherIo){
            commonRepository.submitOrder(accessToken = accessToken,timestamp = timestamp, signature = signature, ids = ids)
        }
    }
}
