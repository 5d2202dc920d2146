/*
 * Error callback that passes each Throwable to ErrorLogger.logError and does nothing else, so the
 * failure is not rethrown.
 */
package gb.cydatra.pro.ui.legacy.presenter

import gb.cydatra.pro.utils.ErrorLogger

/**
 * ✅ Тихая обработка ошибок
 */
internal class SilentErrorHandlerB : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        handleError(throwable)
    }
    
    private fun handleError(throwable: Throwable) {
        ErrorLogger.logError(throwable)
    }
}
