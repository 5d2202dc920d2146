package survey

import app.mvi.UiEvent2

/**
 * One-off effects that the screen handles once, apart from SurveyState.
 */
sealed class SurveyEffect : UiEvent2() {
    /** Closes the survey screen. */
    data object CloseScreen : SurveyEffect()

    /** Opens the photo gallery at the given position. */
    data class OpenGallery(val photos: List<String>, val position: Int) : SurveyEffect()
}
