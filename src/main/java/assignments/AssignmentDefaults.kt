package assignments

import androidx.compose.runtime.Composable
import app.theme.ThemeAccessor

/**
 * The assignment item's default text styles and settings (the Kotlin form of
 * AssignmentDefaults.java, its compiled form, which stays out of the build).
 */
object AssignmentDefaults {

    /** Caption1 fills the first three progress-bar slots and Caption3 the last two. */
    @Composable
    fun textStyles(): AssignmentTextStyles {
        val typography = ThemeAccessor.typography
        return AssignmentTextStyles(
            AssignmentTextStyles.HeaderTextStyles(typography.specialName5, typography.footnoteBold),
            typography.body,
            AssignmentTextStyles.ProgressBarTextStyles(
                typography.caption1, typography.caption1, typography.caption1, typography.caption3, typography.caption3,
            ),
        )
    }

    @Composable
    fun settings(
        maxTitleLines: Int = 2,
        maxDescriptionLines: Int = Int.MAX_VALUE,
        fixedContainerHeight: Boolean = false,
        showGroupExpandIcon: Boolean = true,
    ): AssignmentItemSettings =
        AssignmentItemSettings(maxTitleLines, maxDescriptionLines, fixedContainerHeight, showGroupExpandIcon)
}
