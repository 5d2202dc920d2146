/*
 * Renders one clickable card for a nullable AvocadoWidget, stacking a headline value, a progress
 * bar and the widget title. A null widget still draws the card, with empty texts and an empty bar,
 * so the card can appear before its data arrives. Widgets of type AVOCADO_1 show their data's fact
 * and formatted plan side by side. Every other type, and a null widget, shows the dataPresentation
 * string instead. Taps reach the caller's onClick only when a widget is present.
 */
package app.garleren.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.R
import gb.cydatra.pro.domain.model.garleren.AvocadoWidget
import gb.cydatra.pro.domain.model.garleren.AvocadoWidgetType
import app.ui.progress.AppLinearProgressIndicator
import ui.modifier.shimmerIf
import app.theme.ThemeAccessor

@Composable
fun renderAvocadoWidget(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    widget: AvocadoWidget?,
    onClick: (AvocadoWidget) -> Unit,
) {
    // Modifier order matters here: clip comes first so the shimmerIf drawing stays inside the
    // rounded corners, and the border traces that same shape. Padding comes last, so the clickable
    // area covers the whole card, inset included.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .shimmerIf(isLoading)
            .border(
                1.dp,
                ThemeAccessor.colors.dividerLine,
                RoundedCornerShape(8.dp)
            )
            .clickable {
                // The card stays clickable while the widget is null, but a tap then does nothing.
                if (widget != null) {
                    onClick(widget)
                }
            }
            .padding(16.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // If data is null, this branch draws nothing in the headline slot. The else branch
            // always draws a text, even an empty one.
            if (widget?.type == AvocadoWidgetType.AVOCADO_1) {
                widget.data?.let { data ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // The fact goes on the left edge, and the plan, formatted through the
                        // avocado_widget_progress string, goes on the right.
                        Text(
                            text = data.fact.toString(),
                            color = ThemeAccessor.colors.navigationLeadingIcon,
                            style = ThemeAccessor.typography.h5
                        )
                        Text(
                            text = stringResource(R.string.avocado_widget_progress, data.plan),
                            color = ThemeAccessor.colors.defaultText,
                            style = ThemeAccessor.typography.caption,
                        )
                    }
                }
            } else {
                Text(
                    text = widget?.dataPresentation.orEmpty(),
                    color = ThemeAccessor.colors.navigationLeadingIcon,
                    style = ThemeAccessor.typography.h5,
                )
            }

            // A null widget gives 0f, an empty bar. A percent of 45 gives 0.45, a bar filled a
            // little under half.
            AppLinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp)),
                height = 6.dp,
                progress = {
                    // Percent is stored as 0..100, the indicator expects 0..1
                    if (widget != null) widget.percent / 100f else 0f
                },
            )

            // The title sits below the bar and falls back to an empty string when there is no
            // widget.
            Text(
                text = widget?.title.orEmpty(),
                color = ThemeAccessor.colors.navigationLeadingIcon,
                style = ThemeAccessor.typography.bodyMedium,
            )
        }
    }
}
