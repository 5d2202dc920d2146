/*
 * Renders an article's reaction bar: an optional comment-count pill on the left, and share,
 * dislike and like buttons pushed to the right end. reactionsRow is the public entry point. It
 * unpacks ArticleInfo and passes counts, flags and lambdas bound to the article id to two private
 * composables, commentsRow and userReactionsRow. The buttons keep no state of their own, so the
 * like and dislike icons change only when a new ArticleInfo arrives with updated UserReactions
 * flags. Sharing wraps shareLink in a plain-text send intent and opens the system chooser after
 * the caller's callback runs.
 */
package ui.veldetra.components

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.theme.ThemeAccessor
import app.theme.appFontFamily
import app.theme.avocadoicons.VeldeTraCommentIcon
import app.theme.avocadoicons.getVeldeTraDislike
import app.theme.avocadoicons.VeldeTraLikeIcon
import icons.shareIcon
import app.ui.icon.AppIcon
import gb.cydatra.pro.domain.model.veldetra.ArticleInfo
import gb.cydatra.pro.domain.model.veldetra.UserReactions

private val sampleArticleInfo = ArticleInfo(
    articleId = "1234112341452",
    startDate = "2024-07-31T00:00:00",
    endDate = "2024-08-14T00:00:00",
    image = "",
    title = "Акции в Груше 31.07-14.08",
    description = "В магазинах «Груша» стартовали новые акции! Скидки до 55% на любимые продукты",
    shareLink = "",
    commentsAmount = 447,
    likesAmount = 1842,
    dislikesAmount = 5259,
    sharesAmount = 1654,
    userReactions = UserReactions(
        isLiked = true,
        isDisliked = false
    )
)

/**
 * onActionClick takes no argument and runs when the share button is tapped, just before the system
 * chooser is started.
 */
@Composable
fun reactionsRow(
    modifier: Modifier = Modifier,
    articleInfo: ArticleInfo,
    onReactionClick: (String) -> Unit = { },
    onShareClick: (String) -> Unit = { },
    /** Если null - блока с комментариями не будет. */
    onCommentsClick: ((articleId: String) -> Unit)? = null,
    onActionClick: () -> Unit = { }
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When the comments block is omitted, the weighted Spacer below still fills the space, so
        // the reaction buttons stay at the right end.
        if (onCommentsClick != null) {
            commentsRow(
                commentsAmount = articleInfo.commentsAmount,
                onClick = { onCommentsClick(articleInfo.articleId) }
            )
        }
        // Weight 1f takes all leftover width in the Row, which pushes userReactionsRow to the
        // trailing edge whatever the comment count's width is.
        Spacer(modifier = Modifier.weight(1f))
        userReactionsRow(
            shareLink = articleInfo.shareLink,
            reactions = articleInfo.userReactions,
            onLikeClick = { onReactionClick(articleInfo.articleId) },
            onDislikeClick = { onShareClick(articleInfo.articleId) },
            onShareClick = onActionClick
        )
    }
}

@Composable
private fun commentsRow(
    modifier: Modifier = Modifier,
    commentsAmount: Int,
    onClick: () -> Unit
) {
    // Colours are read from the theme on every composition, so a theme change recolours the pill.
    val colors = ThemeAccessor.colors

    // clip comes before background and clickable so that both the fill and the click ripple follow
    // the 24dp rounded outline rather than a rectangle.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .background(colors.palette.tagBackground)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Center
    ) {
        // The icon sits in a 20dp circle, filled with the screen background colour, inside the
        // tag-coloured pill; the 2dp start padding keeps it slightly inset from the rounded edge.
        Box(
            modifier = Modifier
                .padding(start = 2.dp)
                .size(20.dp)
                .background(colors.palette.background, CircleShape)
                .align(Alignment.CenterVertically),
            contentAlignment = Alignment.Center
        ) {
            AppIcon(VeldeTraCommentIcon)
        }
        Spacer(modifier = Modifier.width(4.dp))
        // The count is shown exactly as toString gives it, with no abbreviation, so 447 displays
        // as "447". The 6dp end padding balances the icon's inset.
        Text(
            text = commentsAmount.toString(),
            modifier = Modifier.padding(end = 6.dp),
            color = colors.palette.secondaryText,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily
        )
    }
}

@Composable
private fun userReactionsRow(
    modifier: Modifier = Modifier,
    shareLink: String,
    reactions: UserReactions,
    onLikeClick: () -> Unit,
    onDislikeClick: () -> Unit,
    onShareClick: () -> Unit
) {
    // Children are laid out in source order with 16dp between them: share, then dislike, then
    // like.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        val context = LocalContext.current
        // The intent is rebuilt on every recomposition, so it always carries the current
        // shareLink.
        val intent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareLink)
            type = "text/plain"
        }
        // A null title means the chooser shows no custom heading.
        val shareIntent = Intent.createChooser(intent, null)
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .clickable {
                    // The caller's callback runs first, then the chooser activity is started from
                    // the composition's context with no launch options.
                    onShareClick()
                    ContextCompat.startActivity(context, shareIntent, null)
                },
            contentAlignment = Alignment.Center
        ) {
            AppIcon(shareIcon)
        }
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .clickable(onClick = onDislikeClick),
            contentAlignment = Alignment.Center
        ) {
            // The dislike icon variant is chosen only from the incoming flag; tapping does not
            // toggle it locally.
            val isActive = reactions.isDisliked
            AppIcon(
                getVeldeTraDislike(
                    active = isActive
                )
            )
        }
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .clickable(onClick = onLikeClick),
            contentAlignment = Alignment.Center
        ) {
            // Like mirrors dislike: its active look depends solely on reactions.isLiked from the
            // supplied ArticleInfo.
            val isActive = reactions.isLiked
            AppIcon(VeldeTraLikeIcon(active = isActive))
        }
    }
}
