/*
 * Lays out story previews as a grid of rounded, clickable images, with one column in portrait and
 * two in landscape. Tapping an image passes its StoryPreview to onClick. A story that carries
 * promo legal info also gets a promo button over the image's top-start corner. Pressing that
 * button opens a persistent tooltip whose body is built from that info through toUiModel. The file
 * opts in to the experimental Material3 and Glide Compose APIs it uses.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package app.caltario

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.components.button.ButtonPromo
import fontscale.FixedFontScaleProvider
import gb.cydatra.pro.domain.model.story.StoryPreview
import gb.cydatra.pro.ui.model.mappers.toUiModel
import app.image.AppAsyncImage
import kotlinx.coroutines.launch
import ui.modifier.appClickable
import app.res.ResourceIds
import app.theme.Dimens
import app.tooltip.AppTooltipBox

@Composable
fun CaltaRio(
    stories: List<StoryPreview>,
    onClick: (StoryPreview) -> Unit = {}
) {
    val orientation = LocalConfiguration.current.orientation
    val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE
    // Orientation comes from the current configuration, so a rotation recomposes with the new span
    // count: landscape gives 2 columns and portrait gives 1.
    val spanCount = if (isLandscape) 2 else 1

    // Landscape swaps the 16dp side padding for Dimens.largeSize.
    LazyVerticalGrid(
        columns = GridCells.Fixed(spanCount),
        contentPadding = PaddingValues(
            horizontal = if (isLandscape) Dimens.largeSize else 16.dp,
            vertical = 16.dp
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Items are keyed by story id so that per-item remembered state, such as each tooltip
        // state, stays with its story if the list changes order. The lazy grid rejects duplicate
        // keys, so ids must be unique.
        items(
            count = stories.size,
            key = { stories[it].id },
        ) { index ->
            val story = stories[index]
            // The Box stacks its children, which lets the promo button overlay the image instead
            // of sitting below it.
            Box {
                AppAsyncImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .appClickable { onClick(story) },
                    model = story.imageUrl
                )
                // Only stories with non-null promoLegalInfo get the button, and the scope and
                // tooltip state are remembered only inside this branch.
                story.promoLegalInfo?.let { promoLegalInfo ->
                    val coroutineScope = rememberCoroutineScope()
                    // A persistent tooltip stays open until it is dismissed instead of hiding on
                    // its own after a timeout.
                    val tooltipState = rememberTooltipState(isPersistent = true)

                    AppTooltipBox(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(start = 8.dp, top = 8.dp),
                        body = promoLegalInfo.toUiModel().toTooltipString(),
                        tooltipState = tooltipState,
                        title = stringResource(ResourceIds.promo_tooltip_description),
                        content = {
                            FixedFontScaleProvider {
                                ButtonPromo(
                                    modifier = Modifier.size(width = 109.dp, height = 26.dp),
                                    onClick = {
                                        coroutineScope.launch {
                                            // show() suspends, so it is launched in the scope
                                            // remembered for this item, which is cancelled when
                                            // the item leaves composition.
                                            tooltipState.show()
                                        }
                                    }
                                )
                            }
                        }
                    )
                }
            }
        }
    }
}
