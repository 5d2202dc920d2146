/*
 * Builds the cart's order footer from values and callbacks supplied by the caller, and keeps no
 * state of its own. MakeOrderBlock stacks a divider, a weighted row of summary cells and a
 * full-width order button, and hands the two plain title/value cells to InfoColumn. The discount
 * decides whether the gift control appears, showSubtitle decides whether the old-price line has
 * text, and enabled gates only the order button.
 */
package cart.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.badge.Badge
import ui.components.button.ButtonPrimary
import gb.cydatra.pro.utils.NumberFormatter
import gb.cydatra.pro.utils.getPrice
import gb.cydatra.pro.utils.offsetBy
import app.ui.icon.AppIcon
import androidx.compose.ui.res.painterResource
import ui.modifier.appClickable
import gb.cydatra.pro.R
import theme.AppTheme
import theme.appFontFamily

/**
 * Taps go straight to the two lambdas. onGiftClick can fire only while discount is above zero,
 * because its target isn't composed otherwise. enabled defaults to false, so callers must pass
 * true for the order button to be usable.
 */
@Composable
fun MakeOrderBlock(
    count: Int,
    amount: Double,
    price: Double,
    oldPrice: Double,
    discount: Float,
    showSubtitle: Boolean,
    enabled: Boolean = false,
    modifier: Modifier = Modifier,
    onMakeOrderClick: () -> Unit,
    onGiftClick: () -> Unit,
) {
    // heightIn sets only a floor of 130dp, so the column can grow taller if the text scales up.
    Column(
        modifier = modifier
            .heightIn(min = 130.dp)
            .background(AppTheme.colors.surface.background),
    ) {
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = AppTheme.colors.surface.divider)

        Spacer(modifier = Modifier.height(16.dp))
        // The four cells share the width by weights 22, 22, 12 and 34 (sum 90) after the 32dp of
        // padding and the 24dp of spacers are taken out. On a 360dp-wide block that leaves 304dp,
        // which gives the total column about 115dp and each info cell about 74dp.
        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp)) {
            // count is passed twice: once to pick the plural form, and once as the format argument
            // shown in the text.
            InfoColumn(
                text = stringResource(R.string.cart_items_title),
                subText = pluralStringResource(R.plurals.cart_items, count, count),
                modifier = Modifier.weight(22f),
            )
            Spacer(modifier = Modifier.width(8.dp))
            InfoColumn(
                text = stringResource(R.string.cart_amount_title),
                subText = stringResource(R.string.cart_amount_value, NumberFormatter.formatDouble(amount), count),
                modifier = Modifier.weight(22f),
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The weighted Box is composed even when there is no discount, so the other columns
            // keep their widths whether or not the gift control shows.
            Box(modifier = Modifier.weight(12f)) {
                // Gift button with the discount badge, shown only when there is a discount
                if (discount > 0f) {
                    Box(
                        modifier = Modifier
                            .size(42.dp)
                            .align(Alignment.TopEnd)
                            .appClickable(false, onClick = onGiftClick),
                        contentAlignment = Alignment.Center,
                    ) {
                        AppIcon(
                            painter = painterResource(R.drawable.cart_gift),
                            modifier = Modifier.size(32.dp)
                        )
                        // The badge comes after the icon, so it draws on top of it at the box's
                        // top-right corner.
                        Badge(
                            modifier = Modifier.align(Alignment.TopEnd),
                            text = stringResource(R.string.cart_discount_value, NumberFormatter.trimFloat(discount)),
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            Column(modifier = Modifier.weight(34f)) {
                Text(
                    text = stringResource(R.string.cart_total_title),
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.textPrimary,
                )

                // The same price feeds both this label and the order button text, so the two
                // always agree.
                Text(
                    text = getPrice(price),
                    color = AppTheme.colors.textSecondary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily,
                    letterSpacing = (-0.41).sp,
                    lineHeight = 17.sp,
                )

                // When showSubtitle is false, the text becomes empty instead of the Text being
                // removed. The column keeps this line's space, so its height doesn't jump, and the
                // resource is still resolved either way.
                Text(
                    modifier = Modifier.offsetBy(y = -4.0),
                    text = stringResource(R.string.cart_old_price, getPrice(oldPrice))
                        .takeIf { showSubtitle } ?: "",
                    fontSize = 10.sp,
                    lineHeight = 10.sp,
                    letterSpacing = 0.sp,
                    fontFamily = appFontFamily,
                    color = AppTheme.colors.textHint,
                )
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        // Only this button reads enabled; the gift control is clickable whenever it is shown.
        ButtonPrimary(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp),
            text = stringResource(R.string.cart_make_order, getPrice(price)),
            enabled = enabled,
            onClick = onMakeOrderClick
        )

        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Shows a title over a smaller value line. The caller passes the Row weight in through modifier.
 */
@Composable
private fun InfoColumn(
    text: String,
    subText: String,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        Text(
            text = text,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
        Text(
            text = subText,
            color = AppTheme.colors.textSecondary,
            fontSize = 12.sp,
            fontFamily = appFontFamily,
            letterSpacing = (-0.41).sp,
            lineHeight = 22.sp
        )
    }
}
