/*
 * Sends a seller review and checks the chosen score. sendReview shows progress and runs the
 * interactor request through singleSchedulers, then passes the result to showSuccess or the error
 * to showError. isScoreValid is a separate check that sendReview never calls.
 */
package gb.cydatra.pro.presentation.presenter

import gb.cydatra.pro.R
import gb.cydatra.pro.model.ClientInteractor
import moxy.InjectViewState
import app.di2.SchedulerProvider
import mvp.SellerReviewDialogView

@InjectViewState
class SellerReviewDialogPresenter(
    private val clientInteractor: ClientInteractor,
    schedulerProvider: SchedulerProvider,
) : RxPresenter<SellerReviewDialogView>(schedulerProvider) {

    private fun showSuccess(result: String) {
        viewState.showSuccess(result)
        // Listeners hear about the change only after a successful send, never on error.
        clientInteractor.notifyReviewChangeListener()
    }

    private fun showError(error: Throwable) {
        viewState.showError(error)
    }

    fun sendReview(
        personReference: String,
        rating: Float,
        reviewText: String,
    ) {
        viewState.showProgress()
        // The Float rating is cut down by toInt, so 4.5 is sent as 4 and 0.9 as 0.
        addDisposable(
            clientInteractor.sendReview(personReference, rating.toInt(), reviewText)
                .compose(singleSchedulers())
                .subscribe(::showSuccess, ::showError)
        )
    }

    fun isScoreValid(rating: Float): Boolean {
        // -1 means the user has not picked a score yet
        if (rating == -1F) {
            viewState.showMessage(R.string.not_scored, true)
            return false
        }
        return true
    }
}
