package app.article

import app.mvi.UiEvent
import gb.cydatra.pro.domain.model.veldetra.ArticleContentBlock

/** What the article screen sends to ArticleViewModel: reactions, the comment being typed, its sending, links. */
sealed class ArticleAction : UiEvent {
    data class ToggleLike(val articleId: String) : ArticleAction()
    data class ToggleDislike(val articleId: String) : ArticleAction()
    data object ShareArticle : ArticleAction()
    data class SetInputText(val text: String) : ArticleAction()
    data class AddComment(val articleId: String, val text: String) : ArticleAction()
    data object RefreshComments : ArticleAction()
    data class OpenPhotoViewer(val image: ArticleContentBlock.Image) : ArticleAction()
    data class OpenFile(val link: ArticleContentBlock.FileLink) : ArticleAction()
}
