/*
 * Renders a horizontal cart bar from a CartBarUiModel, or nothing at all when the model marks it
 * hidden. The bar has a left block with the goods label and a pluralised count. A gift button
 * appears only when the bonus count is positive, and a right block shows the total label and
 * formatted price. The caller's modifier comes first, so its size and placement constraints apply
 * before the shadow, the background and the inner padding. Tapping the gift area calls onGiftClick
 * without a ripple.
 */
package app.cart.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.badge.Badge
import gb.cydatra.pro.R
import app.theme.AppFonts
import app.theme.ThemeAccessor
import gb.cydatra.pro.ui.model.cartwidget.CartBarUiModel
import gb.cydatra.pro.utils.NumberFormatter
import gb.cydatra.pro.utils.PriceUtils

/**
 * Cart bar showing the goods count, an optional gift button with the bonus count,
 * and the total cost.
 *
 * The bar has a shadow of [elevation] and a background whose top corners are rounded
 * by [cornerRadius]. Nothing is shown while [CartBarUiModel.cartBarIsVisible] is false.
 */
@Composable
fun CartWidget(
    modifier: Modifier = Modifier,
    model: CartBarUiModel,
    elevation: Dp = 4.dp,
    cornerRadius: Dp = 8.dp,
    onGiftClick: () -> Unit,
) {
    // Returning before any layout means a hidden bar emits no node, so it takes up no space in the
    // parent.
    if (!model.cartBarIsVisible) return

    // One theme snapshot supplies the shadow, background, text and icon colours used below.
    val colors  = ThemeAccessor.colors

    // Modifier order matters here: the shadow is drawn before the background, and padding comes
    // after the background, so the 16dp and 8dp insets fall inside the coloured, top-rounded area.
    Row(
        modifier = modifier
            .shadow(
                elevation = elevation,
                ambientColor = colors.palette.shadow,
                spotColor = colors.palette.shadow,
            )
            .background(colors.palette.background, RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius)).padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment     = Alignment.CenterVertically
    ) {
        // Row measures its unweighted children, such as the gift box, first. This column and the
        // right-hand Row then split the remaining width equally, both having weight 1f. For
        // example, 360dp of space minus a 40dp gift box leaves each side 160dp.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy((-2).dp)
        ) {
            Text(
                text = stringResource(R.string.cart_goods_label),
                color = colors.textSecondary,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.medium(),
                letterSpacing = 0.06.em,
                lineHeight = 10.sp,
            )
            // goodsCount is passed twice: once as the quantity that selects the plural form, and
            // once as the format argument inserted into the text.
            Text(
                text     = pluralStringResource(R.plurals.goods_count, model.goodsCount, model.goodsCount),
                color    = colors.textPrimary,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.regular(),
                letterSpacing = (-0.41).sp,
                lineHeight = 22.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // bonusCount is a float, so zero or any negative value hides the gift button. The two
        // weighted halves then share its width.
        if (model.bonusCount > 0f) {
            // The source is remembered only while this branch stays in composition. Passing
            // indication = null to clickable turns off the visual press feedback.
            val interactionSource = remember{MutableInteractionSource()}
            Box(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .height(32.dp)
                    .wrapContentWidth()
                    .align(Alignment.CenterVertically)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onGiftClick
                    )
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_gift),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.Center),
                    tint = colors.palette.icon
                )

                // The badge aligns to the box's top end with a 20dp start padding, so it overlaps
                // the upper right of the 32dp icon rather than sitting beside it.
                Badge(
                    text = stringResource(R.string.cart_bonus_count, NumberFormatter.trimFloat(model.bonusCount)),
                    modifier = Modifier
                        .padding(start = 20.dp)
                        .align(Alignment.TopEnd),
                )
            }
        }

        // The inner Row has only one child, so SpaceBetween places the total column at the start
        // of the right half.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {


            Column(
                modifier = Modifier.wrapContentWidth(),
                verticalArrangement = Arrangement.spacedBy((-2).dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.cart_total_label),
                    color = colors.textSecondary,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.medium(),
                    letterSpacing = 0.06.em,
                    lineHeight = 10.sp,
                )
                // The price is limited to one line and ellipsised, so a long grouped value cannot
                // grow the bar's height.
                Text(
                    text = PriceUtils.getPrice(price = model.totalCost, useGrouping = true),
                    color = colors.textPrimary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.regular(),
                    letterSpacing = (-0.41).sp,
                    lineHeight = 22.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
