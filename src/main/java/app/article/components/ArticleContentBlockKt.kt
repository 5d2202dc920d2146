/*
 * Renders one article content block in Compose by checking its type and handing it to a private
 * renderer. Headers and body text become styled Text, images and videos become full-width media,
 * and file links become underlined clickable text. This file handles no clicks itself: image and
 * link taps go back through the callbacks that the caller passes to renderArticleContentBlock.
 * Only the text-like blocks get a 16 dp horizontal inset, so media reaches the edges of whatever
 * width the caller's modifier allows. Before a video is composed, its block pins the surrounding
 * pinnable container.
 */
package app.article.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gb.cydatra.pro.domain.model.veldetra.ArticleContentBlock
import app.image.AppAsyncImage
import app.theme.AppFonts
import app.theme.ThemeAccessor
import app.video.AppVideo
import ui.modifier.appClickable

/**
 * The caller's modifier is applied only to the outer Column, and each branch below builds its own
 * inner modifier.
 */
@Composable
fun renderArticleContentBlock(
    modifier: Modifier = Modifier,
    articleContentBlock: ArticleContentBlock,
    onImageClick: (ArticleContentBlock.Image) -> Unit,
    onFileLinkClick: (ArticleContentBlock.FileLink) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header, text and file-link blocks get horizontal padding of 16 dp, while image and video
        // blocks get none. In a column 360 dp wide, text is therefore laid out in 328 dp and media
        // fills all 360 dp.
        when (articleContentBlock) {
            is ArticleContentBlock.Header -> {
                renderHeaderBlock(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    header = articleContentBlock
                )
            }

            is ArticleContentBlock.Image -> {
                renderImageBlock(
                    image = articleContentBlock,
                    onImageClick = fun(image: ArticleContentBlock.Image) {
                        onImageClick(image)
                    }
                )
            }

            is ArticleContentBlock.Text -> {
                renderTextBlock(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = articleContentBlock
                )
            }

            is ArticleContentBlock.Video -> {
                // Pin the block so the player isn't disposed when it leaves the visible area
                LocalPinnableContainer.current?.pin()

                renderVideoBlock(video = articleContentBlock)
            }

            is ArticleContentBlock.FileLink -> {
                renderFileLinkBlock(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    link = articleContentBlock,
                    onFileLinkClick = onFileLinkClick
                )
            }
        }
    }
}

@Composable
private fun renderFileLinkBlock(
    modifier: Modifier = Modifier,
    link: ArticleContentBlock.FileLink,
    onFileLinkClick: (ArticleContentBlock.FileLink) -> Unit
) {
    // The click handler sits on the whole Box rather than on the glyphs alone, and the tapped
    // FileLink block is passed back unchanged.
    Box(
        modifier = modifier.appClickable(onClick = fun() {
            onFileLinkClick(link)
        }),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = link.text,
            textDecoration = TextDecoration.Underline,
            color = ThemeAccessor.colors.accent.link,
            fontSize = 17.sp,
            fontWeight = FontWeight.Normal
        )
    }
}

@Composable
private fun renderHeaderBlock(
    modifier: Modifier = Modifier,
    header: ArticleContentBlock.Header
) {
    // Headers and body text both use a 17 sp size with a 22 sp line height. They differ only in
    // weight (Medium vs Normal) and font family (primary vs secondary).
    Text(
        text = header.header,
        modifier = modifier,
        color = ThemeAccessor.colors.textPrimary,
        fontSize = 17.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 22.sp,
        fontFamily = AppFonts.primaryFamily()
    )
}

@OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)
@Composable
private fun renderImageBlock(
    modifier: Modifier = Modifier,
    image: ArticleContentBlock.Image,
    onImageClick: (ArticleContentBlock.Image) -> Unit
) {
    // Only the width is fixed here, and the height is left to the image itself. A tap hands the
    // whole Image block to onImageClick, not just its model.
    AppAsyncImage(
        model = image.image,
        modifier = modifier
            .fillMaxWidth()
            .appClickable(onClick = fun() {
                onImageClick(image)
            })
    )
}

@Composable
private fun renderTextBlock(
    modifier: Modifier = Modifier,
    text: ArticleContentBlock.Text
) {
    Text(
        text = text.text,
        modifier = modifier,
        color = ThemeAccessor.colors.textPrimary,
        fontSize = 17.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 22.sp,
        fontFamily = AppFonts.secondaryFamily()
    )
}

@Composable
private fun renderVideoBlock(
    modifier: Modifier = Modifier,
    video: ArticleContentBlock.Video
) {
    // The orientation is read from LocalConfiguration, so a change of orientation changes the
    // height cap. Portrait allows at most 250 dp and landscape up to 600 dp. heightIn sets only a
    // maximum, so a shorter video keeps its own height.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    AppVideo(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(max = if (isLandscape) 600.dp else 250.dp),
        video = video.video
    )
}
