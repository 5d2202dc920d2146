/*
 * Drives a screen for writing or editing a product rating with a comment and photos, seeded from a
 * PriviVoPayload. Every user action arrives through onAction, changes the shared UI state and then
 * re-runs validation, which keeps isPublishEnabled and commentLimit current. Submitting sends a
 * new rating or updates an existing one, depending on whether the payload carries a ratingId. The
 * outcome is shown either as a result dialog or as an error UI event.
 */
package privivo

import gb.cydatra.pro.domain.model.AppEvent
import gb.cydatra.pro.ui.model.dialog.Dialog
import gb.cydatra.pro.ui.screen.ratings.rate.PriviVoPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.ErrorLogger
import gb.cydatra.pro.utils.UiLabel
import app.events.tracking.AppEventTracker
import app.mvi.BaseViewModel
import app.ratings.DialogKind
import app.ratings2.FilteredPagedRatingsLoader
import app.ratings2.PagedRatingsLoader
import kotlinx.coroutines.launch

class PriviVoViewModel(
    private val sendRatingUseCase: PagedRatingsLoader,
    private val updateReviewUseCase: FilteredPagedRatingsLoader,
    private val sendAppEventUseCase: AppEventTracker,
    private val payload: PriviVoPayload,
) : BaseViewModel<PriviVoUiState, PriviVoUiEvent, PriviVoUiAction>() {

    /**
     * Limits checked by validation: comment length in characters and number of attached photos.
     */
    companion object {
        private const val MAX_COMMENT_LENGTH = 1000
        private const val MAX_PHOTOS = 3
    }

    /**
     * Photos already in the payload become remote entries built from their preview, so they can be
     * told apart from photos added on this screen.
     */
    override fun createInitialState() = PriviVoUiState(
        image = payload.image,
        name = payload.name,
        rating = payload.rating,
        comment = payload.comment,
        attachedImages = payload.photos.map { ReviewPhoto(remotePhoto = it.preview) },
        photosLimit = MAX_PHOTOS,
    )

    /**
     * Validates at construction so the publish button and comment limit already match the
     * payload's values before any user input.
     */
    init {
        validateForm()
    }

    fun handleUiAction(uiAction: PriviVoUiAction) {
        when (uiAction) {
            is PriviVoUiAction.SetRating -> setRating(uiAction.rating)
            is PriviVoUiAction.SetDescription -> setDescription(uiAction.description)
            PriviVoUiAction.ClearDescription -> clearDescription()
            is PriviVoUiAction.AddPhoto -> addPhoto(uiAction.photo)
            is PriviVoUiAction.RemovePhoto -> removePhoto(uiAction.index)
            PriviVoUiAction.Submit -> submitIfValid()
            PriviVoUiAction.ShowDiscardDialog -> showDiscardDialog()
            PriviVoUiAction.ClearAndFinish -> clearAndFinish()
            PriviVoUiAction.ClearAndExit -> clearAndExit()

        }
    }

    /**
     * Each editing action updates state first and then re-validates, so validation always reads
     * the new values.
     */
    private fun setRating(value: Int) {
        updateState { it.copy(rating = value) }
        validateForm()
    }

    private fun setDescription(value: String) {
        updateState { it.copy(comment = value) }
        validateForm()
    }

    private fun clearDescription() {
        updateState { it.copy(comment = "", commentLimit = null) }
        validateForm()
    }

    /**
     * Adding is not capped here. A fourth photo is accepted, but validation then sees 4 > 3 and
     * disables publishing.
     */
    private fun addPhoto(file: String) {
        updateState {
            it.copy(
                attachedImages = it.attachedImages + ReviewPhoto(
                    localPhoto = file,
                )
            )
        }
        validateForm()
    }

    private fun removePhoto(index: Int) {
        // removeAt throws IndexOutOfBoundsException when the index is outside the current photo
        // list.
        updateState { it.copy(attachedImages = it.attachedImages.toMutableList().apply { removeAt(index) }) }
        validateForm()
    }

    private fun submitIfValid() {
        // Re-checks the form, so a submit with an invalid form is ignored even if the UI sent it.
        if (!validateForm()) return
        submitReview()
    }

    private fun showDiscardDialog() {
        updateState {
            it.copy(
                dialog = Dialog(
                    type = DialogKind.Default,
                    onCloseDialog = ::closeDialog,
                )
            )
        }
    }

    private fun closeDialog() {
        updateState { it.copy(dialog = null) }
    }

    private fun closeScreen() {
        addUiEvent(PriviVoUiEvent.Close)
    }

    private fun clearAndFinish() {
        closeDialog()
        addUiEvent(PriviVoUiEvent.OpenCamera)
    }

    private fun clearAndExit() {
        closeDialog()
        addUiEvent(PriviVoUiEvent.OpenGallery)
    }

    // VALIDATION

    private fun validateForm(): Boolean {
        // All three checks run before they are combined. This lets isDescriptionValid always
        // update commentLimit, which a short-circuiting && would skip when an earlier check
        // failed.
        val isCommentValid = isDescriptionValid()
        val isPhotoCountValid = isPhotoCountValid()
        val isRatingValid = isRatingValid()

        val isFormValid = isCommentValid && isPhotoCountValid && isRatingValid
        updateState { it.copy(isPublishEnabled = isFormValid) }

        return isFormValid
    }

    private fun isDescriptionValid(): Boolean {
        // Example: a 1001-character comment gives isValid false and commentLimit 1000. A comment
        // of 1000 characters or fewer clears the limit back to null.
        val isValid = readOnlyState.value.comment.length <= MAX_COMMENT_LENGTH
        updateState { it.copy(commentLimit = if (isValid) null else MAX_COMMENT_LENGTH) }
        return isValid
    }

    private fun isPhotoCountValid() = readOnlyState.value.attachedImages.size <= MAX_PHOTOS

    /**
     * A rating of 0 or below counts as not chosen and blocks publishing.
     */
    private fun isRatingValid() = readOnlyState.value.rating > 0

    // REVIEW

    private fun submitReview() = scope.launch {
        try {
            updateState { it.copy(isLoading = true) }

            val currentState = readOnlyState.value
            // Example: entries [remote "a", local "b", local ""] give localPhotos ["b"] and
            // remotePhotos ["a"]. Null and empty paths are dropped.
            val localPhotos =
                currentState.attachedImages.mapNotNull { it.localPhoto }.filter { it.isNotEmpty() }
            val remotePhotos =
                currentState.attachedImages.mapNotNull { it.remotePhoto }.filter { it.isNotEmpty() }

            // With a ratingId the existing rating is updated with both photo lists. Otherwise a
            // new rating is sent for payload.article with local photos only.
            val result = if (payload.ratingId != null) {
                AppMetricaReporter.reportEventWithValue(AnalyticsEvent.REVIEW_PUBLICATION, UiLabel.RATING_UPDATE)
                updateReviewUseCase.rerateProduct(
                    ratingId = payload.ratingId,
                    comment = currentState.comment,
                    rating = currentState.rating,
                    localPhotos = localPhotos,
                    remotePhotos = remotePhotos,
                )
            } else {
                AppMetricaReporter.reportEventWithValue(AnalyticsEvent.REVIEW_PUBLICATION, UiLabel.RATING_SEND)
                sendRatingUseCase.rateProduct(
                    goodsId = payload.article,
                    comment = currentState.comment,
                    rating = currentState.rating,
                    photos = localPhotos,
                )
            }

            // The returned text is shown in a dialog whose button closes the dialog and then emits
            // Close.
            updateState {
                it.copy(
                    isLoading = false,
                    dialog = Dialog(
                        type = DialogKind.Text(result),
                        positiveButtonAction = {
                            closeDialog()
                            closeScreen()
                        },
                    ),
                )
            }

            sendAppEventUseCase.track(AppEvent.PriviVoFinishedEvent)

        } catch (e: Throwable) {
            // Loading is cleared on failure too, so the screen does not stay busy. The error is
            // reported and then handed to the UI as an event.
            updateState { it.copy(isLoading = false) }
            AppMetricaReporter.reportEvent(AnalyticsEvent.RATING_UPLOAD_ERROR)
            addUiEvent(PriviVoUiEvent.OnShowError(e))
        }
    }

    override fun onError(error: Throwable) {
        ErrorLogger.logError(error)
    }

    /**
     * All actions from BaseViewModel are routed through handleUiAction.
     */
    override fun onAction(uiAction: PriviVoUiAction) {
        handleUiAction(uiAction)
    }

}
