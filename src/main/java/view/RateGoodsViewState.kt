/*
 * Queues each call of the oldest rating screen as a tagged CommandViewState command, marking
 * one-off events (sending, picking photos, dialogs, closing) as once. It overrides the view's
 * defaults too, so a presenter call is queued under its own name. The mapping to the fragment's
 * member runs only when the command reaches the view.
 */
package view

import gb.cydatra.pro.domain.model.Rating
import mvp.CommandViewState

class RateGoodsViewState : CommandViewState<RateGoodsView>(), RateGoodsView {
    /**
     * Showing and hiding progress share "progress"; hideSendingProgress has its own tag, although
     * on the fragment it ends in hideProgress.
     */
    override fun showProgress() = command("progress") { it.showProgress() }
    override fun hideProgress() = command("progress") { it.hideProgress() }
    override fun hideSendingProgress() = command("hideSendingProgress") { it.hideSendingProgress() }
    override fun showSuccess(message: String) = command("showSuccess", once = true) { it.showSuccess(message) }
    override fun showError(error: Throwable) = command("showError", once = true) { it.showError(error) }
    override fun showLoadError(error: Throwable) = command("showLoadError", once = true) { it.showLoadError(error) }
    /**
     * showRatingDeleted and closeRating are separate once commands whose defaults both end in
     * onRatingFinished, which is itself queued once under its own tag when called directly.
     */
    override fun showRatingDeleted() = command("showRatingDeleted", once = true) { it.showRatingDeleted() }
    override fun hideRatingForm() = command("ratingForm") { it.hideRatingForm() }
    /**
     * The calls with empty defaults (showEmptyState, openCommentEditor, showLoginPrompt,
     * openImage, showPreview, showTips) are still queued; on a view that keeps those defaults they
     * do nothing.
     */
    override fun showEmptyState() = command("showEmptyState") { it.showEmptyState() }
    /**
     * hideRatingForm, showEmptyRating, showEditRating, initScreen, showPostRatingForm and
     * showRatingForm all share "ratingForm". showEmptyRating's command runs showRatingForm and
     * then initScreen on the view.
     */
    override fun showEmptyRating() = command("ratingForm") { it.showEmptyRating() }
    override fun showUserRating(rating: Rating) = command("showUserRating") { it.showUserRating(rating) }
    /**
     * Queued once under its own tag, while showEditRating, which its default calls on the view, is
     * in the "ratingForm" group.
     */
    override fun showRatingInfo(rating: Rating) = command("showRatingInfo", once = true) { it.showRatingInfo(rating) }
    override fun openCommentEditor() = command("openCommentEditor", once = true) { it.openCommentEditor() }
    override fun openPhotoPicker() = command("openPhotoPicker", once = true) { it.openPhotoPicker() }
    override fun showLoginPrompt() = command("showLoginPrompt", once = true) { it.showLoginPrompt() }
    override fun openImage(url: String) = command("openImage", once = true) { it.openImage(url) }
    override fun showPreview(text: String, title: String) = command("showPreview", once = true) { it.showPreview(text, title) }
    override fun closeRating() = command("closeRating", once = true) { it.closeRating() }
    override fun showTips() = command("showTips", once = true) { it.showTips() }
    override fun showGoodsInfo(name: String, image: String) = command("showGoodsInfo") { it.showGoodsInfo(name, image) }
    override fun showRating(info: Rating) = command("showRating") { it.showRating(info) }
    override fun submitNewRating() = command("submitNewRating", once = true) { it.submitNewRating() }
    override fun submitEditedRating() = command("submitEditedRating", once = true) { it.submitEditedRating() }
    override fun onRatingFinished() = command("onRatingFinished", once = true) { it.onRatingFinished() }
    override fun removePhoto(url: String) = command("removePhoto", once = true) { it.removePhoto(url) }
    override fun showEditRating(info: Rating) = command("ratingForm") { it.showEditRating(info) }
    override fun pickImageFromGallery() = command("pickImageFromGallery", once = true) { it.pickImageFromGallery() }
    override fun pickPhotoFile() = command("pickPhotoFile", once = true) { it.pickPhotoFile() }
    override fun showThanks(message: String) = command("showThanks", once = true) { it.showThanks(message) }
    override fun showPhotoChooser() = command("showPhotoChooser", once = true) { it.showPhotoChooser() }
    override fun showDeleteConfirmation() = command("showDeleteConfirmation", once = true) { it.showDeleteConfirmation() }
    override fun showErrorAndDismiss(e: Throwable) = command("showErrorAndDismiss", once = true) { it.showErrorAndDismiss(e) }
    override fun initScreen() = command("ratingForm") { it.initScreen() }
    override fun showPostRatingForm() = command("ratingForm") { it.showPostRatingForm() }
    override fun showRatingForm() = command("ratingForm") { it.showRatingForm() }
}
