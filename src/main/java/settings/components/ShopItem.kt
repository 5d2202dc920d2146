/*
 * Draws one shop entry: its name, and beneath it a right-aligned row of edit,
 * notification-settings and delete buttons. Selection is shown by three animations driven only by
 * shop.isSelected: a dot fades in at the start, the name fades to the accent color, and the name
 * slides right. The item holds no state of its own. Each button passes the shop, wrapped in a
 * BelviDorRequestsUiAction, to setUiAction, and the caller decides what happens.
 */
package settings.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.settings.BelviDorRequestsUiAction
import app.theme.ThemeAccessor
import app.ui.icon.AppIcon
import gb.cydatra.pro.ui.model.selectshop.ShopUiModel
import ui.icon.settings.SettingsDelete
import ui.icon.settings.SettingsEdit
import ui.icon.settings.SettingsNotificationSettings
import kotlin.math.roundToInt

@Composable
fun ShopItem(
    shop: ShopUiModel,
    modifier: Modifier = Modifier,
    setUiAction: (BelviDorRequestsUiAction) -> Unit
) {
    Column(modifier = modifier) {
        // The dot and the text both sit at CenterStart in this Box, so they would overlap if the
        // text were not shifted.
        Box(modifier = Modifier, contentAlignment = Alignment.CenterStart) {
            // The outer Column receiver picks the ColumnScope overload of AnimatedVisibility. Both
            // enter and exit are set here, and the stiffer exit spring makes the dot vanish faster
            // than it appears.
            this@Column.AnimatedVisibility(visible = shop.isSelected,
                enter = fadeIn(spring(stiffness = 1500f)),
                exit = fadeOut(spring(stiffness = 10000f)),
                content = ShopItemComposables.animatedVisibilityContent)
            val colors = ThemeAccessor.colors
            val textColor by animateColorAsState(
                if (shop.isSelected) colors.accent.main else colors.text
            )
            // The selected shop's name is shifted right to make room for the selection dot
            val textOffsetPx = if (shop.isSelected) {
                // This turns 16 dp into whole pixels for the current screen density. At density
                // 2.625 that is 16 × 2.625 = 42 px, and at density 2.0 it is 32 px. Those 16 dp
                // cover the 8 dp dot and leave an 8 dp gap.
                LocalDensity.current.run { 16.dp.toPx() }.roundToInt()
            } else {
                0
            }
            // The offset slides smoothly between 0 and textOffsetPx whenever the selection flips.
            val textOffset by animateIntOffsetAsState(IntOffset(x = textOffsetPx, y = 0))
            Text(
                text = shop.name,
                modifier = Modifier
                    .offset {
                        // The state is read inside the offset lambda, during layout, so each
                        // animation frame moves the text without composing Text again.
                        textOffset
                    },
                color = textColor,
                maxLines = 1,
                style = ThemeAccessor.typography.body
            )
        }
        Spacer(Modifier.height(8.dp))
        // align(Alignment.End) comes from the enclosing Column and pushes the button row to its
        // right edge.
        Row(
            modifier = Modifier.align(Alignment.End),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            ShopIconButton(SettingsEdit) {
                // Every action carries the whole ShopUiModel, not just an identifier.
                setUiAction(BelviDorRequestsUiAction.RenameShop(shop))
            }
            ShopIconButton(SettingsNotificationSettings) {
                setUiAction(BelviDorRequestsUiAction.OpenShop(shop))
            }
            ShopIconButton(SettingsDelete) {
                setUiAction(BelviDorRequestsUiAction.DeleteShop(shop))
            }
        }
    }
}

/**
 * This is an IconButton whose content is a 24 dp icon tinted with the theme's accent icon color.
 * The click is passed straight to IconButton.
 */
@Composable
private fun ShopIconButton(icon: ImageVector, onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        content = {
            AppIcon(
                imageVector = icon,
                modifier = Modifier.size(24.dp),
                tint = ThemeAccessor.colors.accent.icon
            )
        })
}
