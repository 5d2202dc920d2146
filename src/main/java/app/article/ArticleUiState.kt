/*
 * Immutable snapshot of the article screen; its defaults describe the first render, with article
 * content and comments both loading, comments allowed, and an empty comment draft.
 */
package app.article

import gb.cydatra.pro.domain.model.veldetra.ArticleContent
import gb.cydatra.pro.domain.model.veldetra.Comment
import gb.cydatra.pro.ui.model.Placeholder
import app.mvi.UiState

data class ArticleUiState(
    val isArticleContentLoading: Boolean = true,
    val articleContent: ArticleContent? = null,
    val isCommentsLoading: Boolean = true,
    val comments: List<Comment> = emptyList(),
    val isCommentAdding: Boolean = false,
    val canComment: Boolean = true,
    val comment: String = "",
    val placeholder: Placeholder? = null
) : UiState
