package privivo

import app.mvi.UiEvent

/**
 * Every subtype needs a branch in PriviVoFragment.handleUiEvent.
 */
sealed class PriviVoUiEvent : UiEvent() {
    data object Close : PriviVoUiEvent() {
        override fun toString(): String = "Close"
    }

    data class OnShowError(val e: Throwable) : PriviVoUiEvent() {
        override fun toString(): String = "OnShowError(e=${e})"
    }

    data object OpenCamera : PriviVoUiEvent() {
        override fun toString(): String = "OpenCamera"
    }

    data object OpenGallery : PriviVoUiEvent() {
        override fun toString(): String = "OpenGallery"
    }

}
