/*
 * Draws one order template as a rounded card with its name, last update date and product previews.
 * Taps are reported to the caller through setUiAction: the card body sends OrderTemplateClick, the
 * top corner icon sends DeleteTemplateClick and the bottom corner cart sends AddToCartClick. The
 * product count decides whether the cart button is coloured and clickable or dimmed and disabled.
 */
package app.dalterio.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.date.DateUtils
import app.res.ResourceIds
import app.theme.ThemeAccessor
import app.ui.icon.ImageVectorAppIcon
import ui.modifier.appClickable
import gb.cydatra.pro.domain.model.dalterio.OrderTemplate
import icon.dalterio.DalteRioCart
import icon.dalterio.getTrashCanIcon
import dalterio.DalteRioUiAction

@Composable
internal fun OrderTemplateItem(
    orderTemplate: OrderTemplate,
    modifier: Modifier = Modifier,
    setUiAction: (DalteRioUiAction) -> Unit,
) {
    // Kept with remember so the same shape is reused across recompositions instead of being
    // rebuilt each time.
    val itemShape = remember { RoundedCornerShape(12.dp) }
    // A zero or negative count counts as empty; this one flag drives the cart's background,
    // dimming, enabled state and tint together.
    val hasProducts = orderTemplate.productsAmount > 0

    val borderColor = ThemeAccessor.colors.palette
        .outline

    // The border is drawn first, then the clip, then appClickable, so the card's press feedback
    // stays inside the rounded corners. Taps on the two corner icons go to their own handlers, not
    // to this one.
    Box(
        modifier = modifier
            .border(
                width = 1.dp,
                color = borderColor,
                shape = itemShape,
            )
            .clip(itemShape)
            .appClickable {
                setUiAction(
                    DalteRioUiAction.OrderTemplateClick(
                        orderTemplate,
                    ),
                )
            },
    ) {
        // The end padding of 52dp keeps the text clear of the corner icons: each icon is 32dp wide
        // with an 8dp end inset, 40dp in all, which leaves a 12dp gap.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 8.dp, end = 52.dp, bottom = 8.dp),
        ) {
            // Long names are cut to one line with an ellipsis so the card keeps its height.
            Text(
                text = orderTemplate.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ThemeAccessor.typography
                    .title,
            )
            // The update date is formatted by DateUtils.formatDottedDate and then inserted into a
            // localized string resource.
            Text(
                text = stringResource(
                    ResourceIds.orderTemplateUpdatedAt,
                    DateUtils.formatDottedDate(
                        orderTemplate.updateDate,
                    ),
                ),
                color = ThemeAccessor.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ThemeAccessor.typography
                    .caption,
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = stringResource(ResourceIds.orderTemplateProductsTitle),
                color = ThemeAccessor.colors.textSecondary,
                style = ThemeAccessor.typography
                    .label,
            )

            Spacer(modifier = Modifier.height(4.dp))

            // Receives the template's product images and the full card width.
            ProductsPreviewsRow(
                orderTemplate.productImages,
                5,
                Modifier.fillMaxWidth(),
            )
        }

        // Padding before size gives an 8dp inset from the top and end edges. Clipping to a circle
        // before the click handler makes the press feedback round. The inner 4dp padding leaves a
        // 24dp glyph inside a 32dp touch target.
        ImageVectorAppIcon(
            getTrashCanIcon(),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 8.dp, end = 8.dp)
                .size(32.dp)
                .clip(CircleShape)
                .appClickable {
                    setUiAction(
                        DalteRioUiAction.DeleteTemplateClick(
                            orderTemplate,
                        ),
                    )
                }
                .padding(4.dp),
        )

        // The background is set before the clip and both use CircleShape, so the button shows a
        // filled circle. The clickable uses its own ripple colour and is disabled through enabled
        // when the template is empty, so taps then send nothing.
        ImageVectorAppIcon(
            DalteRioCart,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 8.dp, bottom = 8.dp)
                .size(32.dp)
                .background(
                    color = if (hasProducts) {
                        // Filled with the primary colour when there are products.
                        ThemeAccessor.colors.palette.primary
                    } else {
                        // Falls back to the disabled background for an empty template.
                        ThemeAccessor.colors.disabledBackground
                    },
                    shape = CircleShape,
                )
                .clip(CircleShape)
                // Dim the cart button when the template has no products
                .let { if (!hasProducts) it.then(Modifier.alpha(0.38f)) else it }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = ThemeAccessor.colors.palette.ripple),
                    enabled = hasProducts,
                    onClick = {
                        setUiAction(
                            DalteRioUiAction.AddToCartClick(
                                orderTemplate,
                            ),
                        )
                    },
                )
                .padding(4.dp),
            tint = if (hasProducts) {
                // The onPrimary tint contrasts with the primary fill.
                ThemeAccessor.colors.palette.onPrimary
            } else {
                // An empty template gets the disabled content tint, on top of the 0.38 alpha
                // above.
                ThemeAccessor.colors.palette.disabledContent
            },
        )
    }
}
