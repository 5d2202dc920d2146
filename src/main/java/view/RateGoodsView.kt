package view

import gb.cydatra.pro.domain.model.Rating
import moxy.MvpView

/**
 * The oldest version's rating of a product by the user (PriviVoPresenter's view), from its presenter's calls and
 * ui.fragment.PriviVoFragment's members; the default methods map the presenter's calls to the fragment's members.
 */
interface RateGoodsView : MvpView {
    fun showProgress()
    fun hideProgress()
    fun hideSendingProgress() = hideProgress()
    fun showSuccess(message: String) = showThanks(message)
    fun showError(error: Throwable)
    fun showLoadError(error: Throwable) = showErrorAndDismiss(error)
    fun showRatingDeleted() = onRatingFinished()
    fun hideRatingForm() = showPostRatingForm()
    fun showEmptyRating() {
        showRatingForm()
        initScreen()
    }
    fun showUserRating(rating: Rating) = showRating(rating)
    fun showRatingInfo(rating: Rating) = showEditRating(rating)
    fun openPhotoPicker() = showPhotoChooser()
    fun closeRating() = onRatingFinished()

    /** The presenter's calls that the fragment's version has no screen for. */
    fun showEmptyState() {}
    fun openCommentEditor() {}
    fun showLoginPrompt() {}
    fun openImage(url: String) {}
    fun showPreview(text: String, title: String) {}
    fun showTips() {}

    fun showGoodsInfo(name: String, image: String)
    fun showRating(info: Rating)
    fun submitNewRating()
    fun submitEditedRating()
    fun onRatingFinished()
    fun removePhoto(url: String)
    fun showEditRating(info: Rating)
    fun pickImageFromGallery()
    fun pickPhotoFile()
    fun showThanks(message: String)
    fun showPhotoChooser()
    fun showDeleteConfirmation()
    fun showErrorAndDismiss(e: Throwable)
    fun initScreen()
    fun showPostRatingForm()
    fun showRatingForm()
}
