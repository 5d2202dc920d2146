package privivo

import app.mvi.UiEvent

/** What the user does on the rating sheet: stars, the comment, photos, publishing and the photo dialog. */
sealed class PriviVoUiAction : UiEvent {
    data class SetRating(val rating: Int) : PriviVoUiAction()
    data class SetDescription(val description: String) : PriviVoUiAction()
    data object ClearDescription : PriviVoUiAction()
    data class AddPhoto(val photo: String) : PriviVoUiAction()
    data class RemovePhoto(val index: Int) : PriviVoUiAction()
    data object Submit : PriviVoUiAction()
    data object ShowDiscardDialog : PriviVoUiAction()
    data object ClearAndFinish : PriviVoUiAction()
    data object ClearAndExit : PriviVoUiAction()
}
