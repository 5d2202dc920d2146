/*
 * Shows a titled block of text, cut to five lines when collapsed and shown in full when expanded,
 * with a pill-shaped button whose label and arrow follow that state. The caller owns the expanded
 * flag, passes it in as enabled, and hears about clicks only through onButtonClick. The only local
 * state is whether the button is needed, and it is derived from the collapsed text's layout.
 */
package app.product.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fontscale.FixedFontScaleProvider
import app.ui.icon.AppIcon
import theme.icon.detailedproduct.getDetailedProductExpandArrow
import ui.modifier.clickable
import gb.cydatra.pro.R
import app.theme.Theme

/**
 * A pill of fixed size 120 by 32 dp. A 50 percent corner radius rounds both ends fully, and
 * clipping to the same shape keeps the click feedback inside the pill.
 */
@Composable
private fun ExpandableButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Rotation animates from 0 to 180 degrees when the block expands and back when it collapses,
    // so the arrow flips instead of jumping.
    val iconRotation by animateFloatAsState(
        targetValue = if (enabled) 180f else 0f,
        label = "iconRotationAnimation",
    )
    Row(
        modifier =
            modifier
                .size(120.dp, 32.dp)
                .background(Theme.colors.buttonBackground, RoundedCornerShape(50))
                .clip(RoundedCornerShape(50))
                .clickable { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the label sits inside FixedFontScaleProvider; the arrow icon is outside it, and the
        // pill keeps its fixed size whatever the label length.
        FixedFontScaleProvider {
            val labelRes =
                if (enabled) {
                    R.string.collapse
                } else {
                    R.string.expand
                }
            Text(
                text = stringResource(labelRes),
                color = Theme.colors.text,
                style = Theme.typography.button,
            )
        }
        AppIcon(
            imageVector = getDetailedProductExpandArrow(),
            modifier =
                Modifier
                    .padding(start = 4.dp)
                    .size(18.dp)
                    .rotate(iconRotation),
            tint = Theme.colors.text,
            contentDescription = null,
        )
    }
}

@Composable
fun ExpandableInfo(
    modifier: Modifier = Modifier,
    title: String,
    text: String,
    enabled: Boolean,
    onButtonClick: () -> Unit,
) {
    // Whether the expand button is shown. It starts true and is only
    // ever set to false, once collapsed text lays out in fewer than 5 lines. Nothing here sets it
    // back to true.
    var isButtonShown by remember { mutableStateOf(true) }
    // While the button is shown, a click anywhere on the block also calls onButtonClick. Once the
    // button is hidden, the block takes no clicks.
    Box(
        modifier = if (isButtonShown) modifier.clickable(false, onClick = onButtonClick) else modifier,
    ) {
        Column(
            modifier = Modifier.animateContentSize(),
        ) {
            Text(title, color = Theme.colors.content.content, style = Theme.typography.title)

            // Expanded, the 32dp bottom padding matches the button height, so the bottom-aligned
            // button sits below the last line; collapsed, the button overlaps part of the text.
            // Example: collapsed text of 3 lines reports lineCount 3, which hides the button. Text
            // of 8 lines is clipped to 5, reports 5 and keeps the button.
            Text(
                text = text,
                modifier = Modifier.padding(top = 8.dp, bottom = if (enabled) 32.dp else 14.dp),
                color = Theme.colors.content.content,
                maxLines = if (enabled) Int.MAX_VALUE else 5,
                // Collapsed text that fits into fewer lines than the limit needs no expand button
                onTextLayout = {
                    if (!enabled && it.lineCount < 5) isButtonShown = false
                },
                style = Theme.typography.body,
            )
        }

        if (isButtonShown) {
            AnimatedVisibility(
                visible = !enabled,
                modifier = Modifier.align(Alignment.BottomCenter),
            ) {
            }
            // The button gets the same enabled flag, which picks its label and the arrow's target
            // angle.
            ExpandableButton(
                modifier = Modifier.align(Alignment.BottomEnd),
                enabled = enabled,
                onClick = onButtonClick,
            )
        }
    }
}
