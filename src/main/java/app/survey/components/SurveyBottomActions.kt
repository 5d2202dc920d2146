/*
 * Draws the fixed action area at the bottom of a survey screen. It is a full-width strip on the
 * palette background, topped by a divider, that holds either one primary button or a
 * secondary-plus-primary pair. The caller picks the layout by passing or omitting secondaryText.
 * All clicks are forwarded unchanged to the supplied callbacks.
 */
package app.survey.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import ui.components.button.ButtonPrimary
import ui.components.button.ButtonSecondaryText

/**
 * Every button here uses this height, so the single-button and two-button layouts stay the same
 * height.
 */
private val buttonHeight = 44.dp

@Composable
internal fun renderBottomActions(
    primaryText: String,
    secondaryText: String?,
    primaryEnabled: Boolean,
    secondaryEnabled: Boolean = true,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeAccessor.colors.palette.background)
    ) {
        Divider(color = ThemeAccessor.colors.palette.divider)
        Column(
            modifier = Modifier
                .padding(bottomActionsPadding),
        ) {
            // A null secondaryText is the only switch to the single-button layout; in that case
            // secondaryEnabled and onSecondaryClick are ignored.
            if (secondaryText == null) {
                ButtonPrimary(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(buttonHeight),
                    text = primaryText,
                    enabled = primaryEnabled,
                    onClick = onPrimaryClick,
                )
            } else {
                // Both buttons take weight 1f, so after the 8 dp gap each gets half the remaining
                // width (for example, 328 dp leaves 160 dp apiece). The secondary button sits on
                // the left.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    ButtonSecondaryText(
                        modifier = Modifier
                            .weight(1f)
                            .height(buttonHeight),
                        enabled = secondaryEnabled,
                        text = secondaryText,
                        color = Color.Transparent,
                        onClick = onSecondaryClick,
                    )
                    ButtonPrimary(
                        modifier = Modifier
                            .weight(1f)
                            .height(buttonHeight),
                        text = primaryText,
                        enabled = primaryEnabled,
                        onClick = onPrimaryClick,
                    )
                }
            }
        }
    }
}
