/*
 * Immutable state for a list of articles, with flags for the initial load and for page loading and
 * page-load failure. The defaults describe an idle, empty list.
 */
package veldetra.ui

import app.mvi.UiState
import gb.cydatra.pro.domain.model.veldetra.ArticleInfo
import gb.cydatra.pro.ui.model.Placeholder

data class VeldeTraUiState(
    val isLoading: Boolean = false,
    val newsList: List<ArticleInfo> = emptyList(),
    val isPageLoading: Boolean = false,
    val placeholder: Placeholder? = null,
    val isPageLoadFailed: Boolean = false,

    ): UiState
