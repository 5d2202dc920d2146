package caltario

import base.UiEvent

sealed class CaltaRioUiEvent : UiEvent() {

    /**
     * Only the story id is forwarded to the stories screen.
     */
    data class OpenStory(val id: String) : CaltaRioUiEvent()
}
