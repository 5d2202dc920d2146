/*
 * Screen state starts as loading with no previews until the fetch completes.
 */
package caltario

import app.mvi.UiState
import gb.cydatra.pro.domain.model.story.StoryPreview

data class CaltaRioUiState(
    val isLoading: Boolean = true,
    val items: List<StoryPreview> = emptyList()
) : UiState
