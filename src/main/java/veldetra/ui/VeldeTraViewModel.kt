/*
 * A view model for a paged news list. On creation it starts loading page one and subscribes to
 * app-wide events. When the payload holds an article id, it also fetches that article and emits an
 * effect to open it. Pages load on the view model's own scope, are appended to newsList, and
 * record each article's reactions in reactionsByArticleId as the last confirmed value. Like and
 * dislike clicks run on ioScope: each broadcasts the toggled reactions, then calls the server, and
 * on an API or IO failure restores the stored value and shows a toast.
 */
package veldetra.ui

import gb.cydatra.pro.data.source.api.exception.SwnnApiException
import gb.cydatra.pro.domain.model.AppEvent
import gb.cydatra.pro.domain.model.veldetra.UserReactions
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.screen.veldetra.VeldeTraPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.ErrorLogger
import gb.cydatra.pro.utils.UiLabel
import app.events.tracking.AppEventTracker
import app.events.tracking.AppEventsSource
import app.mvi.BaseViewModel
import app.veldetra.GetVeldeTraArticleUseCase
import app.veldetra.GetVeldeTraListPageUseCase
import app.veldetra.SetVeldeTraArticleDislikeUseCase
import app.veldetra.SetVeldeTraArticleLikeUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import java.io.IOException
import java.util.Collections
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class VeldeTraViewModel(
    private val ioScope: CoroutineScope,
    private val appEventsFlowUseCase: AppEventsSource,
    private val sendAppEventUseCase: AppEventTracker,
    private val listPageUseCase: GetVeldeTraListPageUseCase,
    private val setLikeUseCase: SetVeldeTraArticleLikeUseCase,
    private val setDislikeUseCase: SetVeldeTraArticleDislikeUseCase,
    private val articleUseCase: GetVeldeTraArticleUseCase,
    private val payload: VeldeTraPayload
) : BaseViewModel<VeldeTraUiState, VeldeTraEffect, VeldeTraAction>() {

    /**
     * Used only as a prefetch threshold and never passed to listPageUseCase: loading starts once
     * the shown index is within 10 items of the list's end.
     */
    private val pageSize = 10
    /**
     * Number of the last page requested, where 0 means none yet; it is incremented before each
     * request and decremented when one fails.
     */
    private var pageNumber = 0
    private val initialState = VeldeTraUiState()
    /**
     * Set once a page comes back empty, after which loadMoreIfNeeded stops requesting; nothing in
     * this class resets it.
     */
    private var endReached = false

    /**
     * Added to the context of the reaction coroutines on ioScope so that exceptions thrown outside
     * their try blocks go to ErrorLogger.
     */
    private val errorHandler = ErrorHandler()

    /**
     * Synchronized because reaction coroutines on ioScope and page loads on scope both write it;
     * it is the rollback baseline used by handleReactionFailure.
     */
    private val reactionsByArticleId =
        Collections.synchronizedMap(hashMapOf<String, UserReactions?>())

    /**
     * Like and dislike jobs are kept apart, but cancelReactionJobs clears both, so any new click
     * cancels whichever reaction job is pending for that article.
     */
    private val likeJobs = hashMapOf<String, Job?>()
    private val reactionJobs = hashMapOf<String, Job?>()

    override fun createInitialState(): VeldeTraUiState = initialState

    /**
     * Each call launches its own coroutine, so the list load, event subscription and article fetch
     * run concurrently.
     */
    init {
        loadFirstPage()
        observeAppEvents()
        loadArticle()
    }

    /**
     * Called from onLoadError; the placeholder appears only for an IOException on the first page,
     * while every error is logged.
     */
    override fun onError(ex: Throwable) {
        showNoInternetPlaceholder(ex)
        ErrorLogger.logError(ex)
    }

    /**
     * Cancelling stops the coroutine only at its next suspension point, so a server call already
     * sent may still take effect.
     */
    private fun cancelReactionJobs(articleId: String) {
        likeJobs[articleId]?.cancel()
        likeJobs.remove(articleId)
        reactionJobs[articleId]?.cancel()
        reactionJobs.remove(articleId)
    }

    /**
     * Applies a comment count received as an app event to the item with a matching id and leaves
     * the others untouched.
     */
    private fun updateCommentsAmount(articleId: String, commentsAmount: Int) {
        updateState { state ->
            state.copy(
                newsList = state.newsList.map {
                    if (it.articleId == articleId) it.copy(
                        commentsAmount = commentsAmount
                    )
                    else it
                }
            )
        }
    }

    private fun dislikeArticle(articleId: String) {
        cancelReactionJobs(articleId)

        reactionJobs[articleId] = (ioScope + errorHandler)
            .launch {
                // Reads the reactions currently shown; if the article isn't in the list, the job
                // ends without doing anything.
                val userReactions =
                    readOnlyState.value.newsList.firstOrNull { it.articleId == articleId }?.userReactions
                        ?: return@launch
                val reactions = try {
                    // Flips isDisliked and always clears isLiked, e.g. liked=true, disliked=false
                    // becomes liked=false, disliked=true, and a second click gives both false.
                    val revert =
                        userReactions.copy(isDisliked = !userReactions.isDisliked, isLiked = false)
                    // The event goes out before the server call, so listeners see the new value
                    // optimistically.
                    sendAppEventUseCase.track(
                        AppEvent.VeldeTraReactionsChange(
                            articleId, revert
                        )
                    )
                    setDislikeUseCase(articleId, revert.isDisliked)
                    revert
                } catch (e: Throwable) {
                    handleReactionFailure(e, articleId)
                    return@launch
                }
                // Only after the server call succeeds does the new value become the rollback
                // baseline.
                reactionsByArticleId[articleId] = reactions
                AppMetricaReporter.reportEventWithValues(
                    AnalyticsEvent.AVOCADO_NEWS_REACTION_CLICK,
                    UiLabel.AVOCADO_NEWS_MAIN_SCREEN.paramValue,
                    UiLabel.AVOCADO_NEWS_DISLIKE.paramValue
                )
            }
    }

    private fun likeArticle(articleId: String) {
        cancelReactionJobs(articleId)

        likeJobs[articleId] = (ioScope + errorHandler)
            .launch {
                val userReactions =
                    readOnlyState.value.newsList.firstOrNull { it.articleId == articleId }?.userReactions
                        ?: return@launch
                val reactions = try {
                    val revert =
                        userReactions.copy(isLiked = !userReactions.isLiked, isDisliked = false)
                    sendAppEventUseCase.track(
                        AppEvent.VeldeTraReactionsChange(
                            articleId,
                            revert
                        )
                    )
                    setLikeUseCase(articleId, revert.isLiked)
                    revert
                } catch (e: Throwable) {
                    handleReactionFailure(e, articleId)
                    return@launch
                }
                reactionsByArticleId[articleId] = reactions
                AppMetricaReporter.reportEventWithValues(
                    AnalyticsEvent.AVOCADO_NEWS_REACTION_CLICK,
                    UiLabel.AVOCADO_NEWS_MAIN_SCREEN.paramValue,
                    UiLabel.AVOCADO_NEWS_LIKE.paramValue
                )
            }
    }

    /**
     * Example: with 20 items, index 12 gives 12+10=22>20 and loads, while index 9 gives 19 and
     * does not.
     */
    private fun loadMoreIfNeeded(index: Int) {
        val shouldLoadPage =
            !endReached && !readOnlyState.value.isPageLoading && index + pageSize > readOnlyState.value.newsList.size
        if (shouldLoadPage) {
            loadNextPage()
        }
    }

    private fun onLoadError(e: Throwable) {
        onError(e)
        updateState {
            it.copy(
                isPageLoading = false,
                isLoading = false,
                isPageLoadFailed = true
            )
        }
        // Undoes the increment from loadNextPage, so the next attempt requests the same page
        // again.
        pageNumber--
    }

    /**
     * Does not clear the list or reset pageNumber; it asks for pageNumber+1, which after a failed
     * first page is page 1 again.
     */
    private fun retry() {
        updateState { it.copy(placeholder = null) }
        loadFirstPage()
    }

    private fun onShareClick() {
        AppMetricaReporter.reportEventWithValue(
            AnalyticsEvent.AVOCADO_NEWS_SHARE_CLICK,
            UiLabel.AVOCADO_NEWS_MAIN_SCREEN
        )
    }

    private fun loadNextPage() {
        // Runs on the view model's scope, not ioScope, so errorHandler is not involved here.
        scope.launch {
            try {
                updateState {
                    it.copy(
                        isLoading = pageNumber == 0,
                        isPageLoading = true,
                        isPageLoadFailed = false
                    )
                }
                // Incremented before the request, so the first call asks for page 1.
                pageNumber++
                val list = listPageUseCase(pageNumber)
                // Stores the loaded reactions as the baseline; a later page with the same id
                // overwrites the entry.
                list.forEach { reactionsByArticleId[it.articleId] = it.userReactions }
                // An empty page marks the end; appending it below leaves the list unchanged.
                endReached = list.isEmpty()
                updateState {
                    it.copy(
                        isPageLoading = false,
                        isLoading = false,
                        newsList = it.newsList + list,
                    )
                }
            } catch (e: Throwable) {
                onLoadError(e)
            }
        }
    }

    private fun loadFirstPage() {
        loadNextPage()
    }

    private fun loadArticle() {
        // Without an article id in the payload, nothing is fetched or opened.
        val articleId = payload.articleId ?: return
        scope.launch {
            try {
                val article = articleUseCase.invoke(articleId)
                addUiEvent(
                    VeldeTraEffect.OpenArticleScreen(
                        article.articleInfo.articleId,
                        article.articleInfo.userReactions
                    )
                )
            } catch (e: Throwable) {
                // A failure here is only logged, with no placeholder or state change.
                ErrorLogger.logError(e)
            }
        }
    }

    private fun showNoInternetPlaceholder(e: Throwable) {
        // onLoadError calls this before decrementing, so pageNumber == 1 means the first page
        // failed.
        if (e is IOException && pageNumber == 1) {
            updateState {
                it.copy(placeholder = Placeholder.NoInternet(onRetryClick = { retryFromPlaceholder() }))
            }
        }
    }

    private fun retryFromPlaceholder() {
        retry()
    }

    private fun observeAppEvents() {
        appEventsFlowUseCase.appEvents
            .onEach {
                // Only these two event types change state; any other event is ignored.
                if (it is AppEvent.VeldeTraReactionsChange) {
                    updateReactions(it.articleId, it.userReactions)
                } else if (it is AppEvent.VeldeTraCommentsAmountChange) {
                    updateCommentsAmount(it.articleId, it.commentsAmount)
                }
            }.launchIn(scope)
    }

    private fun handleReactionFailure(e: Throwable, articleId: String) {
        // Other throwables, including cancellation, skip both the rollback and the toast.
        if (e !is SwnnApiException && e !is IOException) return
        // Rebroadcasts the last confirmed reactions, or both false when none are stored, so
        // listeners revert the optimistic value.
        sendAppEventUseCase.track(
            AppEvent.VeldeTraReactionsChange(
                articleId,
                reactionsByArticleId[articleId] ?: UserReactions(false, false)
            )
        )

        val reactions = reactionsByArticleId[articleId]
        if (reactions != null) {
            // State is also rolled back directly, but only when a stored value exists.
            updateReactionsFor(articleId) { keepReactionsFromPlaceholder(reactions) }
        }
        addUiEvent(VeldeTraEffect.ShowReactionAddFailedToast)
    }

    /**
     * Replaces userReactions on every item whose id matches, using the given transform; other
     * items are kept as is.
     */
    private fun updateReactionsFor(
        articleId: String,
        transform: (UserReactions) -> UserReactions
    ) {
        updateState { state ->
            state.copy(
                newsList = state.newsList.map { article ->
                    if (article.articleId == articleId) {
                        article.copy(userReactions = transform(article.userReactions))
                    } else {
                        article
                    }
                }
            )
        }
    }

    private fun updateReactions(articleId: String, reactions: UserReactions) {
        updateReactionsFor(articleId) { keepReactions(reactions) }
    }

    /**
     * Returns its argument unchanged, so the transform passed to updateReactionsFor replaces the
     * reactions wholesale.
     */
    private fun keepReactions(firstParam: UserReactions): UserReactions = firstParam

    private fun keepReactionsFromPlaceholder(firstParam: UserReactions): UserReactions = firstParam

    override fun onAction(action: VeldeTraAction) {
        when (action) {
            is VeldeTraAction.OnArticleClick -> onArticleClick(
                action.articleId,
                action.userReactions
            )

            is VeldeTraAction.OnCommentsClick -> emitArticleOpened(
                action.articleId,
                action.userReactions
            )

            is VeldeTraAction.OnDislikeClick -> dislikeArticle(action.articleId)
            is VeldeTraAction.OnLikeClick -> likeArticle(action.articleId)
            is VeldeTraAction.OnShareClick -> onShareClick()
            is VeldeTraAction.OnLoadPage -> loadMoreIfNeeded(action.index)
            VeldeTraAction.OnRetryClick -> retry()
        }
    }

    /**
     * Same effect as the comments click, but this path also reports an analytics event.
     */
    private fun onArticleClick(articleId: String, userReactions: UserReactions) {
        addUiEvent(
            VeldeTraEffect.OpenArticleScreen(
                articleId = articleId,
                userReactions = userReactions
            )
        )
        AppMetricaReporter.reportEvent(AnalyticsEvent.AVOCADO_NEWS_ARTICLE_CLICK)
    }

    /**
     * Opens the article screen without reporting analytics.
     */
    private fun emitArticleOpened(articleId: String, userReactions: UserReactions) {
        addUiEvent(
            VeldeTraEffect.OpenArticleScreen(
                articleId = articleId,
                userReactions = userReactions
            )
        )
    }

    /**
     * Registered under the CoroutineExceptionHandler key so coroutines find it when they look up
     * an exception handler in their context.
     */
    private class ErrorHandler(
        key: CoroutineContext.Key<*> = CoroutineExceptionHandler
    ) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.logError(exception)
        }
    }
}
