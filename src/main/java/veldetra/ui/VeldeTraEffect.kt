/*
 * One-shot effects from the view model: open an article with its reactions, or report that adding
 * a reaction failed.
 */
package veldetra.ui

import app.mvi.UiEffect
import gb.cydatra.pro.domain.model.veldetra.UserReactions

sealed class VeldeTraEffect : UiEffect() {

    data class OpenArticleScreen(
        val articleId: String,
        val userReactions: UserReactions
    ) : VeldeTraEffect()

    data object ShowReactionAddFailedToast : VeldeTraEffect()
}
