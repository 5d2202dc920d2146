/*
 * Draws a horizontal strip of story previews, or a row of shimmer placeholders while loading.
 * renderStories picks one of the two and hands each Story to renderStory with a click callback
 * bound to that story. renderStory draws a 104 dp cropped preview and adds a two-colour ring when
 * the story is unviewed. When the story carries promo legal info, it overlays a small promo button
 * in the bottom-end corner that opens a persistent tooltip with that info.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package app.main2

import android.content.res.Configuration
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.image.AppAsyncImage
import app.theme.ThemeAccessor
import app.tooltip.AppTooltipBox
import gb.cydatra.pro.R
import gb.cydatra.pro.domain.model.story.Story
import gb.cydatra.pro.ui.model.mappers.toUiModel
import kotlinx.coroutines.launch
import ui.components.button.ButtonPromo
import androidx.compose.ui.res.painterResource
import ui.container.ContentContainer
import ui.modifier.appClickable

@Composable
fun renderStories(stories: List<Story>, loading: Boolean = false, onStoryClick: (Story) -> Unit = {}) {
    // The loading flag wins over the list: while it is true the stories argument is ignored and
    // only placeholders are drawn.
    if (loading) {
        // The 16 dp start padding matches the LazyRow's horizontal content padding, so
        // placeholders line up with where real previews will appear.
        renderStoriesShimmer(Modifier.padding(start = 16.dp))
        return
    }
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Keying by id lets Compose keep each item's state when the list changes order, so ids
        // must be unique, since LazyRow rejects a repeated key. contentType yields null for every
        // story, so all items count as one type for reuse.
        items(stories, key = { it.id }, contentType = NullKeyFunction) { story ->
            renderStory(story, onClick = { onStoryClick(story) })
        }
    }
}

@Composable
fun renderStoriesShimmer(modifier: Modifier = Modifier) {
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // More placeholders fit on a landscape screen
        repeat(if (isLandscape) 12 else 4) {
            // Each placeholder is 104 dp, the same size as a preview in renderStory; a portrait
            // row spans 4 × 104 + 3 × 8 = 440 dp.
            ShimmerBox(Modifier.size(104.dp))
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderStory(story: Story, onClick: () -> Unit = {}) {
    Box {
        val shape = RoundedCornerShape(8.dp)
        // Declared as var because the border modifiers are added only in the unviewed case.
        var imageModifier = Modifier.size(104.dp).clip(shape)
        // Stories not viewed yet get a ring around the preview
        if (!story.isViewed) {
            // Both borders use the clip shape, so the ring follows the rounded corners, and they
            // draw inside the 104 dp bounds, so the preview does not grow.
            imageModifier = imageModifier
                .border(1.dp, ThemeAccessor.colors.primary, shape)
                .border(2.dp, ThemeAccessor.colors.secondary, shape)
        }
        // Only the image is made clickable; the promo button comes later in the Box, so it sits on
        // top and handles its own taps.
        AppAsyncImage(
            imageModifier.appClickable(false, onClick = onClick),
            story.previewUrl,
            true,
            contentScale = ContentScale.Crop
        )
        // The null check allows promoLegalInfo to be used below without a safe call. The
        // remembered scope and tooltip state exist only while this branch is composed.
        if (story.promoLegalInfo != null) {
            val coroutineScope = rememberCoroutineScope()
            // A persistent tooltip stays open until dismissed instead of hiding on its own after a
            // short time.
            val tooltipState = rememberTooltipState(isPersistent = true)
            AppTooltipBox(
                story.promoLegalInfo.toUiModel().toTooltipString(),
                tooltipState,
                Modifier.align(Alignment.BottomEnd).padding(end = 4.dp, bottom = 4.dp),
                stringResource(R.string.promo_legal_info_label)
            ) {
                ContentContainer {
                    ButtonPromo(
                        ThemeAccessor.typography.caption,
                        painterResource(R.drawable.ic_promo_info),
                        12.dp,
                        4.dp,
                        Modifier.size(74.dp, 20.dp)
                    ) {
                        // show() suspends until the tooltip is dismissed, so it runs in the
                        // composition scope, which is cancelled when this branch leaves the
                        // composition.
                        coroutineScope.launch { tooltipState.show() }
                    }
                }
            }
        }
    }
}
