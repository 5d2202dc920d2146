/*
 * Shows a Material 3 rich tooltip for the given content, styled with the app's typography and
 * tooltip colors, and placed by the app's own popup position provider. Whether it is visible
 * follows the caller's TooltipState. The file opts in to the experimental Material 3 API that
 * TooltipBox and RichTooltip require.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.tooltip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.RichTooltipColors
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

@Composable
fun AppTooltipBox(
    body: String,
    tooltipState: TooltipState,
    modifier: Modifier = Modifier,
    title: String? = null,
    shape: Shape = RoundedCornerShape(8.dp),
    colors: RichTooltipColors = AppTooltipDefaults.appTooltipColors(),
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        // The popup is fixed at 207 dp wide. The position provider gets that measured size, along
        // with the bounds of the wrapped content as the anchor.
        TooltipBox(
            positionProvider = AppTooltipDefaults.rememberAppTooltipPositionProvider(),
            tooltip = {
                RichTooltip(
                    modifier = Modifier.width(207.dp),
                    title = title?.let {
                        {
                            // A null title gives a null slot, so RichTooltip draws no title row
                            // rather than an empty one.
                            Text(
                                text = it,
                                style = ThemeAccessor.typography.tooltipTitle,
                            )
                        }
                    },
                    shape = shape,
                    colors = colors,
                    text = {
                        Text(
                            text = body,
                            style = ThemeAccessor.typography.tooltipBody,
                        )
                    },
                )
            },
            state = tooltipState,
        ) {
            content()
        }
    }
}
