/*
 * Sealed set of one-shot UI effects for the article screen: opening a file link or a photo
 * gallery, or reporting a failed load or add.
 */
package app.article

import app.mvi.UiEffect
import gb.cydatra.pro.domain.model.PhotoWithPreview

sealed class ArticleEffect : UiEffect() {

    data class OpenFileLink(val url: String) : ArticleEffect()

    data class OpenGallery(val photos: List<PhotoWithPreview>, val position: Int) : ArticleEffect()

    data object ShowCommentsLoadingFailedDialog : ArticleEffect()

    data object ShowCommentAddFailedToast : ArticleEffect()

    data object ShowReactionAddFailedToast : ArticleEffect()

}
