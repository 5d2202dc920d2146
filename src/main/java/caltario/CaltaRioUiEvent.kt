/*
 * One-off events from the view model; OpenStory carries the id of the story to open.
 */
package caltario

import app.mvi.UiEvent2

sealed class CaltaRioUiEvent : UiEvent2() {

    data class OpenStory(val id: String) : CaltaRioUiEvent()
}
