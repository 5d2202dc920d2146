package app.ui.carousel

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ThemeAccessor

/** The app's check box: shows [checked] and reports a tap; the caller keeps the state. */
@Composable
fun CheckBox(checked: Boolean, onCheckedChange: () -> Unit, modifier: Modifier = Modifier) {
    Checkbox(
        checked = checked,
        onCheckedChange = { onCheckedChange() },
        modifier = modifier,
        colors = CheckboxDefaults.colors(
            checkedColor = ThemeAccessor.colors.primary,
            uncheckedColor = ThemeAccessor.colors.textSecondary,
        ),
    )
}
