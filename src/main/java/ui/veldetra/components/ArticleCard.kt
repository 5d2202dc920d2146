/*
 * Renders one article as a tappable card holding a cover image, a date, a title, a description and
 * a reactions row. The cover is fetched as a Bitmap by Glide inside a LaunchedEffect keyed on the
 * article's image source and kept in remembered state. Once that bitmap arrives, its
 * width-to-height ratio sizes the image slot. A tap anywhere on the card reports the article id
 * with its stored user reactions, while the other callbacks are handed to reactionsRow.
 */
package ui.veldetra.components

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import gb.cydatra.pro.domain.model.veldetra.ArticleInfo
import gb.cydatra.pro.domain.model.veldetra.UserReactions
import gb.cydatra.pro.utils.createRequest
import app.image.AppAsyncImage
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import app.date.formatDisplayDate
import app.theme.ThemeAccessor as AppTheme
import theme.bodyFontFamily
import theme.headingFontFamily

/**
 * Every callback defaults to a no-op, so a caller supplies only the events it handles; articleInfo
 * is the only argument without a default.
 */
@OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)
@Composable
fun ArticleCard(
    modifier: Modifier = Modifier,
    articleInfo: ArticleInfo,
    onArticleClick: (articleId: String, reactions: UserReactions) -> Unit = { _, _ -> },
    onIgnore: (articleId: String) -> Unit = {},
    onShare: (articleId: String) -> Unit = {},
    onReactionsChange: (articleId: String, reactions: UserReactions) -> Unit = { _, _ -> },
    onCommentsClick: () -> Unit = {},
) {
    // The same context serves both the Glide request and the date formatting further down.
    val context = LocalContext.current

    // Jobs launched in this scope are cancelled once the card leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // Keyed on the image source, so the bitmap survives recomposition with the same source and a
    // new source starts empty until its own load succeeds.
    var image: Bitmap? by remember(articleInfo.image) { mutableStateOf(null) }
    // A new image source cancels this effect and starts a fresh load, and the finally block below
    // releases the previous request.
    LaunchedEffect(articleInfo.image) {
        var futureTarget: FutureTarget<Bitmap>? = null
        coroutineScope.launch {
            // submit() loads without a view target and returns a FutureTarget, which is kept so
            // the request can be cleared later.
            futureTarget = Glide.with(context).asBitmap().load(
                createRequest(articleInfo.image)
            ).listener(
                object : RequestListener<Bitmap> {
                    // Returning false leaves failure handling to Glide; the image state stays null.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean = false

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Writing the state triggers recomposition, which recomputes aspectRatio
                        // and hands the bitmap to AppAsyncImage.
                        image = resource
                        return false
                    }

                }
            ).submit()
        }
        // The effect suspends here until a key change or leaving the composition cancels it, and
        // only then does cleanup run.
        try {
            awaitCancellation()
        } finally {
            // Clearing the FutureTarget lets Glide release the request's resources; when
            // futureTarget is still null, nothing is cleared.
            futureTarget?.let { Glide.with(context.applicationContext).clear(it) }
        }
    }

    // Width divided by height, with a height of 0 replaced by 1; for example, 1200 x 800 gives
    // 1.5, and no bitmap yet gives 0f.
    val aspectRatio =
        image?.let { it.width / (it.height.takeIf { it > 0 } ?: 1).toFloat() } ?: 0f

    // The clip and background come after the shadow, so the card colour fills the same 8 dp
    // rounded shape that casts the shadow.
    Column(
        modifier = modifier
            .shadow(
                elevation = 4.dp,
                shape = RoundedCornerShape(8.dp),
                ambientColor = AppTheme.colors.shadow.copy(alpha = 0.5f),
                spotColor = AppTheme.colors.shadow.copy(alpha = 0.3f)
            )
            .clip(RoundedCornerShape(8.dp))
            .background(AppTheme.colors.background.card)
            .clickable {
                // The reactions passed on are the ones stored in articleInfo at composition time.
                onArticleClick(
                    articleInfo.articleId,
                    articleInfo.userReactions
                )
            },
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // The slot appears whenever an image source exists, even before loading finishes; its
        // model stays null until the bitmap arrives, and with a ratio of 0f no aspectRatio
        // modifier is applied.
        if (articleInfo.image != null) {
            AppAsyncImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(
                        aspectRatio.takeIf { it > 0f }?.let { Modifier.aspectRatio(it) } ?: Modifier
                    )
                    .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
                model = image,
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
        }

        // Gaps of 16, 4, 8 and 14 dp separate the image, date, title, description and reactions
        // row, and a further 16 dp closes the card.
        Spacer(modifier = Modifier.height(16.dp))

        Column(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 0.dp
            )
        ) {
            // startDate is the raw date string, which formatDisplayDate turns into display text
            // using the context.
            Text(
                text = articleInfo.startDate.formatDisplayDate(context),
                fontSize = 12.sp,
                color = AppTheme.colors.textSecondary,
                fontWeight = FontWeight.Normal,
                fontFamily = bodyFontFamily,
                lineHeight = 16.sp,
            )

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = articleInfo.title,
                fontSize = 20.sp,
                color = AppTheme.colors.textPrimary,
                fontWeight = FontWeight.SemiBold,
                fontFamily = headingFontFamily,
                lineHeight = 25.sp,
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = articleInfo.description,
                fontSize = 17.sp,
                color = AppTheme.colors.textPrimary,
                fontWeight = FontWeight.Normal,
                fontFamily = bodyFontFamily,
                lineHeight = 22.sp,
            )

            Spacer(modifier = Modifier.height(14.dp))

            reactionsRow(
                articleInfo = articleInfo,
                onReactionClick = onIgnore,
                onShareClick = onShare,
                onCommentsClick = { onReactionsChange(articleInfo.articleId, articleInfo.userReactions) },
                onActionClick = onCommentsClick
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Fixed article data with non-zero counters and a liked reaction, built once when the file loads.
 */
private val sampleArticle = ArticleInfo(
    articleId = "1234112341452",
    startDate = "2024-07-31T00:00:00",
    endDate = "2024-08-14T00:00:00",
    image = "",
    title = "Акции в Авокадо 31.07-14.08",
    description = "В магазинах «Авокадо» стартовали новые акции! Скидки до 55% на любимые продукты",
    shareLink = "",
    likesAmount = 447,
    dislikesAmount = 1842,
    sharesAmount = 5259,
    commentsAmount = 1654,
    userReactions = UserReactions(isLiked = true, isDisliked = false)
)
