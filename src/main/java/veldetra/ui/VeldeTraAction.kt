/*
 * Defines the closed set of events the screen can raise. Article events carry the article id, and
 * the article and comments events also carry the UserReactions snapshot. OnShareClick and
 * OnRetryClick are data objects because they hold no data.
 */
package veldetra.ui

import app.mvi.UiEvent
import gb.cydatra.pro.domain.model.veldetra.UserReactions

/**
 * These are user intents from VeldeTraList, sent to the view model through dispatchUiAction.
 */
sealed class VeldeTraAction : UiEvent {

    data class OnArticleClick(
        val articleId: String,
        val userReactions: UserReactions
    ) : VeldeTraAction()

    data class OnLikeClick(
        val articleId: String
    ) : VeldeTraAction()

    data class OnDislikeClick(
        val articleId: String
    ) : VeldeTraAction()

    data class OnCommentsClick(
        val articleId: String,
        val userReactions: UserReactions
    ) : VeldeTraAction()

    data object OnShareClick : VeldeTraAction()

    data class OnLoadPage(
        val index: Int
    ) : VeldeTraAction()

    data object OnRetryClick : VeldeTraAction()

}
