/*
 * Groups the Compose text styles for an assignment item into three sets: the header's title and
 * bonuses, the description, and the progress bar's counts, completion term, targets and rewards.
 */
package assignments

import androidx.compose.ui.text.TextStyle

data class AssignmentTextStyles(
    val headerTextStyles: HeaderTextStyles,
    val descriptionStyle: TextStyle,
    val progressBarTextStyles: ProgressBarTextStyles,
) {
    data class HeaderTextStyles(
        val titleStyle: TextStyle,
        val bonusesStyle: TextStyle,
    )

    data class ProgressBarTextStyles(
        val completedStyle: TextStyle,
        val totalStyle: TextStyle,
        val completionTermStyle: TextStyle,
        val targetsStyle: TextStyle,
        val rewardsStyle: TextStyle,
    )
}
