package gb.cydatra.pro.ui.legacy.presenter

import gb.cydatra.pro.utils.ErrorLogger

/**
 * Only hands the throwable to ErrorLogger.logError; the view is untouched.
 */
internal class HomePresenterErrorHandler2 : Function1<Throwable, Unit> {
    override operator fun invoke(throwable: Throwable) {
        ErrorLogger.logError(throwable)
    }
}
