package app.auth

import gb.cydatra.pro.domain.model.ReportProblemInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.OrderApi

class CommonUseCase(
    private val dispatcherIo: CoroutineDispatcher,
    private val commonRepository: OrderApi,
) {
    suspend fun sendIssue(phone: String, email: String, comment: String, attachedImages: List<String>): ReportProblemInfo {
        // Switches to dispatcherIo for the repository call; the caller suspends until the answer
        // comes back.
        return withContext(dispatcherIo){
            commonRepository.sendIssue(phone, email, comment, attachedImages) as ReportProblemInfo
        }
    }
}
