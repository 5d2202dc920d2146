/*
 * Renders a horizontally scrolling row of shop tags. Each tag shows a partner logo, a shop name
 * and a partner name inside a bordered, rounded box. ShopTagList passes each model, keyed by its
 * reference, to ShopTag. ShopTag wraps ShopTagContent in FixedFontScaleProvider, and
 * ShopTagContent draws the tag and forwards clicks. The model's isSelected flag alone drives both
 * the border colour and whether a click reaches the callback.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package app.main2

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.image.AppAsyncImage
import ui.modifier.appClickable
import app.res.ResourceIds
import app.theme.ThemeAccessor
import fontscale.FixedFontScaleProvider
import gb.cydatra.pro.ui.model.ShopMainUiModel

@Composable
private fun ShopTag(model: ShopMainUiModel, onClick: () -> Unit = { }) {
    // ShopTagContent is rendered inside FixedFontScaleProvider's content lambda and receives the
    // click callback unchanged.
    FixedFontScaleProvider {
        ShopTagContent(model, onClick)
    }

}

@Composable
private fun ShopTagContent(model: ShopMainUiModel, onClick: () -> Unit) {
    val shape = RoundedCornerShape(8.dp)
    // The border colour is the only visual cue of selection here: primary when selected, the
    // theme's border colour otherwise.
    val borderColor = if (model.isSelected) ThemeAccessor.colors.primary else ThemeAccessor.colors.border
    // Width is capped at 160dp and height fixed at 36dp. Because clip comes before appClickable
    // and border, drawing by those later modifiers is limited to the 8dp rounded shape.
    Row(
        modifier = Modifier
            .widthIn(max = 160.dp)
            .height(36.dp)
            .clip(shape)
            // A tag that is already selected ignores further clicks
            .appClickable { if (!model.isSelected) onClick() }
            .border(1.dp, borderColor, shape)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {

        AppAsyncImage(
            modifier = Modifier.size(24.dp),
            model = model.partnerLogo
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Demo shops show a string resource in place of model.name. Both texts are limited to
            // one line with an ellipsis, so long names stay inside the 160dp cap.
            Text(
                text = if (model.isDemo) stringResource(ResourceIds.demoShopName) else model.name,
                color = ThemeAccessor.colors.text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ThemeAccessor.typography.footnoteBold
            )
            Text(
                text = model.partnerName,
                color = ThemeAccessor.colors.secondaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ThemeAccessor.typography.footnote
            )
        }
    }
}

@Composable
fun ShopTagList(shops: List<ShopMainUiModel>, onShopClick: (ShopMainUiModel) -> Unit = { }) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Keying by reference ties each item's composition state to its shop when the list changes
        // order. LazyRow rejects duplicate keys, so references must be unique within the list.
        items(
            shops,
            key = { it.reference }
        ) { shop ->
            ShopTag(shop) { onShopClick(shop) }
        }
    }
}
