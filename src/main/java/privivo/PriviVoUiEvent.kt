/*
 * Defines the one-shot commands the view model sends to the fragment. Because the class is sealed,
 * the when in handleUiEvent stays exhaustive.
 */
package privivo

import app.mvi.UiEvent2

/**
 * Every subtype needs a branch in PriviVoFragment.handleUiEvent.
 */
sealed class PriviVoUiEvent : UiEvent2() {
    data object Close : PriviVoUiEvent() {
        override fun toString(): String = "Close"
    }

    /**
     * The throwable is handed to processError.
     */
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
