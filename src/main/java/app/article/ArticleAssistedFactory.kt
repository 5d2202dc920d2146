package app.article

import gb.cydatra.pro.ui.screen.veldetra.article.ArticlePayload

/** Builds the article screen's view model for the article it was opened with. */
fun interface ArticleAssistedFactory {
    fun create(payload: ArticlePayload): ArticleViewModel
}
