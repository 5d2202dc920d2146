package veldetra.ui

import app.cydatra.pro.data.repository.StandInWorld
import android.app.Application
import app.article.ArticleAction
import app.article.ArticleViewModel
import app.cydatra.pro.data.repository.VeldeTraRepositoryImpl
import app.cydatra.pro.data.repository.signedInUser
import app.events.tracking.AppEventTracker
import app.events.tracking.AppEventsSource
import app.veldetra.AddVeldeTraArticleCommentUseCase
import app.veldetra.GetVeldeTraArticleCommentsUseCase
import app.veldetra.GetVeldeTraArticleUseCase
import app.veldetra.GetVeldeTraListPageUseCase
import app.veldetra.SetVeldeTraArticleDislikeUseCase
import app.veldetra.SetVeldeTraArticleLikeUseCase
import gb.cydatra.pro.domain.model.veldetra.UserReactions
import gb.cydatra.pro.ui.screen.veldetra.VeldeTraPayload
import gb.cydatra.pro.ui.screen.veldetra.article.ArticlePayload
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.until

/** The news: the list with its reactions, and an article with its comments, against the stand-in's club. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsTest : StandInWorld(prepare = { setCurrentShopId("shop-101") }) {
    // Built from StandInWorld's api, device and shops for the signed-in phone. The calls run on
    // Dispatchers.IO, so results arrive asynchronously and the tests poll rather than assert at
    // once.
    private val news = VeldeTraRepositoryImpl(Dispatchers.IO, api, signedInUser("9990000001"), device, shops)

    // Counts the likes the backend has stored for an article; an article nobody has liked gives 0
    // through orEmpty rather than failing.
    private fun likes(article: String) = backend.store.newsLikes[article].orEmpty().size

    @Test
    fun theListLoadsAndALikeReachesTheClubAndTheCard() {
        val viewModel = VeldeTraViewModel(scope, AppEventsSource(events), AppEventTracker(scope, events),
            GetVeldeTraListPageUseCase(news), SetVeldeTraArticleLikeUseCase(news), SetVeldeTraArticleDislikeUseCase(news),
            GetVeldeTraArticleUseCase(news), VeldeTraPayload())
        until { viewModel.readOnlyState.value.newsList.size == 2 }
        assertEquals("Акции декабря", viewModel.readOnlyState.value.newsList[0].title)

        viewModel.onAction(VeldeTraAction.OnLikeClick("n-1"))
        // Both conditions must hold: the backend stored exactly one like, and the card's own
        // reactions show it as liked.
        until { likes("n-1") == 1 && viewModel.readOnlyState.value.newsList[0].userReactions.isLiked }
        viewModel.onAction(VeldeTraAction.OnDislikeClick("n-1"))
        // Disliking the liked article moves the reaction: likes drop from 1 to 0 and exactly one
        // dislike is stored.
        until { likes("n-1") == 0 && backend.store.newsDislikes["n-1"].orEmpty().size == 1 }
    }

    // The payload starts with neither reaction set, so the first ToggleLike turns the like on.
    private fun article() = ArticleViewModel(ArticlePayload("n-1", UserReactions(isLiked = false, isDisliked = false)), scope,
        AppEventTracker(scope, events), AppEventsSource(events), GetVeldeTraArticleUseCase(news),
        GetVeldeTraArticleCommentsUseCase(news), SetVeldeTraArticleLikeUseCase(news), SetVeldeTraArticleDislikeUseCase(news),
        AddVeldeTraArticleCommentUseCase(news))

    @Test
    fun anArticlesLikeAndDislikeReachTheClubAndAreShown() {
        val viewModel = article()
        // A lambda, so each call rereads the current state; it stays null until the article's
        // content has loaded.
        val reactions = { viewModel.readOnlyState.value.articleContent?.articleInfo?.userReactions }
        until { reactions() != null }
        viewModel.onAction(ArticleAction.ToggleLike("n-1"))
        until { likes("n-1") == 1 && reactions()!!.isLiked }
        viewModel.onAction(ArticleAction.ToggleDislike("n-1"))
        // UserReactions(false, true) is not liked and disliked, which confirms that the toggle
        // cleared the like on screen as well as on the backend.
        until { likes("n-1") == 0 && backend.store.newsDislikes["n-1"].orEmpty().size == 1 && reactions() == UserReactions(false, true) }
    }

    @Test
    fun anArticleShowsItsContentAndANewComment() {
        val viewModel = article()
        // The content and the comments load separately, so this waits for both flags to clear
        // before asserting.
        until { viewModel.readOnlyState.value.let { !it.isArticleContentLoading && !it.isCommentsLoading } }
        assertEquals("Акции декабря", viewModel.readOnlyState.value.articleContent!!.articleInfo.title)
        assertTrue(viewModel.readOnlyState.value.comments.isEmpty())

        viewModel.onAction(ArticleAction.SetInputText("Отличные цены"))
        viewModel.onAction(ArticleAction.AddComment("n-1", "Отличные цены"))
        // The input set at 75 must be emptied once the comment is added, alongside the list
        // growing to one.
        until { viewModel.readOnlyState.value.comments.size == 1 && viewModel.readOnlyState.value.comment.isEmpty() }
        assertEquals("Отличные цены", viewModel.readOnlyState.value.comments[0].comment)
    }
}
