/*
 * Composable lambdas for the settings screen: a full-width progress indicator meant to run inside
 * an AnimatedVisibility block, and a preview of SettingsScreen.showSettings fed
 * PartnerWithShops.testItems with a no-op action handler, which dividerContent wraps in a Surface.
 */
package settings.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.settings.SettingsUiState
import app.ui.progress.ProgressIndicatorComposable
import gb.cydatra.pro.ui.model.selectshop.PartnerWithShops

object SettingsComposables {
    val animatedVisibilityContent: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        ProgressIndicatorComposable(
            modifier = Modifier.fillMaxWidth(),
        )
    }
    val dividerContent: @Composable () -> Unit = {
        Surface {
            // previewContent is read when this lambda runs, not while the object is being set up,
            // so being declared further down does not leave it unset here.
            previewContent()
        }
    }
    val previewContent: @Composable () -> Unit = {
        SettingsScreen.showSettings(
            uiState = SettingsUiState(
                partnersWithShops = PartnerWithShops.testItems,
            ), setUiAction = {})
    }
}
