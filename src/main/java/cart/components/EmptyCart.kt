/*
 * Renders the empty-cart screen as a centered vertical stack: an icon, a message, a tappable rules
 * link, a primary catalog button, and a row of two equal-width secondary buttons. The composable
 * holds no state. Each of the four tappable elements reports a tap by passing its own
 * CatalogAction to setUiAction, so the caller decides what happens next. Gaps between blocks come
 * from fixed-height spacers rather than from the Column's arrangement.
 */
package cart.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.res.StringResources
import app.theme.ThemeAccessor
import app.ui.icon.AppIcon
import cart.CatalogAction
import androidx.compose.ui.res.painterResource
import gb.cydatra.pro.R
import icon.CartShowMoreArrow
import ui.components.button.ButtonPrimary
import ui.modifier.appClickable

@Composable
fun EmptyCart(
    modifier: Modifier = Modifier,
    setUiAction: (action: CatalogAction) -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppIcon(
            painter = painterResource(R.drawable.cart_empty),
            modifier = Modifier.size(64.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(StringResources.cart_empty_message),
            color = ThemeAccessor.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = ThemeAccessor.typography.bodyText
        )
        Spacer(modifier = Modifier.height(11.dp))
        // clip comes before appClickable, so anything the click modifier draws is confined to the
        // rounded 16 dp shape. The padding comes after it, so the 8 dp start inset lies inside the
        // tappable area. The Row wraps its content and is centered by the Column.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .appClickable(onClick = {
                    setUiAction(CatalogAction.RulesClick)
                })
                .padding(start = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(StringResources.cart_rules_link),
                color = ThemeAccessor.colors.textLink,
                textAlign = TextAlign.Center,
                style = ThemeAccessor.typography.link
            )
            Spacer(modifier = Modifier.width(8.dp))
            AppIcon(
                imageVector = CartShowMoreArrow,
                modifier = Modifier.size(18.dp)
            )
        }
        Spacer(modifier = Modifier.height(19.dp))
        // This button uses the same 16 dp horizontal padding as the message and the bottom row, so
        // their edges line up.
        ButtonPrimary(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(StringResources.cart_open_catalog),
            onClick = {
                setUiAction(CatalogAction.OpenCatalogClick)
            }
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Both children have weight 1f, so they split the remaining width equally. For example, a
        // 360 dp width minus 32 dp padding leaves 328 dp. Minus the 8 dp gap, that is 320 dp, so
        // each button gets 160 dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Modifier.weight exists only in RowScope, so these buttons must stay direct children
            // of this Row.
            CartSecondaryButton(
                modifier = Modifier.weight(1f),
                text = stringResource(StringResources.cart_scan_code),
                onClick = {
                    setUiAction(CatalogAction.ScanCodeClick)
                }
            )
            CartSecondaryButton(
                modifier = Modifier.weight(1f),
                text = stringResource(StringResources.cart_orders_history),
                onClick = {
                    setUiAction(CatalogAction.OpenOrdersHistoryClick)
                }
            )
        }
    }
}
