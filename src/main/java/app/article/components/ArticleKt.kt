/*
 * Renders an article screen from an ArticleUiState and sends user interactions upward as
 * ArticleAction values through one onAction callback, holding no state of its own. While the
 * article content loads, only a full-size progress indicator shows. Once loading ends, the content
 * fades in as a scrolling list: the article header, its content blocks, a reaction row, an
 * optional comments title, a comments progress item and the comments. An optional comment input is
 * pinned under the list. The values at the end build sample states from fixed data.
 */
package app.article.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.article.ArticleUiState
import app.article.ArticleAction
import app.res.ResourceIds
import app.theme.AppFontFamily
import app.theme.ThemeAccessor
import app.ui.progress.ProgressIndicatorComposable
import gb.cydatra.pro.domain.model.veldetra.ArticleContent
import gb.cydatra.pro.domain.model.veldetra.ArticleContentBlock
import gb.cydatra.pro.domain.model.veldetra.ArticleInfo
import gb.cydatra.pro.domain.model.veldetra.Comment
import gb.cydatra.pro.domain.model.veldetra.UserReactions
import ui.veldetra.components.reactionsRow

/**
 * onAction defaults to a no-op, so callers may omit it. The two AnimatedVisibility blocks test
 * opposite values of isArticleContentLoading, so exactly one of them is shown for a given flag.
 */
@Composable
fun Article (
    uiState: ArticleUiState, onAction: (ArticleAction) -> Unit = {}
) {
    // With no enter or exit transition, the spinner vanishes at once when loading ends, while the
    // content block fades in over it.
    AnimatedVisibility(
        visible = uiState.isArticleContentLoading,
        enter = EnterTransition.None,
        exit = ExitTransition.None,
    ) {
        ProgressIndicatorComposable(modifier = Modifier.fillMaxSize())
    }

    AnimatedVisibility(
        visible = uiState.isArticleContentLoading.not(),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // Leaves the block empty when loading has finished but no content exists. Every item below
        // reads articleContent without further null handling, so it relies on this check.
        uiState.articleContent ?: return@AnimatedVisibility

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives the list whatever height the Column has left after the comment box,
            // which keeps the box below the list.
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(vertical = 16.dp),
            ) {
                item {
                    renderArticleInfoBlock(articleInfo = uiState.articleContent.articleInfo)
                }

                // With a null key, blocks are identified by position. Every block gets a 16 dp
                // spacer above it, including the first one under the header. Image and file-link
                // clicks become OpenPhotoViewer and OpenFile actions carrying the value the
                // callback received.
                items(
                    count = uiState.articleContent.articleContentBlockList.size,
                    key = null,
                    itemContent = { index ->
                        Spacer(Modifier.height(16.dp))

                        renderArticleContentBlock(
                            articleContentBlock = uiState.articleContent.articleContentBlockList[index],
                            onImageClick = { onAction(ArticleAction.OpenPhotoViewer(it)) },
                            onFileLinkClick = { onAction(ArticleAction.OpenFile(it)) },
                        )
                    }
                )

                item {
                    // Shared by both dividers in this item so they draw identically.
                    val dividerModifier = Modifier
                        .fillMaxWidth()
                        .background(ThemeAccessor.colors.background.surface)

                    Spacer(Modifier.height(16.dp))

                    HorizontalDivider(modifier = dividerModifier)

                    // The row's callbacks are forwarded as ArticleAction values, and the article
                    // header data is passed in for the row to display.
                    reactionsRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(54.dp)
                            .padding(horizontal = 24.dp),
                        articleInfo = uiState.articleContent.articleInfo,
                        onReactionClick = {
                            onAction(ArticleAction.ToggleLike(it))
                        },
                        onShareClick = {
                            onAction(ArticleAction.ToggleDislike(it))
                        },
                        onActionClick = {
                            onAction(ArticleAction.ShareArticle)
                        },
                    )

                    // The second divider closes the reaction row only when comments follow it.
                    if (uiState.comments.isNotEmpty()) {
                        HorizontalDivider(modifier = dividerModifier)
                    }
                }

                item {
                    // The title needs a non-zero comment count and either a load in progress or
                    // loaded comments. For example, commentsAmount 1654 with loading false and an
                    // empty list shows no title.
                    if (uiState.articleContent.articleInfo.commentsAmount != 0 &&
                        (uiState.isCommentsLoading || uiState.comments.isNotEmpty())
                    ) {
                        Spacer(Modifier.height(16.dp))

                        Text(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            text = stringResource(ResourceIds.comments_title),
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFontFamily,
                            lineHeight = 28.sp,
                            color = ThemeAccessor.colors.primary,
                        )

                        Spacer(Modifier.height(16.dp))
                    }
                }

                // Keyed by the loading flag, so the item is replaced once loading ends
                item(key = uiState.isCommentsLoading) {
                    // When loading is false the item remains in the list but draws nothing.
                    if (uiState.isCommentsLoading) {
                        ProgressIndicatorComposable(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(100.dp)
                                .animateItem(),
                        )
                    }
                }

                // Comments are keyed by commentId, and LazyColumn rejects repeated keys, so ids
                // must be unique. Stable keys let animateItem move or fade single comments as the
                // list changes. isLast holds only for the final entry, for example index 4 of five
                // comments.
                itemsIndexed(
                    items = uiState.comments,
                    key = { _, item -> item.commentId },
                ) { index, comment ->
                    CommentItem(
                        modifier = Modifier.animateItem(),
                        comment = comment,
                        isLast = index == uiState.comments.lastIndex,
                    )
                }
            }

            // The input sits outside the LazyColumn, so it stays visible while the list scrolls.
            // It shows as busy while comments load or a comment is being added. Sending uses the
            // articleId and input text from the uiState of the latest composition.
            if (uiState.canComment) {
                AddCommentBox(
                    modifier = Modifier,
                    comment = uiState.comment,
                    isLoading = uiState.isCommentsLoading ||
                            uiState.isCommentAdding,
                    onCommentChange = { onAction(ArticleAction.SetInputText(it)) },
                    onAddCommentClick = {
                        onAction(
                            ArticleAction.AddComment(
                                articleId = uiState.articleContent.articleInfo.articleId,
                                text = uiState.comment,
                            )
                        )
                    },
                )
            }
        }
    }
}

/**
 * Sample state with loading off, one text and one image block, and five comments. A commentsAmount
 * of 1654 together with a non-empty list makes the comments title appear.
 */
val previewArticle = ArticleUiState(
    isArticleContentLoading = false,
    articleContent = ArticleContent(
        articleInfo = ArticleInfo(
            articleId = "1234112341452",
            startDate = "2024-07-31T00:00:00",
            endDate = "2024-08-14T00:00:00",
            image = "",
            title = "Акции в Примере 31.07-14.08",
            description = "В магазинах «Пример» стартовали новые акции! Скидки до 55% на любимые продукты",
            shareLink = "",
            likesAmount = 447,
            dislikesAmount = 1842,
            sharesAmount = 5259,
            commentsAmount = 1654,
            userReactions = UserReactions(
                isLiked = true,
                isDisliked = false
            )
        ),
        articleContentBlockList = listOf(
            ArticleContentBlock.Text(
                text = LoremIpsum(20).values.joinToString(transform = { it }),
            ),
            ArticleContentBlock.Image(
                image = "image",
            ),
        ),
    ),
    isCommentsLoading = false,
    comments = (0..4).map {
        // commentId is the index as text, "0" to "4", which gives the comment list the unique keys
        // it requires.
        Comment(
            commentId = "$it",
            authorName = "Тестовый автор",
            comment = "Привезли,как аналог городецкому, и замечательно, и спасибо. Буду заказывать этот т.к. он не такой притворный.",
            date = "2024-07-31T00:00:00",
        )
    },
    isCommentAdding = false,
)

/**
 * Same sample state with text already present in the comment input.
 */
val titledArticle = previewArticle.copy(
    comment = "Хорошая новость",
)

/**
 * joinToString separates the six words with commas and appends a newline. take(4) then keeps only
 * the first four characters of that string as the input text.
 */
val longArticle = previewArticle.copy(
    comment = LoremIpsum(6).values
        .joinToString(postfix = "\n")
        .take(4),
)
