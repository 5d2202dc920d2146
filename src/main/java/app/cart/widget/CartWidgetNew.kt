/*
 * Renders a cart summary panel with rounded top corners, drawn from one CartModel. An upper row
 * sets item count and optional weight on the left, a tappable bonus icon in the middle, and total
 * cost and optional economy on the right. An optional full-width primary button below repeats the
 * total cost. Every label and value pair is drawn by the shared CartWidgetEntry, so all cells look
 * alike, and the caller gets tap events only through the two callbacks.
 */
package app.cart.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.badge.Badge
import app.res.ColorIds
import app.res.DrawableRes
import app.res.ResourceIds
import app.theme.ThemeAccessor
import ui.components.button.ButtonPrimary
import gb.cydatra.pro.domain.model.cart.CartModel
import gb.cydatra.pro.utils.NumberFormatter
import gb.cydatra.pro.utils.PriceUtils
import ui.modifier.clickable
import java.util.Locale

/**
 * showExtras adds the weight and economy lines, showButton adds the bottom button, and
 * buttonLoading keeps that button visible but disabled; the composable holds no state of its own,
 * so the caller must pass a new model or flags to change the display.
 */
@Composable
fun CartWidgetNew(
    modifier: Modifier = Modifier,
    model: CartModel,
    showExtras: Boolean = true,
    showButton: Boolean = true,
    buttonLoading: Boolean = false,
    onBonusClick: () -> Unit = {},
    onButtonClick: () -> Unit = {}
) {

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = ThemeAccessor.colors.palette.background,
                shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Both side columns use weight(1f), so they split the width left over after the bonus
        // icon, which takes only its natural size.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // The count picks the plural form and is also passed as the format argument,
                    // so a count of 1 and a count of 5 can use different wording.
                    CartWidgetEntry(
                        title = stringResource(id = ResourceIds.cart_count_title),
                        value = pluralStringResource(id = ColorIds.cart_count_value, count = model.totalCount, formatArgs = arrayOf(model.totalCount))
                    )

                }

                if (showExtras) {
                    Row(
                        modifier = Modifier.padding(top = 4.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Weight is formatted with Locale.US to one decimal, so 77.2 shows as
                        // "77.2" with a dot whatever the device locale.
                        CartWidgetEntry(
                            title = stringResource(id = ResourceIds.cart_weight_title),
                            value = stringResource(
                                id = ResourceIds.cart_weight_value,
                                formatArgs = arrayOf(String.format(Locale.US, "%.1f", model.totalWeight))
                            )
                        )
                    }
                }

            }

            // The bonus count is converted to Float for CartWidgetBonus, which draws nothing below
            // one; with zero bonuses the two weighted columns meet with no gap. The click has no
            // ripple and fires onBonusClick.
            CartWidgetBonus(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clickable(ripple = false, onClick = onBonusClick),
                bonusCount = model.bonusCount.toFloat()
            )

            // TopEnd alignment pushes the right column to the far edge of its half, while its text
            // stays left-aligned inside it.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopEnd
            ) {

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        // The cost goes through PriceUtils.getPrice with true, the same call the
                        // button label uses, so both show the same text.
                        CartWidgetEntry(
                            title = stringResource(id = ResourceIds.cart_total_title),
                            value = PriceUtils.getPrice(model.totalCost, true)
                        )

                    }

                    if (showExtras) {
                        Row(
                            modifier = Modifier.padding(top = 4.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            CartWidgetEntry(
                                title = stringResource(id = ResourceIds.cart_economy_title),
                                value = PriceUtils.getPrice(model.economy, true)
                            )
                        }
                    }

                }

            }

        }

        // While buttonLoading is true the button stays in the layout but is disabled, so
        // onButtonClick cannot fire again during loading.
        if (showButton) {

            ButtonPrimary(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth(),
                text = stringResource(
                    id = ResourceIds.cart_button_title,
                    formatArgs = arrayOf(
                        PriceUtils.getPrice(model.totalCost, true)
                    )
                ),
                enabled = !buttonLoading,
                onClick = onButtonClick
            )

        }

    }

}

/**
 * Draws the title above the value. The value is limited to one line with an ellipsis, so a long
 * price cannot push the row taller.
 */
@Composable
private fun CartWidgetEntry(title: String, value: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = ThemeAccessor.colors.textPrimary,
            style = ThemeAccessor.typography.body
        )
        Text(
            text = value,
            color = ThemeAccessor.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeAccessor.typography.caption
        )
    }
}

/**
 * Takes a Float so the badge can show a fractional bonus through NumberFormatter.trimFloat. The
 * early return means a count of 0 or 0.5 takes no space at all.
 */
@Composable
private fun CartWidgetBonus(modifier: Modifier = Modifier, bonusCount: Float) {
    // Nothing is shown below one bonus
    if (bonusCount < 1) return

    // BottomStart alignment plus the badge's 11dp start and bottom padding shift the badge right
    // and up, so it overlaps the upper part of the 24dp icon.
    Box(modifier = modifier, contentAlignment = Alignment.BottomStart) {
        Icon(
            painter = painterResource(id = DrawableRes.ic_cart_bonus),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = ThemeAccessor.colors.palette.accent
        )

        Badge(
            modifier = Modifier.padding(start = 11.dp, bottom = 11.dp),
            text = stringResource(id = ResourceIds.cart_bonus_value, formatArgs = arrayOf(NumberFormatter.trimFloat(bonusCount)))
        )
    }
}

/**
 * Sample cart with empty lists. The arguments are positional, so their order must follow
 * CartModel's constructor parameters.
 */
private val previewModel = CartModel(
    emptyList(),
    emptyList(),
    1.0012245657E8,
    100500,
    77.2,
    103050.589,
    2f,
    5
)
