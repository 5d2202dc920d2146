/*
 * Error callback that passes each Throwable to ErrorLogger.logError and does nothing else, so the
 * failure is not rethrown.
 */
package gb.cydatra.pro.ui.legacy.presenter

import gb.cydatra.pro.utils.ErrorLogger

/**
 * ✅ Обработчик ошибок для deep link
 */
internal class DeepLinkErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        handleError(throwable)
    }
    
    private fun handleError(throwable: Throwable) {
        ErrorLogger.logError(throwable)
    }
}
