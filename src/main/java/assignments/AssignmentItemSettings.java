/*
 * Holds four display options for an assignment item: line limits for the title and the
 * description, and flags for a fixed container height and the group expand icon. Instances are
 * immutable. equals, hashCode and toString all use the same four fields, so two settings with the
 * same four values are equal and hash alike.
 */
package assignments;

public final class AssignmentItemSettings {

    private final int maxTitleLines;

    private final int maxDescriptionLines;
    private final boolean fixedContainerHeight;
    private final boolean showGroupExpandIcon;


    public AssignmentItemSettings(int maxTitleLines, int maxDescriptionLines, boolean fixedContainerHeight, boolean showGroupExpandIcon) {

        this.maxTitleLines = maxTitleLines;
        this.maxDescriptionLines = maxDescriptionLines;
        this.fixedContainerHeight = fixedContainerHeight;
        this.showGroupExpandIcon = showGroupExpandIcon;

    }


    public final boolean isFixedContainerHeight() {

        return this.fixedContainerHeight;

    }


    public final int getMaxDescriptionLines() {

        return this.maxDescriptionLines;

    }


    public final int getMaxTitleLines() {

        return this.maxTitleLines;

    }


    public final boolean isShowGroupExpandIcon() {

        return this.showGroupExpandIcon;

    }


    @Override
    public boolean equals(Object obj) {

        if (this == obj) {

            return true;

        }
        if (!(obj instanceof AssignmentItemSettings)) {

            return false;

        }
        AssignmentItemSettings assignmentItemSettings = (AssignmentItemSettings) obj;
        // Compares every field, so a single differing value, such as maxTitleLines 2 against 3,
        // makes the objects unequal.
        if (this.maxTitleLines != assignmentItemSettings.maxTitleLines || this.maxDescriptionLines != assignmentItemSettings.maxDescriptionLines || this.fixedContainerHeight != assignmentItemSettings.fixedContainerHeight || this.showGroupExpandIcon != assignmentItemSettings.showGroupExpandIcon) {

            return false;

        }
        return true;

    }


    @Override
    public int hashCode() {

        // Uses the usual multiply-by-31 chain. With maxTitleLines 2, maxDescriptionLines 3 and
        // both flags false (Boolean.hashCode gives 1237): 2*31+3 = 65, 65*31+1237 = 3252, and
        // 3252*31+1237 = 102049.
        return (((((Integer.hashCode(this.maxTitleLines) * 31) + Integer.hashCode(this.maxDescriptionLines)) * 31) + Boolean.hashCode(this.fixedContainerHeight)) * 31) + Boolean.hashCode(this.showGroupExpandIcon);

    }


    @Override
    public String toString() {

        return "AssignmentItemSettings(maxTitleLines=" + this.maxTitleLines + ", maxDescriptionLines=" + this.maxDescriptionLines + ", fixedContainerHeight=" + this.fixedContainerHeight + ", showGroupExpandIcon=" + this.showGroupExpandIcon + ")";

    }
}
