/*
 * Draws a promo block in a column. While the promo state is loading it shows a fixed-size banner
 * placeholder and two text placeholders. Once info is present it shows the banner image, title and
 * description, and the spacing depends on which of them are non-empty. The banner hides itself if
 * its image fails to load, and tapping it passes the banner string to the caller. When the state
 * is neither loading nor holding info, the column stays empty.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package app.favourites

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.ui.screen.goods.GoodsUiState
import app.image.AppAsyncImage
import ui.modifier.clickable
import ui.modifier.shimmer
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import app.theme.AppTheme

// Shared corner shape of the shimmer placeholders.
private val ShimmerShape = RoundedCornerShape(8.dp)

@Composable
internal fun PromoInfo(
    modifier: Modifier = Modifier,
    contentPadding: Dp = 0.dp,
    state: GoodsUiState.Promo,
    onBannerClick: (String) -> Unit,
) {
    Column(modifier = modifier) {
        // Loading is checked first, so placeholders show even if info is already set.
        when {
            state.isLoading -> {
                BannerShimmer()

                // One-line placeholder that stands in for the title.
                TextShimmer(
                    modifier = Modifier
                        .padding(
                            start = contentPadding,
                            top = 16.dp,
                            end = contentPadding
                        ),
                    lines = 1
                )

                // Four-line placeholder that stands in for the description, with the same bottom
                // gap as the loaded content.
                TextShimmer(
                    modifier = Modifier
                        .padding(
                            start = contentPadding,
                            top = 4.dp,
                            end = contentPadding,
                            bottom = 16.dp
                        ),
                    lines = 4
                )
            }

            state.info != null -> {
                with(state.info) {
                    // True when either text is non-empty. It decides whether the 16.dp top spacer
                    // appears and whether the final gap is 16.dp or 8.dp.
                    val isContentVisible = remember(title, description) {
                        title.isNotEmpty() || description.isNotEmpty()
                    }
                    if (banner.isNotEmpty()) {
                        // Starts true each time this branch enters composition. Only the
                        // loadFailed callback sets it to false, which removes the image and its
                        // click area.
                        var isBannerVisible by remember {
                            mutableStateOf(true)
                        }
                        if (isBannerVisible) {
                            AppAsyncImage(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable(ripple = false) {
                                        // The same string is both the image model and the value
                                        // handed to the click callback.
                                        onBannerClick(banner)
                                    },
                                model = banner,
                                contentScale = ContentScale.FillWidth,
                                loadFailed = { _, _, _, _ ->
                                    isBannerVisible = false
                                },
                                resourceReady = { _, _, _, _, _ -> },
                            )
                        }
                    }
                    if (isContentVisible) {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                    if (title.isNotEmpty()) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = contentPadding
                                ),
                            text = title,
                            color = AppTheme.colorScheme.onSurface,
                            style = AppTheme.typography.title3SemiBold
                        )
                    }
                    // The 4.dp spacer sits inside this check, so an empty description adds no gap
                    // under the title.
                    if (description.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = contentPadding
                                ),
                            text = description,
                            color = AppTheme.colorScheme.onSurface,
                            style = AppTheme.typography.body
                        )
                    }
                    // For example, an empty title and description give only an 8.dp gap under the
                    // banner. Any text gives 16.dp above and 16.dp below it.
                    Spacer(modifier = Modifier.height(if (isContentVisible) 16.dp else 8.dp))
                }
            }
        }
    }
}

@Composable
private fun BannerShimmer() {
    // Clipping comes before the shimmer, so the effect follows the 8.dp rounded corners of the
    // fixed 250.dp box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(250.dp)
            .clip(ShimmerShape)
            .shimmer(true, AppTheme.colors.baseColor)
    )
}

@Composable
private fun TextShimmer(
    modifier: Modifier,
    lines: Int,
) {
    Column(
        modifier = modifier,
    ) {
        // This joins one " \n" per line, so lines = 4 gives four newlines. With the leading space
        // the text covers lines + 1 text lines, and the shimmer height follows the ambient text
        // line height rather than a fixed dp.
        val count = (0..<lines).joinToString(
            separator = "",
            transform = {
                " \n"
            }
        )
        // The text is only spaces and newlines, so nothing visible is drawn. It only gives the
        // clipped shimmer its size.
        Text(
            text = " $count",
            modifier = Modifier
                .fillMaxWidth()
                .clip(ShimmerShape)
                .shimmer(true, AppTheme.colors.baseColor)
        )
    }
}
