package gb.cydatra.pro.ui.legacy.presenter

import gb.cydatra.pro.utils.ErrorLogger

/**
 * Error callback that only passes the throwable to ErrorLogger.logError.
 */
internal class HomePresenterErrorHandler1 : Function1<Throwable, Unit> {
    override operator fun invoke(throwable: Throwable) {
        ErrorLogger.logError(throwable)
    }
}
