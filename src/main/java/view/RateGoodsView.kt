package view

import gb.cydatra.pro.domain.model.Rating
import moxy.MvpView

/** The oldest version's rating of a product by the user (PriviVoPresenter's view), from its presenter's calls. */
interface RateGoodsView : MvpView {
    fun showProgress()
    fun hideProgress()
    fun hideSendingProgress()
    fun showSuccess(message: String)
    fun showError(error: Throwable)
    fun showLoadError(error: Throwable)
    fun showRatingDeleted()
    fun hideRatingForm()
    fun showEmptyState()
    fun showEmptyRating()
    fun showUserRating(rating: Rating)
    fun showRatingInfo(rating: Rating)
    fun openCommentEditor()
    fun openPhotoPicker()
    fun showLoginPrompt()
    fun openImage(url: String)
    fun showPreview(text: String, title: String)
    fun closeRating()
    fun showTips()
}
