/*
 * Supplies default text styles and layout settings for assignment items through the INSTANCE
 * singleton. textStyles reads the theme typography and assembles header, body and progress-bar
 * text styles from it. settings replaces each parameter flagged in the $default bitmask with its
 * default and wraps the four values in an AssignmentItemSettings. Both methods bracket their work
 * with C_2.n and C_2.m calls, which run only while C_2.j() returns true.
 */
package assignments;

import L0.C_2;
import L0.r_2;

import app.theme.AppTypography;
import app.theme.ThemeAccessor;

public final class AssignmentDefaults {
    public static final AssignmentDefaults INSTANCE = new AssignmentDefaults();

    private AssignmentDefaults() {
    }

    public final AssignmentTextStyles textStyles(r_2 composer, int changed) {
        if (C_2.j()) {
            C_2.n(-417583936, changed, -1, "com.example.shop.ui.screen.loyaltysystem.components.assignments.AssignmentDefaults.textStyles (AssignmentItem.kt:185)");

        }
        AppTypography typography = ThemeAccessor.INSTANCE.getTypography(composer, 6);
        AssignmentTextStyles assignmentTextStyles = new AssignmentTextStyles(new AssignmentTextStyles.HeaderTextStyles(typography.getSpecialName5(), typography.getFootnoteBold()), typography.getBody(), new AssignmentTextStyles.ProgressBarTextStyles(
                typography.getCaption1(),
                typography.getCaption1(),
                typography.getCaption1(),
                typography.getCaption3(),
                typography.getCaption3()
        ));
        if (C_2.j()) {
            C_2.m();
        }
        return assignmentTextStyles;
    }

    public final AssignmentItemSettings settings(int maxTitleLines, int maxDescriptionLines, boolean fixedContainerHeight, boolean showGroupExpandIcon, r_2 $composer, int $changed, int $default) {
        // Each bit of $default marks a parameter whose passed value is ignored. For example,
        // $default = 5 sets bits 1 and 4, so maxTitleLines becomes 2 and fixedContainerHeight
        // becomes false, while the caller's maxDescriptionLines and showGroupExpandIcon are kept.
        if (($default & 1) != 0) {
            maxTitleLines = 2;
        }
        if (($default & 2) != 0) {
            maxDescriptionLines = Integer.MAX_VALUE;
        }
        if (($default & 4) != 0) {
            fixedContainerHeight = false;
        }
        if (($default & 8) != 0) {
            showGroupExpandIcon = true;
        }
        if (C_2.j()) {
            C_2.n(429147199, $changed, -1, "com.example.shop.ui.screen.loyaltysystem.components.assignments.AssignmentDefaults.settings (AssignmentItem.kt:208)");

        }
        AssignmentItemSettings assignmentItemSettings = new AssignmentItemSettings(maxTitleLines, maxDescriptionLines, fixedContainerHeight, showGroupExpandIcon);
        if (C_2.j()) {
            C_2.m();
        }
        return assignmentItemSettings;
    }
}
