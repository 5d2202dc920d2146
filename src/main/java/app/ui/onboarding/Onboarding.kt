/*
 * Draws the first onboarding screen as a full-screen column split into two equal halves, with the
 * logo centred in the upper half and the login and register-shop buttons stacked at the bottom of
 * the lower half. The screen holds no state of its own and passes each button click straight to
 * the matching callback from the caller.
 */
package app.ui.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.auth.ui.LogoVertical
import app.theme.Dimens
import app.theme.ThemeAccessor
import app.res.ResourceIds
import ui.components.button.ButtonPrimary
import ui.components.button.ButtonSecondaryContent

@Composable
fun Onboarding(
    onLoginClick: () -> Unit,
    onRegisterShopClick: () -> Unit
) {
    // The background is set before the padding, so it fills the whole screen, including the area
    // under the system bars. The horizontal padding and system-bar insets after it shrink only the
    // content.
    Column(
        Modifier
            .fillMaxSize()
            .background(ThemeAccessor.colors.backgroundColor)
            .padding(horizontal = Dimens.smallSize)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both boxes use weight(1f), so they split the column's height evenly. For example, 800 dp
        // of usable height gives each half 400 dp.
        Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
            LogoVertical()
        }

        // BottomCenter pins the button column to the bottom of the lower half instead of centring
        // it there.
        Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.BottomCenter) {
            // The column is capped at 480 dp and has 16 dp of bottom padding, with 10 dp between
            // the buttons.
            Column(
                modifier = Modifier
                    .heightIn(max = 480.dp)
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ButtonPrimary(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(ResourceIds.login),
                    onClick = onLoginClick,
                )
                // This button takes custom content instead of a text argument, so the label's
                // colour, style and centring are set here.
                ButtonSecondaryContent(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onRegisterShopClick,
                    content = {
                        Text(
                            color = ThemeAccessor.colors.actionPrimary,
                            text = stringResource(ResourceIds.registerShop),
                            style = ThemeAccessor.typography.textBodyDefaultOldRegular,
                            textAlign = TextAlign.Center
                        )
                    }
                )
            }
        }
    }
}
