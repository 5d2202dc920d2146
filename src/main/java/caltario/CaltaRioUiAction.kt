/*
 * Actions the CaltaRio screen sends to its view model; only a story click exists.
 */
package caltario

import app.mvi.UiAction
import gb.cydatra.pro.domain.model.story.StoryPreview

sealed class CaltaRioUiAction : UiAction {

    data class StoryClick(val story: StoryPreview) : CaltaRioUiAction()
}
