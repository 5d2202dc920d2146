package gb.cydatra.pro.presentation.presenter

import ac.a_2

/**
 * Shared error callback for subscriptions whose failures are logged but not shown.
 */
object ErrorLoggingAction : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        a_2.a.d(throwable)
    }
}
