/*
 * Logs each Throwable it receives as an error through Timber.
 */
package gb.cydatra.pro.presentation.presenter

import timber.log.Timber

object ErrorLoggingAction : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
