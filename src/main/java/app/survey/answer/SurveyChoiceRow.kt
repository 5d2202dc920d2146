/*
 * Draws one selectable survey option: a fixed-width indicator box holding a checkbox or radio
 * button, then the label and an optional description. Both the whole row and the control call the
 * same onClick, so a tap anywhere has one effect. The row is fully controlled: it shows `selected`
 * as given and never toggles itself. Compact mode shortens the indicator box and centers the row's
 * content vertically.
 */
package app.survey.answer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

private val rowHeight = 48.dp
private val compactRowHeight = 36.dp
/**
 * Public because SurveyChoiceAnswers indents detailed-answer fields by this amount. It also sets
 * the indicator box width here, so changing it moves both.
 */
val touchTargetSize = 48.dp

@Composable
fun SurveyChoiceRow(
    text: String,
    description: String = "",
    selected: Boolean,
    multiple: Boolean,
    compact: Boolean = false,
    onClick: () -> Unit
) {
    val indicatorSize = touchTargetSize
    // Compact rows get a 36dp indicator box instead of 48dp.
    val height = if (compact)
        compactRowHeight
    else
        rowHeight

    val controlColor = ThemeAccessor.colors.brand.main
    val selectableModifier = Modifier.fillMaxWidth().selectable(selected, onClick = onClick)
    // In regular mode, Top alignment keeps the control level with the first line of a label that
    // may wrap to four lines. Compact mode centers it instead.
    val verticalAlignment = if (compact)
        Alignment.CenterVertically
    else
        Alignment.Top

    Row(
        modifier = selectableModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = verticalAlignment
    ) {
        Box(
            modifier = Modifier
                .width(indicatorSize)
                .height(height),
            contentAlignment = Alignment.Center
        ) {
            if (multiple)
                // The new checked value is ignored and onClick is called instead, so the caller
                // works out the next state from its own data. Checked, unchecked and
                // unchecked-border colors are all set to the brand color.
                Checkbox(
                    checked = selected,
                    onCheckedChange = { onClick() },
                    colors = CheckboxDefaults.colors(
                        checkedColor = controlColor,
                        uncheckedColor = controlColor
                    ).copy(uncheckedBorderColor = controlColor)
                )
            else
                RadioButton(
                    selected = selected,
                    onClick = onClick,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = controlColor,
                        unselectedColor = controlColor
                    )
                )
        }
        // weight(1f) gives the text all the width left after the indicator box, so long labels
        // wrap or ellipsize instead of pushing the row wider.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = text,
                color = ThemeAccessor.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = ThemeAccessor.typography.body
            )
            // Empty or whitespace-only descriptions, including the "" default, add no second line.
            if (description.isNotBlank()) {
                Text(
                    text = description,
                    color = ThemeAccessor.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style =ThemeAccessor.typography.caption
                )
            }
        }
    }

}
