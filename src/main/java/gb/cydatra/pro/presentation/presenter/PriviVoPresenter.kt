/*
 * Drives a form where the user rates a product. When the view first attaches, it shows the
 * product's name and image and loads the current user's rating for goodsId. If that rating is
 * found, it shows it and keeps its reference; otherwise it shows an empty rating. sendRating posts
 * a new rating keyed by goodsId, while updateRating and deleteRating act on the stored reference.
 * Each request runs inside trackDisposable with singleSchedulers, shows progress while it runs,
 * and then reports the message or the error to the view. Most other methods only forward clicks to
 * view commands.
 */
package gb.cydatra.pro.presentation.presenter

import timber.log.Timber
import gb.cydatra.pro.domain.model.AppEvent
import gb.cydatra.pro.domain.model.Rating
import gb.cydatra.pro.data.source.api.response.UserRatingResponse
import moxy.InjectViewState
import interactor.RatingsInteractor
import view.RateGoodsView
import gb.cydatra.pro.data.mapper.toRating
import app.di2.SchedulerProvider
import app.events.tracking.AppEventTracker

@InjectViewState
class PriviVoPresenter(
    private val ratingsInteractor: RatingsInteractor,
    private val sendAppEventUseCase: AppEventTracker,
    schedulerProvider: SchedulerProvider
) : RxPresenter<RateGoodsView>(schedulerProvider) {
    /**
     * Read by sendRating and by the load in onFirstViewAttach, so the caller sets it before the
     * view first attaches.
     */
    var goodsId = ""
    /**
     * Filled only when the loaded rating is the user's own. updateRating and deleteRating send it
     * in place of goodsId.
     */
    var reference = ""

    /**
     * Only showPreview reads text and title.
     */
    var text = ""
    var title = ""
    /**
     * Both sending and updating include photoUrls, but only updateRating includes tags. Neither
     * list is filled anywhere in this class.
     */
    val photoUrls = mutableListOf<String>()
    val tags = mutableListOf<String>()

    /** The product's name and image, shown above the form once the view attaches. */
    var goodsName = ""
    var imageUrl = ""

    /** A new form counts no photos yet. */
    fun onFirstAttach() {
        photoUrls.clear()
        tags.clear()
    }

    /**
     * These click handlers change no presenter state. Each one maps straight to a single view
     * command.
     */
    fun onRateButtonClick() = viewState.submitNewRating()

    fun onSaveClick() = viewState.submitEditedRating()

    fun onRatingViewClick() = viewState.showDeleteConfirmation()

    fun onPhotoRemoveClick(path: String) = viewState.removePhoto(path)

    fun onMakePhotoClick() = viewState.pickPhotoFile()

    fun onLoadPhotoClick() = viewState.pickImageFromGallery()

    fun sendRating(
        ratingText: String,
        ratingGrade: Int
    ) {
        // doFinally hides the progress after either success or error, and each branch also hides
        // the sending progress itself.
        trackDisposable {
            ratingsInteractor.sendRating(
                goodsId, ratingText, ratingGrade, photoUrls
            )
                .compose(singleSchedulers())
                .doOnSubscribe { viewState.showProgress() }
                .doFinally { viewState.hideProgress() }
                .subscribe(
                    { result ->
                        viewState.hideSendingProgress()
                        // The view shows the server's message text.
                        viewState.showSuccess(result.message)
                    },
                    { error ->
                        viewState.hideSendingProgress()
                        viewState.showError(error)
                        // The error is logged at debug level after the view has shown it.
                        Timber.d(error)
                    }
                )
        }
    }

    fun updateRating(
        ratingText: String,
        ratingGrade: Int
    ) {
        // Same flow as sendRating, except it is keyed by reference and also carries tags.
        trackDisposable {
            ratingsInteractor.updateRating(
                reference, ratingText, ratingGrade, photoUrls, tags
            )
                .compose(singleSchedulers())
                .doOnSubscribe { viewState.showProgress() }
                .doFinally { viewState.hideProgress() }
                .subscribe(
                    { result ->
                        viewState.hideSendingProgress()
                        viewState.showSuccess(result.message)
                    },
                    { error ->
                        viewState.hideSendingProgress()
                        viewState.showError(error)
                        Timber.d(error)
                    }
                )
        }
    }

    /**
     * Nothing is returned to show, so success just shows the deleted state. On failure, the form
     * is hidden before the error is shown.
     */
    fun deleteRating() {
        trackDisposable {
            ratingsInteractor.deleteRating(reference)
                .compose(singleSchedulers())
                .doOnSubscribe { viewState.showProgress() }
                .doFinally { viewState.hideProgress() }
                .subscribe(
                    { viewState.showRatingDeleted() },
                    { error ->
                        viewState.hideRatingForm()
                        viewState.showError(error)
                        Timber.d(error)
                    }
                )
        }
    }

    fun showEmptyState() {
        viewState.showEmptyState()
    }

    fun onRatingDeleted() {
        viewState.showRatingDeleted()
    }

    fun openCommentEditor() {
        viewState.openCommentEditor()
    }

    fun openPhotoPicker() {
        viewState.openPhotoPicker()
    }

    fun showLoginPrompt() {
        viewState.showLoginPrompt()
    }

    fun openImage(url: String) {
        viewState.openImage(url)
    }

    fun showPreview() {
        viewState.showPreview(text, title)
    }

    fun showRatingInfo(ratingInfo: Rating) {
        viewState.showRatingInfo(ratingInfo)
    }

    fun closeRating() {
        viewState.closeRating()
    }

    fun showTips() {
        viewState.showTips()
    }

    /**
     * Goes straight to the tracker without touching the view.
     */
    fun sendAppEvent(appEvent: AppEvent) {
        sendAppEventUseCase.track(appEvent)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Shows the product info first, so it is visible while the rating request runs.
        viewState.showGoodsInfo(goodsName, imageUrl)
        getCurrentUserRating()
    }

    private fun getCurrentUserRating() {
        trackDisposable {
            // Success goes to proccessRatingsResult and failure goes to onRatingsError.
            ratingsInteractor.getCurrentUserRating(goodsId)
                .compose(singleSchedulers())
                .doOnSubscribe { viewState.showProgress() }
                .doFinally { viewState.hideProgress() }
                .subscribe(::proccessRatingsResult, ::onRatingsError)
        }
    }

    private fun proccessRatingsResult(result: UserRatingResponse) {
        // When isSuccess is false, nothing changes here. Only the progress is hidden, by
        // doFinally.
        if (result.isSuccess) {
            // Only a rating left by the current user counts as existing
            val currentUserRating = result.data?.let {
                // If data is present but isUserRating is false, this gives null, so the flow falls
                // to the empty-rating branch, the same as when data is null.
                if (it.isUserRating) it else null
            }

            currentUserRating?.let { ratings ->
                reference = ratings.reference
                // The form is hidden and the stored rating is shown, after being converted with
                // toRating.
                viewState.hideRatingForm()
                viewState.showUserRating(ratings.toRating())
            } ?: run {
                viewState.hideSendingProgress()
                viewState.showEmptyRating()
            }
        }
    }

    private fun onRatingsError(error: Throwable) {
        // Unlike the success path, this calls showProgress alongside the load error.
        viewState.showProgress()
        viewState.showLoadError(error)
        Timber.d(error)
    }
}
