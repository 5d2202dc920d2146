/*
 * Renders one product row of the order template search and reports taps through setUiAction: a tap
 * on the row sends OnProductClick, and a tap on the round button at the end sends
 * OnProductSelectClick. The row shows the product image, the name and the current price. When the
 * product is on sale, the old price appears struck through above it. The button's fill and icon
 * depend only on isInTemplate, so the row keeps no selection state of its own, and the caller must
 * pass an updated product for it to change.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package ui.dalterio.search

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.dalterio.search.SearchAction
import gb.cydatra.pro.ui.model.dalterio.OrderTemplateSearchProduct
import gb.cydatra.pro.utils.getPrice
import gb.cydatra.pro.utils.offsetBy
import icon.dalterio.DalteRioProductCheckedIcon
import icon.dalterio.getProductUncheckedIcon
import app.ui.icon.AppIcon
import app.image.AppAsyncImage
import ui.modifier.appClickable
import ui.theme.AppTheme

@Composable
fun renderOrderTemplateSearchItem(
    product: OrderTemplateSearchProduct,
    setUiAction: (SearchAction) -> Unit,
) {
    // Row height and image size follow the user's font scale
    val fontScale = LocalDensity.current.fontScale
    // At a font scale of 1.25 the row is 60 × 1.25 = 75dp high, which leaves room for the name and
    // one or two price lines as text grows. The whole-row click shows no ripple.
    Row(
        modifier = Modifier
            .height(60.dp * fontScale)
            .fillMaxWidth()
            .appClickable(ripple = false) { setUiAction(SearchAction.OnProductClick(product)) }
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The border is applied before the padding and size, so it surrounds a box of 40dp ×
        // fontScale plus 2dp of padding on each side. At a scale of 1 the bordered square is 44dp.
        // There is no content description, so the name text describes the row.
        AppAsyncImage(
            model = product.product.imageUrl,
            modifier = Modifier
                .border(0.5.dp, AppTheme.colors.common.border, RoundedCornerShape(4.dp))
                .padding(2.dp)
                .size(40.dp * fontScale),
            contentDescription = null,
        )

        Spacer(modifier = Modifier.width(4.dp))

        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 8.dp),
        ) {

            // Weight gives the name whatever column height the price lines leave, and overflow is
            // cut with an ellipsis. With no maxLines, the number of visible lines depends on that
            // leftover height.
            Text(
                text = product.product.name,
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.common.text,
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.bodyMedium,
            )

            // price is the undiscounted amount and is shown only when hasSale is true, in the
            // old-price colour with a strike-through.
            if (product.product.hasSale)
                Text(
                    text = getPrice(price = product.product.price, currency = product.product.unit),
                    modifier = Modifier,
                    color = AppTheme.colors.oldPrice,
                    textDecoration = TextDecoration.LineThrough,
                    style = AppTheme.typography.labelSmall,
                )

            // priceWithSale is always shown, including when there is no sale. Its colour switches
            // between salePrice and price on hasSale.
            Text(
                text = getPrice(price = product.product.priceWithSale, currency = product.product.unit),
                modifier = Modifier.offsetBy(y = -2.5),
                color = if (product.product.hasSale) AppTheme.colors.salePrice else AppTheme.colors.price,
                style = AppTheme.typography.labelLarge,
            )
        }

        Spacer(modifier = Modifier.width(16.dp))

        val actionBackground =
            if (product.isInTemplate) AppTheme.colors.common.primary else AppTheme.colors.base.surface
        // The background is drawn before the clip, and the clip comes before clickable, so the
        // 22dp ripple (half of the 44dp size) stays inside the circle. The interaction source is
        // remembered so it survives recomposition.
        Box(
            modifier = Modifier
                .size(44.dp)
                .background(actionBackground, CircleShape)
                .clip(CircleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(radius = 22.dp, color = AppTheme.colors.common.ripple),
                    onClick = { setUiAction(SearchAction.OnProductSelectClick(product)) },
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The icon follows the same isInTemplate test as the background above: the checked
            // icon goes on the primary fill, and the unchecked icon goes on the surface fill.
            val icon =
                if (product.isInTemplate) DalteRioProductCheckedIcon else getProductUncheckedIcon()
            AppIcon(icon)
        }
    }
}
