package gb.cydatra.pro.presentation.presenter

import io.reactivex.Completable

// Receives the produced Completable and does nothing with it
object CompletableNoOpConsumer : Function1<Completable, Unit> {
    /**
     * Returning Unit lets it fill the success slot of subscribe.
     */
    override fun invoke(completable: Completable) {}
}
