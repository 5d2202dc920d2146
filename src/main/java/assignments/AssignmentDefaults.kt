package assignments

import androidx.compose.runtime.Composable
import app.theme.ThemeAccessor

/** An assignment item's default text styles and layout settings (the theme's type scale). */
object AssignmentDefaults {
    @Composable
    fun textStyles(): AssignmentTextStyles = with(ThemeAccessor.typography) {
        // Caption1 fills the first three progress-bar slots and Caption3 the last two.
        AssignmentTextStyles(
            AssignmentTextStyles.HeaderTextStyles(specialName5, footnoteBold), body,
            AssignmentTextStyles.ProgressBarTextStyles(caption1, caption1, caption1, caption3, caption3),
        )
    }

    @Composable
    fun settings(
        maxTitleLines: Int = 2,
        maxDescriptionLines: Int = Int.MAX_VALUE,
        fixedContainerHeight: Boolean = false,
        showGroupExpandIcon: Boolean = true,
    ) = AssignmentItemSettings(maxTitleLines, maxDescriptionLines, fixedContainerHeight, showGroupExpandIcon)
}
