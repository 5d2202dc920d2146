/*
 * Shows a full-screen stories viewer: an outer horizontal pager holds the stories, and each story
 * holds an inner pager of pages that is moved only by code. A per-frame timer fills a progress
 * fraction for the shown page and moves to the next page or story when it completes. Taps and the
 * timer share the same navigation rules. Data arrives through StoriesUiState, user intents leave
 * through setUiAction, and analytics events are reported directly. A vertical drag moves the whole
 * content down through one shared Animatable, fades the background, and either dismisses the
 * viewer or springs back.
 */
package app.stories2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.R
import app.stories.StoriesUiState
import app.stories.StoriesEvent as UiAction
import app.theme.ThemeAccessor
import app.tooltip.AppTooltipBox
import ui.components.button.ButtonPromo
import ui.components.placeholder.ScreenPlaceholder
import app.ui.icon.AppIcon
import ui.modifier.noRippleClickable
import gb.cydatra.pro.ui.model.stories.StoryUiModel
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.AnalyticsEvent
import kotlin.math.roundToInt
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

/**
 * Ready-made state with ten copies of the test story and loading turned off.
 */
val previewState = StoriesUiState(
    stories = List(10) { StoryUiModel.getTestItem() }.toImmutableList(),
    isLoading = false
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Stories(
    uiState: StoriesUiState,
    setUiAction: (UiAction) -> Unit
) {
    // Goes from 1 toward 0 as the content is dragged down, in proportion to screen height. For
    // example, a 400 px drag on a 2000 px screen gives 0.8.
    var backgroundAlpha by remember { mutableFloatStateOf(1f) }
    Surface(
        color = ThemeAccessor.colors.main.background.copy(alpha = backgroundAlpha)
    ) {
        Box {
            // Shared by the outer pager and the close icon, so both move down together while
            // dragging and during the dismiss or spring-back animation.
            val swipeOffset = remember { Animatable(0f) }
            // Screen size in pixels is used both for the 20% dismiss threshold and for splitting
            // taps into left and right halves.
            val screenHeight = LocalConfiguration.current.screenHeightDp.dp
            val screenHeightPx = with(LocalDensity.current) { screenHeight.toPx() }
            val screenWidth = LocalConfiguration.current.screenWidthDp.dp
            val screenWidthPx = with(LocalDensity.current) { screenWidth.toPx() }
            // Stays null until a starting position is known. While it is null, only the loading
            // indicator branch is shown.
            val pagerState = uiState.startingStoryPosition?.let {
                rememberPagerState(
                    initialPage = it,
                    pageCount = { uiState.stories.size }
                )
            }
            if (pagerState != null) {
                val windowInfo = LocalWindowInfo.current
                // snapshotFlow emits the current focus value first and then each change, so every
                // focus state is forwarded as WindowFocusChanged.
                LaunchedEffect(windowInfo) {
                    snapshotFlow { windowInfo.isWindowFocused }
                        .collect { focused ->
                            setUiAction(UiAction.WindowFocusChanged(focused))
                        }
                }
                // Fires for the initial page as well as for every later page change, because
                // snapshotFlow emits the current value on collection. Keying on the stories list
                // restarts the effect and re-sends StoryOpen when the list changes. An
                // out-of-range index reports an empty id and sends no StoryOpen.
                LaunchedEffect(pagerState, uiState.stories) {
                    snapshotFlow { pagerState.currentPage }
                        .collect { pageIndex ->
                            uiState.metricsData?.let { data ->
                                AppMetricaReporter.reportEventWithValues(
                                    AnalyticsEvent.STORIES_SWIPE,
                                    data.partnerName,
                                    uiState.stories.getOrNull(pageIndex)?.id ?: ""
                                )
                            }
                            uiState.stories.getOrNull(pageIndex)?.let { story ->
                                setUiAction(UiAction.StoryOpen(story))
                            }
                        }
                }
                // Clamps the requested position to the valid page range. For example, 12 with 10
                // stories scrolls to 9. With no stories, the upper bound is raised to 0 so
                // coerceIn does not get a maximum below its minimum.
                LaunchedEffect(uiState.startingStoryPosition) {
                    pagerState.scrollToPage(
                        (uiState.startingStoryPosition ?: 0)
                            .coerceIn(0, (pagerState.pageCount - 1).coerceAtLeast(0))
                    )
                }
                val coroutineScope = rememberCoroutineScope()
                // While true, horizontal paging is disabled and playback is paused, so a vertical
                // drag cannot also turn pages.
                var isSwiping by remember { mutableStateOf(false) }
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .offset { IntOffset(0, swipeOffset.value.roundToInt()) }
                        .background(Color.Black)
                        .pointerInput(Unit) {
                            // A drag that never moves the offset (upward only) leaves swipeOffset
                            // at 0, and ending it animates nothing.
                            detectVerticalDragGestures(
                                onDragStart = { isSwiping = true },
                                onDragEnd = {
                                    if (swipeOffset.value != 0f) {
                                        // Dismiss once dragged down past a fifth of the screen, otherwise spring back
                                        if (swipeOffset.value / screenHeightPx >= 0.2f) {
                                            // CloseClick is sent right away. The slide-off
                                            // animation runs alongside it and does not delay the
                                            // action.
                                            coroutineScope.launch {
                                                swipeOffset.animateTo(
                                                    screenHeightPx,
                                                    spring(dampingRatio = 0.75f, stiffness = 200f)
                                                )
                                            }
                                            setUiAction(UiAction.CloseClick)
                                        } else {
                                            // Below the threshold the content springs back with
                                            // the same spring used for dismissing.
                                            coroutineScope.launch {
                                                swipeOffset.animateTo(
                                                    0f,
                                                    spring(dampingRatio = 0.75f, stiffness = 200f)
                                                )
                                            }
                                        }
                                    }
                                    isSwiping = false
                                },
                                onDragCancel = { isSwiping = false },
                                onVerticalDrag = { _, dragAmount ->
                                    val newOffset = swipeOffset.value + dragAmount
                                    if (newOffset >= 0f) {
                                        // Offsets that would go above 0 are ignored, so the
                                        // content can only be pulled downward from its resting
                                        // place. snapTo needs a coroutine, so every drag step
                                        // launches one.
                                        backgroundAlpha = 1f - newOffset / screenHeightPx
                                        coroutineScope.launch { swipeOffset.snapTo(newOffset) }
                                    }
                                }
                            )
                        },
                    userScrollEnabled = !isSwiping
                ) { storyIndex ->
                    val story = uiState.stories[storyIndex]
                    // Each story gets its own inner pager state, remembered per outer page.
                    val storyPagesState = rememberPagerState(pageCount = { story.storyPages.size })
                    val interactionSource = remember { MutableInteractionSource() }
                    val isPressed by interactionSource.collectIsPressedAsState()
                    // A drag on the outer pager, such as a half-finished swipe between stories,
                    // pauses the timer.
                    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
                    var isHolding by remember { mutableStateOf(false) }
                    // Reads the shown inner page by direct index, so each story is expected to
                    // have at least one page.
                    val isLoading = story.storyPages[storyPagesState.currentPage].background.isLoading
                    var isTooltipVisible by remember { mutableStateOf(false) }
                    // Every listed condition must hold for the timer to run. Only the story on the
                    // current outer page can play, and any one hold, drag, swipe, pause flag,
                    // loading state or open tooltip stops it.
                    val isPlaying = !isHolding && !isDragged && !isPressed &&
                        pagerState.currentPage == storyIndex && !uiState.isPaused && !isSwiping &&
                        !isLoading && !isTooltipVisible
                    // Keyed on the inner page, so the tween duration always comes from the inner
                    // page that is currently shown.
                    val progressAnimation = remember(storyPagesState.currentPage) {
                        // Maps elapsed nanoseconds linearly to 0..1 over the page duration. For a
                        // 5000 ms page, 2.5 s elapsed gives 0.5.
                        TargetBasedAnimation(
                            animationSpec = tween(
                                durationMillis = story.storyPages[storyPagesState.currentPage]
                                    .duration.inWholeMilliseconds.toInt(),
                                easing = LinearEasing
                            ),
                            typeConverter = TwoWayConverter(
                                convertToVector = { AnimationVector1D(it) },
                                convertFromVector = { it.value }
                            ),
                            initialValue = 0f,
                            targetValue = 1f
                        )
                    }
                    // Kept in nanoseconds and left untouched when playback pauses, so a resumed
                    // timer continues from where it stopped.
                    var elapsedTime by remember { mutableLongStateOf(0L) }
                    var progress by remember { mutableFloatStateOf(0f) }
                    // Resets the timer when the inner page changes. Restarting the effect on the
                    // new key makes snapshotFlow emit at once, so the reset happens for each
                    // change.
                    LaunchedEffect(storyPagesState.currentPage) {
                        snapshotFlow { storyPagesState.currentPage }
                            .collect {
                                elapsedTime = 0L
                                progress = 0f
                            }
                    }
                    val pageScope = rememberCoroutineScope()
                    if (isPlaying) {
                        // Exists only while isPlaying is true. Pausing removes the effect and
                        // cancels the loop, but elapsedTime and progress keep their values.
                        LaunchedEffect(progressAnimation, storyPagesState.currentPage) {
                            // Advances the progress every frame, resuming from the time already elapsed
                            var startTime = withFrameNanos { it } - elapsedTime
                            while (true) {
                                elapsedTime = withFrameNanos { it } - startTime
                                progress = progressAnimation.getValueFromNanos(elapsedTime).coerceAtMost(1f)
                                // Progress is capped at 1, so completion is detected on the first
                                // frame at or past the page duration.
                                if (progress >= 1f) {
                                    if (storyPagesState.currentPage == story.storyPages.lastIndex) {
                                        // The last page of the last story reports that all stories
                                        // were seen and sends Idle, instead of scrolling.
                                        if (pagerState.currentPage == uiState.stories.lastIndex) {
                                            uiState.metricsData?.let { data ->
                                                AppMetricaReporter.reportEventWithValues(
                                                    AnalyticsEvent.STORIES_ALL_SEEN,
                                                    data.partnerName,
                                                    story.id
                                                )
                                            }
                                            setUiAction(UiAction.Idle)
                                        } else {
                                            // Scrolling runs in a separate scope so the frame loop
                                            // is not suspended by the scroll animation.
                                            pageScope.launch {
                                                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                            }
                                        }
                                    } else {
                                        // Moving to the next inner page changes the effect key,
                                        // which restarts this loop and triggers the reset effect
                                        // above.
                                        pageScope.launch {
                                            storyPagesState.scrollToPage(storyPagesState.currentPage + 1)
                                        }
                                    }
                                    // Resets locally as well, so the loop starts counting again
                                    // from zero even before the page change restarts it.
                                    progress = 0f
                                    elapsedTime = 0L
                                    startTime = withFrameNanos { it } - elapsedTime
                                }
                            }
                        }
                    }
                    Box {
                        // User scrolling is off, so inner pages change only through the timer or
                        // the tap handler.
                        HorizontalPager(
                            state = storyPagesState,
                            userScrollEnabled = false
                        ) { storyPageIndex ->
                            val storyPage = story.storyPages.getOrNull(storyPageIndex) ?: return@HorizontalPager
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .pointerInput(Unit) {
                                        // An empty onLongPress keeps a long hold from also
                                        // counting as a tap. onPress sets isHolding for the whole
                                        // press and clears it on release or cancel, which pauses
                                        // the timer.
                                        detectTapGestures(
                                            onLongPress = {},
                                            onPress = {
                                                isHolding = true
                                                tryAwaitRelease()
                                                isHolding = false
                                            },
                                            onTap = { offset ->
                                                pageScope.launch {
                                                    // Left half goes back, right half goes forward
                                                    if (offset.x < screenWidthPx / 2) {
                                                        // On the first inner page, a back tap moves to the
                                                        // previous story. On the first story it stays at
                                                        // index 0 because of the lower bound.
                                                        if (storyPagesState.currentPage == 0) {
                                                            pagerState.animateScrollToPage(
                                                                (pagerState.currentPage - 1).coerceAtLeast(0)
                                                            )
                                                        } else {
                                                            storyPagesState.scrollToPage(
                                                                (storyPagesState.currentPage - 1).coerceAtLeast(0)
                                                            )
                                                        }
                                                    } else if (storyPagesState.currentPage == story.storyPages.lastIndex) {
                                                        // A forward tap on the last page of the last story
                                                        // sends Idle, the same as the timer finishing there.
                                                        if (pagerState.currentPage == uiState.stories.lastIndex) {
                                                            setUiAction(UiAction.Idle)
                                                        } else {
                                                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                                        }
                                                    } else {
                                                        storyPagesState.scrollToPage(storyPagesState.currentPage + 1)
                                                    }
                                                }
                                            }
                                        )
                                    }
                            ) {
                                // The page content gets the metrics data, story id and action
                                // callback along with a full-size modifier.
                                storyPage(
                                    storyPage,
                                    uiState.metricsData,
                                    story.id,
                                    Modifier.fillMaxSize(),
                                    setUiAction
                                )
                            }
                        }
                        // Receives the shown page index, its 0..1 fill and the page count to draw
                        // the bar at the top.
                        StoriesProgress(
                            storyPagesState.currentPage,
                            progress,
                            storyPagesState.pageCount,
                            Modifier
                                .align(Alignment.TopCenter)
                                .padding(top = 8.dp)
                                .padding(horizontal = 16.dp)
                        )
                        // Only stories with promo legal info get the button and tooltip. An open
                        // tooltip pauses playback through isTooltipVisible.
                        story.promoLegalInfo?.let { promoLegalInfo ->
                            val tooltipScope = rememberCoroutineScope()
                            // A persistent tooltip stays visible until it is dismissed, so
                            // playback stays paused for that whole time.
                            val tooltipState = rememberTooltipState(isPersistent = true)
                            LaunchedEffect(tooltipState) {
                                snapshotFlow { tooltipState.isVisible }
                                    .collect {
                                        isTooltipVisible = tooltipState.isVisible
                                    }
                            }
                            AppTooltipBox(
                                promoLegalInfo.toTooltipString(),
                                tooltipState,
                                Modifier
                                    .align(Alignment.TopStart)
                                    .padding(start = 16.dp, top = 24.dp),
                                stringResource(R.string.promo_legal_info_title)
                            ) {
                                // Tapping the button shows the tooltip. show() suspends, so it is
                                // launched in its own scope.
                                ButtonPromo(
                                    modifier = Modifier.size(109.dp, 26.dp),
                                    onClick = { tooltipScope.launch { tooltipState.show() } }
                                )
                            }
                        }
                        // Covers the story while the shown page's background loads. It appears
                        // instantly and fades out when loading ends.
                        AnimatedVisibility(
                            visible = isLoading,
                            enter = EnterTransition.None,
                            exit = fadeOut()
                        ) {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator()
                            }
                        }
                    }
                }
            } else {
                // Shown only before a pager exists. It fades in while the state reports loading.
                AnimatedVisibility(
                    visible = uiState.isLoading,
                    enter = fadeIn(),
                    exit = ExitTransition.None
                ) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }
            }
            // Reports STORIES_CLOSE with the current story id, or an empty id when there is no
            // pager or the index is out of range, then sends CloseClick.
            AppIcon(
                painterResource(R.drawable.ic_close),
                Modifier
                    .offset { IntOffset(0, swipeOffset.value.roundToInt()) }
                    .align(Alignment.TopEnd)
                    .padding(top = 24.dp, end = 16.dp)
                    .clip(CircleShape)
                    .noRippleClickable(
                        onClick = {
                            uiState.metricsData?.let { data ->
                                AppMetricaReporter.reportEventWithValues(
                                    AnalyticsEvent.STORIES_CLOSE,
                                    data.partnerName,
                                    pagerState?.let { uiState.stories.getOrNull(it.currentPage) }?.id ?: ""
                                )
                            }
                            setUiAction(UiAction.CloseClick)
                        }
                    )
            )
            // Drawn last inside the Box, so a placeholder sits above the pager and the close icon.
            uiState.placeholder?.let { placeholder ->
                ScreenPlaceholder(placeholder)
            }
        }
    }
}
