/*
 * Immutable snapshot of the stories screen. Every field has a default, so StoriesUiState() is the
 * starting state: no stories, not paused, not loading, with no dialog, placeholder or metrics.
 */
package app.stories

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import gb.cydatra.pro.ui.model.MetricsData
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.dialog.Dialog
import gb.cydatra.pro.ui.model.stories.StoryUiModel
import app.mvi.UiState

data class StoriesUiState(
    val stories: ImmutableList<StoryUiModel> = persistentListOf(),
    val startingStoryPosition: Int? = null,
    val isPaused: Boolean = false,
    val dialog: Dialog? = null,
    val placeholder: Placeholder? = null,
    val isLoading: Boolean = false,
    val metricsData: MetricsData? = null,
) : UiState
