/*
 * Parts and previews for ShopItem. The first part is the small accent-colored circle that ShopItem
 * fades in for a selected shop. The second is a preview that draws one selected ShopItem inside 12
 * dp padding with a no-op action handler. dividerContent wraps that preview in a Surface.
 */
package settings.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import gb.cydatra.pro.ui.model.selectshop.ShopUiModel

object ShopItemComposables {
    // Dot marking the selected shop
    val animatedVisibilityContent: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        Spacer(
            modifier = Modifier
                .size(8.dp)
                .background(ThemeAccessor.colors.accent.main, CircleShape)
        )
    }
    val dividerContent: @Composable () -> Unit = {
        Surface {
            // Reading previewContent at call time keeps its later declaration from mattering.
            previewContent()
        }
    }
    val previewContent: @Composable () -> Unit = {
        Box(modifier = Modifier.padding(12.dp)) {
            // The preview passes isSelected = true, so it shows the dot, the accent text color and
            // the shifted name all at once.
            ShopItem(
                ShopUiModel.getShopUiModel(name = "M\u0430\u0433\u0430\u0437\u0438\u043d 1", isSelected = true),
                setUiAction = {})
        }
    }
}
