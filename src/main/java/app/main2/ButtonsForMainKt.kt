/*
 * Renders a row of tappable image buttons for the main screen, with text drawn over the image for
 * loyalty items. ButtonsForMain picks each button's width from the item count and the screen
 * orientation, then hands the image URL and an overlay lambda to AvocadoButton. AvocadoButton
 * loads the image, records its rendered size in dp, and only then calls the overlay, so the
 * overlay matches the image's bounds. LoyaltyButtonContent fills that area with the bonus
 * headline, the description and an optional Badge. A tap anywhere on a button reports that
 * button's item through onClick.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package app.main2

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import app.image.AppAsyncImage
import app.theme.ThemeAccessor
import fontscale.FixedFontScaleProvider
import gb.cydatra.pro.R
import gb.cydatra.pro.domain.model.ButtonForMain
import gb.cydatra.pro.utils.onSizeChangedWithLocalDensity

@Composable
fun ButtonsForMain(items: List<ButtonForMain>, onClick: (ButtonForMain) -> Unit = {}) {
    // Landscape switches the buttons to fixed dp widths instead of sharing or filling the row
    // width.
    val isHorizontal = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // With two or more items, each portrait button takes an equal share of the row through
        // weight(1f). For example, two items on a 400dp-wide screen get (400 − 32 padding − 8
        // spacing) / 2 = 180dp each.
        if (items.size > 1) {
            for (item in items) {
                AvocadoButton(
                    if (isHorizontal) Modifier.width(160.dp) else Modifier.weight(1f),
                    item.imageUrl,
                    content = { containerSize: DpSize ->
                        FixedFontScaleProvider {
                            // Items that are not Loyalty get an image and a click action but no
                            // overlay.
                            if (item is ButtonForMain.Loyalty) {
                                LoyaltyButtonContent(
                                    item,
                                    Modifier.size(containerSize).padding(8.dp)
                                )
                            }
                        }
                    },
                    onClick = { onClick(item) }
                )
            }
        } else {
            // An empty list renders nothing, because getOrNull returns null. A single item uses
            // largeImageUrl and spans the row, or 328dp in landscape.
            items.getOrNull(0)?.let { item ->
                AvocadoButton(
                    if (isHorizontal) Modifier.width(328.dp) else Modifier.fillMaxWidth(),
                    item.largeImageUrl,
                    content = { containerSize: DpSize ->
                        FixedFontScaleProvider {
                            if (item is ButtonForMain.Loyalty) {
                                LoyaltyButtonContent(
                                    item,
                                    Modifier.size(containerSize).padding(8.dp)
                                )
                            }
                        }
                    },
                    onClick = { onClick(item) }
                )
            }
        }
    }
}

@Composable
private fun AvocadoButton(
    modifier: Modifier,
    url: String,
    content: @Composable BoxScope.(DpSize) -> Unit,
    onClick: () -> Unit
) {
    // Kept in state so that the first size report recomposes the Box and makes the overlay appear;
    // it stays Unspecified until the image has been measured.
    var lastSize by remember { mutableStateOf(DpSize.Unspecified) }
    Box(modifier.clip(RoundedCornerShape(8.dp)).clickable { onClick() }) {
        // The reported pixel size is converted with the callback's density, so the overlay gets
        // the image's own height rather than one taken from the outer modifier.
        AppAsyncImage(
            Modifier.onSizeChangedWithLocalDensity { density, size ->
                lastSize = with(density) { size.toSize().toDpSize() }
            },
            url,
            contentScale = ContentScale.FillWidth
        )
        // The overlay is laid out only after the image has reported its size.
        if (lastSize != DpSize.Unspecified) content(lastSize)
    }
}

@Composable
private fun Badge(text: String, modifier: Modifier = Modifier) {
    Box(
        modifier
            .background(ThemeAccessor.colors.palette.badgeBackground, RoundedCornerShape(12.dp))
            .padding(horizontal = 8.dp)
    ) {
        // A single line with ellipsis keeps the badge's height fixed for long counts, and the -1dp
        // offset shifts the text up inside the pill.
        Text(
            text,
            Modifier.offset(y = (-1).dp),
            color = ThemeAccessor.colors.palette.badgeText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeAccessor.typography.body
        )
    }
}

@Composable
private fun LoyaltyButtonContent(loyalty: ButtonForMain.Loyalty, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        // bonusesAmount is passed both as the plural quantity and as the format argument, so it
        // selects the word form and supplies the printed number.
        Text(
            pluralStringResource(R.plurals.general_bonus_with_value, loyalty.bonusesAmount, loyalty.bonusesAmount),
            color = ThemeAccessor.colors.textOnImage,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeAccessor.typography.headline
        )
        Text(
            loyalty.description,
            color = ThemeAccessor.colors.textOnImage,
            style = ThemeAccessor.typography.body
        )
        // The badge appears only when assignmentsAmount is non-null. The weighted Spacer pushes it
        // to the bottom of the column, which works because the column's height is fixed by
        // containerSize.
        loyalty.assignmentsAmount?.let { availableToOrder ->
            Spacer(modifier = Modifier.weight(1f))
            Badge(
                pluralStringResource(R.plurals.bonus_orders_count, availableToOrder, availableToOrder),
                Modifier.align(Alignment.End)
            )
        }
    }
}
