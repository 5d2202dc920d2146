/*
 * Drives the article screen: on creation it fetches the article, then its comments, and it
 * subscribes to app-wide events so that reaction changes made elsewhere reach this screen's state.
 * UI actions come in through onAction and are routed to private handlers. Likes, dislikes and
 * comment posting run in applicationIoScope together with exceptionHandler, while article and
 * comment loading run in scope. A reaction is shown before its request finishes by broadcasting it
 * as an app event, and savedReactions holds the last server-confirmed value used to roll it back.
 * userReactions buffers reactions until the article has loaded.
 */
package app.article

import app.veldetra.AddVeldeTraArticleCommentUseCase
import app.veldetra.GetVeldeTraArticleCommentsUseCase
import app.veldetra.GetVeldeTraArticleUseCase
import app.veldetra.SetVeldeTraArticleDislikeUseCase
import app.veldetra.SetVeldeTraArticleLikeUseCase
import app.events.tracking.AppEventTracker
import app.events.tracking.AppEventsSource
import extensions.orZero
import app.mvi.BaseViewModel
import gb.cydatra.pro.data.source.api.exception.SwnnApiException
import gb.cydatra.pro.domain.model.AppEvent
import gb.cydatra.pro.domain.model.PhotoWithPreview
import gb.cydatra.pro.domain.model.veldetra.ArticleContentBlock
import gb.cydatra.pro.domain.model.veldetra.UserReactions
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.screen.veldetra.article.ArticlePayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.ErrorLogger
import gb.cydatra.pro.utils.UiLabel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import java.io.IOException

class ArticleViewModel(
    val payload: ArticlePayload,
    private val applicationIoScope: CoroutineScope,
    private val sendAppEventUseCase: AppEventTracker,
    private val getAppEventsFlowUseCase: AppEventsSource,
    private val getVeldeTraArticleUseCase: GetVeldeTraArticleUseCase,
    private val getVeldeTraArticleCommentsUseCase: GetVeldeTraArticleCommentsUseCase,
    private val setVeldeTraArticleLikeUseCase: SetVeldeTraArticleLikeUseCase,
    private val setVeldeTraArticleDislikeUserCase: SetVeldeTraArticleDislikeUseCase,
    private val addVeldeTraArticleComment: AddVeldeTraArticleCommentUseCase
) : BaseViewModel<ArticleUiState, ArticleEffect, ArticleAction>() {

    override fun createInitialState() = ArticleUiState()

    /**
     * Every like or dislike first cancels both jobs, so a quick like followed by a dislike drops
     * the earlier request and only the latest toggle runs.
     */
    private var likeJob: Job? = null
    private var dislikeJob: Job? = null
    /**
     * The CoroutineExceptionHandler companion is its key, so adding this element to
     * applicationIoScope replaces any exception handler already in that scope for these jobs, and
     * uncaught failures are only logged.
     */
    private val exceptionHandler = ErrorHandler(CoroutineExceptionHandler)

    // Reactions from the payload, applied to the article once it is loaded; null afterwards
    private var userReactions: UserReactions? = payload.userReactions

    // Last reactions confirmed by the server, restored when a reaction request fails
    private var savedReactions = readOnlyState.value.articleContent?.articleInfo?.userReactions
        ?: UserReactions(isLiked = false, isDisliked = false)

    /**
     * Rebuilt from the image blocks on each article load; each entry uses the same image as both
     * photo and preview.
     */
    private var photos: List<PhotoWithPreview> = emptyList()

    /**
     * Both calls launch coroutines, so init returns at once; any reaction event that arrives
     * before the article loads is buffered through userReactions.
     */
    init {
        loadArticle()
        observeAppEvents()
    }

    private fun cancelJobs() {
        likeJob?.cancel()
        likeJob = null
        dislikeJob?.cancel()
        dislikeJob = null
    }

    /**
     * Falls back to 0 while no article is loaded, so a comment posted then would announce an
     * amount of 1.
     */
    private fun getCommentsAmount() = readOnlyState.value.articleContent?.articleInfo?.commentsAmount ?: 0

    /**
     * Announces the increased count before the request so that other screens update at once, and
     * on failure announces the unchanged count again. The input is cleared only when both the post
     * and the comments reload succeed. loadComments handles its own failure, so a failed reload
     * still counts as a successful send for analytics.
     */
    private fun addComment(articleId: String, text: String) {
        (applicationIoScope + exceptionHandler).launch {
            runCatching {
                updateState { it.copy(isCommentAdding = true) }

                sendAppEventUseCase.track(
                    AppEvent.VeldeTraCommentsAmountChange(
                        articleId,
                        getCommentsAmount() + 1
                    )
                )
                // If this throws, isCommentAdding is reset in onFailure instead of on the next
                // line.
                addVeldeTraArticleComment(articleId, text)
                updateState { it.copy(isCommentAdding = false) }

                val isCommentUpdateSuccessful = loadComments().isSuccess
                if (isCommentUpdateSuccessful) updateState { it.copy(comment = "") }
            }.onSuccess {
                AppMetricaReporter.reportEvent(AnalyticsEvent.AVOCADO_NEWS_COMMENT_SEND)
            }.onFailure {
                updateState { it.copy(isCommentAdding = false) }
                addUiEvent(ArticleEffect.ShowCommentAddFailedToast)

                sendAppEventUseCase.track(AppEvent.VeldeTraCommentsAmountChange(articleId, getCommentsAmount()))
            }

        }
    }

    private fun setInputText(text: String) {
        updateState { it.copy(comment = text) }
    }

    private fun toggleDislike(articleId: String) {
        cancelJobs()
        dislikeJob = (applicationIoScope + exceptionHandler).launch {
            // Builds on the reactions currently shown, not on savedReactions, and does nothing
            // while no article is loaded; for example liked=true, disliked=false becomes
            // liked=false, disliked=true.
            val userReactions = readOnlyState.value.articleContent?.articleInfo?.userReactions ?: return@launch
            val reactions = userReactions.copy(isLiked = false, isDisliked = !userReactions.isDisliked)

            runCatching {
                // Broadcasting first shows the change before the server answers;
                // handleReactionFailure undoes it if the request fails.
                sendAppEventUseCase.track(AppEvent.VeldeTraReactionsChange(articleId, reactions))
                setVeldeTraArticleDislikeUserCase(articleId, reactions.isDisliked)
            }.onSuccess {
                // Saved only after the server accepted it, so a later failure rolls back to this
                // value.
                savedReactions = reactions
                AppMetricaReporter.reportEventWithValues(
                    AnalyticsEvent.AVOCADO_NEWS_REACTION_CLICK,
                    UiLabel.AVOCADO_NEWS_ARTICLE_SCREEN.paramValue,
                    UiLabel.AVOCADO_NEWS_DISLIKE.paramValue
                )
            }.onFailure {
                handleReactionFailure(it, articleId)
            }
        }
    }

    private fun openFile(link: ArticleContentBlock.FileLink) {
        addUiEvent(ArticleEffect.OpenFileLink(link.url))
    }

    private fun toggleLike(articleId: String) {
        cancelJobs()
        likeJob = (applicationIoScope + exceptionHandler).launch {
            val userReactions = readOnlyState.value.articleContent?.articleInfo?.userReactions ?: return@launch
            // Clears any dislike; for example liked=false, disliked=true becomes liked=true,
            // disliked=false, and a second tap sets both to false.
            val reactions = userReactions.copy(isLiked = !userReactions.isLiked, isDisliked = false)

            runCatching {
                sendAppEventUseCase.track(AppEvent.VeldeTraReactionsChange(articleId, reactions))
                setVeldeTraArticleLikeUseCase(articleId, reactions.isLiked)
            }.onSuccess {
                savedReactions = reactions
                AppMetricaReporter.reportEventWithValues(
                    AnalyticsEvent.AVOCADO_NEWS_REACTION_CLICK,
                    UiLabel.AVOCADO_NEWS_ARTICLE_SCREEN.paramValue,
                    UiLabel.AVOCADO_NEWS_LIKE.paramValue
                )
            }.onFailure {
                handleReactionFailure(it, articleId)
            }
        }
    }

    private fun openPhotoViewer(image: ArticleContentBlock.Image) {
        // indexOfFirst gives -1 when the image is not among the loaded photos, and that case opens
        // the gallery at 0; the second image in the article opens at 1.
        val index = photos.indexOfFirst { it.photo == image.image }
        addUiEvent(ArticleEffect.OpenGallery(photos, index.takeIf { it != -1 }.orZero()))
    }

    private fun retryLoad() {
        // Clears the no-internet placeholder before reloading; another IOException makes
        // handleIoError set it again.
        updateState { it.copy(placeholder = null) }

        loadArticle()
    }

    private fun shareArticle() {
        AppMetricaReporter.reportEventWithValue(
            AnalyticsEvent.AVOCADO_NEWS_SHARE_CLICK,
            UiLabel.AVOCADO_NEWS_ARTICLE_SCREEN
        )
    }

    /**
     * savedReactions takes the server's reactions, while the article shown uses userReactions
     * instead when they are set. Setting userReactions to null afterwards makes observeAppEvents
     * write events straight into state. Comments load only after the article succeeded, and
     * failures go to onError.
     */
    private fun fetchArticle() {
        scope.launch {
            runCatching {
                updateState { it.copy(isArticleContentLoading = true) }

                val articleContent = getVeldeTraArticleUseCase(payload.articleId)
                savedReactions = articleContent.articleInfo.userReactions

                updateState { state ->
                    val updateArticleContent = userReactions?.let {
                        articleContent.copy(articleInfo = articleContent.articleInfo.copy(userReactions = it))
                    } ?: articleContent

                    state.copy(articleContent = updateArticleContent, isArticleContentLoading = false)
                }

                photos = articleContent.articleContentBlockList.filterIsInstance<ArticleContentBlock.Image>()
                    .map { PhotoWithPreview(it.image, it.image) }

                userReactions = null
            }.onSuccess {
                startCommentsRefresh()
            }.onFailure { onError(it) }
        }
    }

    private fun startCommentsRefresh() = scope.launch {
        loadComments()
    }

    private fun loadArticle() {
        fetchArticle()
    }

    /**
     * Returns the Result so addComment can tell whether the reload worked; a failure is already
     * handled here with a dialog.
     */
    private suspend fun loadComments() = runCatching {
        updateState { it.copy(isCommentsLoading = true) }
        val comments = getVeldeTraArticleCommentsUseCase(payload.articleId)
        updateState { it.copy(comments = comments, isCommentsLoading = false) }
    }.onFailure {
        updateState { it.copy(isCommentsLoading = false) }
        addUiEvent(ArticleEffect.ShowCommentsLoadingFailedDialog)
    }

    /**
     * fetchArticle sends its failures here; every error is logged, but only an IOException
     * replaces the screen with a retry placeholder.
     */
    override fun onError(ex: Throwable) {
        handleIoError(ex)
        ErrorLogger.logError(ex)
    }

    private fun handleIoError(e: Throwable) {
        if (e is IOException) {
            updateState { it.copy(placeholder = Placeholder.NoInternet(onRetryClick = { retryLoad() })) }
        }
    }

    private fun observeAppEvents() {
        getAppEventsFlowUseCase.appEvents
            .onEach { event ->
                if (event is AppEvent.VeldeTraReactionsChange) {
                    // Events for other articles are ignored.
                    if (event.articleId != payload.articleId) return@onEach

                    // Non-null means the article has not loaded yet, so the newest event replaces
                    // the buffered reactions. If the payload carried no reactions, an early event
                    // finds no article in applyReactionsUpdate and is dropped.
                    if (userReactions == null) {
                        applyReactionsUpdate { event.userReactions }
                    } else {
                        userReactions = event.userReactions
                    }
                }

            }.launchIn(scope)
    }

    private fun handleReactionFailure(e: Throwable, articleId: String) {
        // Only API and IO errors are rolled back: the saved reactions are broadcast again, written
        // to state, and a toast is shown. Other exception types leave state as it is.
        if (e is SwnnApiException || e is IOException) {
            sendAppEventUseCase.track(AppEvent.VeldeTraReactionsChange(articleId, savedReactions))
            applyReactionsUpdate { savedReactions }
            addUiEvent(ArticleEffect.ShowReactionAddFailedToast)
        }
    }

    /**
     * While articleContent is null the result stays null and transform is not called.
     */
    private fun applyReactionsUpdate(transform: (UserReactions) -> UserReactions) {
        updateState { state ->
            val oldContent = state.articleContent

            state.copy(articleContent = oldContent?.copy(
                articleInfo = oldContent.articleInfo.copy(userReactions = transform(oldContent.articleInfo.userReactions))
            )
            )
        }
    }

    /**
     * Public entry that onAction forwards to; each action maps to one private handler.
     */
    fun handleUiAction(uiAction: ArticleAction) {
        when (uiAction) {

            is ArticleAction.ToggleDislike -> {
                toggleDislike(uiAction.articleId)
            }

            is ArticleAction.ToggleLike -> {
                toggleLike(uiAction.articleId)
            }

            is ArticleAction.ShareArticle -> {
                shareArticle()
            }

            is ArticleAction.SetInputText -> {
                setInputText(uiAction.text)
            }

            is ArticleAction.AddComment -> {
                addComment(uiAction.articleId, uiAction.text)
            }

            is ArticleAction.RefreshComments -> {
                startCommentsRefresh()
            }

            is ArticleAction.OpenPhotoViewer -> {
                openPhotoViewer(uiAction.image)
            }

            is ArticleAction.OpenFile -> {
                openFile(uiAction.link)
            }
        }
    }

    override fun onAction(uiAction: ArticleAction) {
        handleUiAction(uiAction)
    }
}
