/*
 * Renders one loyalty assignment as a card body: a header row with the title, an optional bonus
 * pill and a group icon, then an optional description and the progress bar, and, for group
 * assignments, an animated list of nested sub-assignments. Assignment builds the layout and calls
 * AssignmentHeader for the top row. The settings decide fixed height and line limits, while
 * showArrow on the model reserves right-side space in both header and body for the arrow drawn
 * over the Box. Sub-assignments are rendered by calling Assignment again, and only first-level
 * children forward clicks to onSubAssignmentClick.
 */
package assignments

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import app.ui.icon.AppIcon
import app.res.DrawableRes
import app.theme.ThemeAccessor
import gb.cydatra.pro.ui.model.loyaltysystem.assignments.AssignmentUiModel

/**
 * Holds no state of its own: expansion is read from the group's expanded flag and is never toggled
 * here, so a caller must change the model to expand or collapse the list.
 */
@Composable
fun Assignment(
    assignment: AssignmentUiModel,
    modifier: Modifier = Modifier,
    textStyles: AssignmentTextStyles = AssignmentDefaults.textStyles(),
    settings: AssignmentItemSettings = AssignmentDefaults.settings(),
    onSubAssignmentClick: (AssignmentUiModel) -> Unit,
) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // With isFixedContainerHeight the column is pinned to 180dp; otherwise it wraps its
        // content.
        Column(
            modifier = if (settings.isFixedContainerHeight) Modifier.height(180.dp) else Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The margin is the 8dp gap plus the 24dp arrow, 32dp in total, and is passed only
            // when the arrow is shown, matching the end padding of the body column below.
            AssignmentHeader(
                assignment = assignment,
                textStyles = textStyles.headerTextStyles,
                maxTitleLines = settings.maxTitleLines,
                showGroupExpandIcon = settings.isShowGroupExpandIcon,
                groupExpandIconRightMargin = if (assignment.showArrow) 8.dp + 24.dp else 0.dp,
            )
            Spacer(Modifier.height(8.dp))
            // The 32dp end padding keeps the description and progress bar clear of the 24dp arrow
            // aligned at CenterEnd of the Box.
            Column(
                modifier = if (assignment.showArrow) Modifier.padding(end = 8.dp + 24.dp) else Modifier,
                horizontalAlignment = Alignment.Start,
            ) {
                // When description is null, both the text and its trailing 8dp spacer are skipped.
                assignment.description?.let { description ->
                    Text(
                        text = description,
                        color = ThemeAccessor.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = settings.maxDescriptionLines,
                        style = textStyles.descriptionStyle,
                    )
                    Spacer(Modifier.height(8.dp))
                }
                // In fixed-height mode this weighted spacer takes whatever free vertical space the
                // inner column has, so the progress bar is placed below it.
                if (settings.isFixedContainerHeight) Spacer(Modifier.weight(1f))
                // In fixed-height mode the progress area is given 70dp; progressBarContent
                // receives this modifier together with the model's progress bar.
                val progressBarModifier = if (settings.isFixedContainerHeight) Modifier.height(70.dp) else Modifier
                progressBarContent(assignment.progressBar, progressBarModifier)
            }
            // Only a type with a non-null castToGroup result gets the expandable child list.
            assignment.type.castToGroup()?.let { group ->
                AnimatedVisibility(
                    visible = group.expanded,
                    // only the height animates, the width stays as measured
                    enter = expandIn(initialSize = { IntSize(it.width, 0) }) + fadeIn(),
                    exit = shrinkOut(targetSize = { IntSize(it.width, 0) }) + fadeOut(),
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Spacer(Modifier.height(16.dp))
                        Column(
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Each child is rendered with the default styles and settings and a
                            // no-op click handler, so a child's own children never forward their
                            // clicks. The clip comes before clickable so that the touch area
                            // follows the 8dp rounded corners.
                            group.subAssignments.forEach {
                                Assignment(
                                    assignment = it,
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(8.dp))
                                        .clickable { onSubAssignmentClick(it) }
                                        .background(ThemeAccessor.colors.palette.surface)
                                        .padding(16.dp),
                                    onSubAssignmentClick = {},
                                )
                            }
                        }
                    }
                }
            }
        }
        // The arrow is placed after the column inside the Box, so it is drawn over it, centered
        // vertically at the end edge.
        if (assignment.showArrow) {
            AppIcon(
                painterResource(DrawableRes.icArrow),
                modifier = Modifier
                    .clip(CircleShape)
                    .size(24.dp)
                    .background(ThemeAccessor.colors.background.surface)
                    .align(Alignment.CenterEnd),
            )
        }
    }
}

/**
 * Lays out the title row; whether a bonus pill or a group icon follows the title decides how the
 * title is padded.
 */
@Composable
private fun AssignmentHeader(
    assignment: AssignmentUiModel,
    textStyles: AssignmentTextStyles.HeaderTextStyles,
    maxTitleLines: Int,
    showGroupExpandIcon: Boolean,
    groupExpandIconRightMargin: Dp,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // If a bonus pill or group icon can follow the title, the title gets a 1.5dp top offset
        // and no end margin; otherwise the end margin, 32dp with the arrow or 0dp without it,
        // reserves the arrow's space.
        val titleModifier =
            if (assignment.bonusesLabel != null || assignment.type.castToGroup() != null)
                Modifier.weight(1f).padding(top = 1.5.dp)
            else
                Modifier.weight(1f).padding(end = groupExpandIconRightMargin)
        Text(
            text = assignment.title,
            modifier = titleModifier,
            color = ThemeAccessor.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxTitleLines,
            style = textStyles.titleStyle,
        )
        assignment.bonusesLabel?.let {
            Spacer(Modifier.width(8.dp))
            // The label is cut to its first 7 characters, so "+150 bonus" shows as "+150 bo"; the
            // 100dp corner radius makes the background a pill at this height.
            Text(
                text = it.take(7),
                modifier = Modifier
                    .background(ThemeAccessor.colors.palette.accent, RoundedCornerShape(100.dp))
                    .padding(horizontal = 8.dp, vertical = 1.5.dp),
                color = ThemeAccessor.colors.textPrimary,
                style = textStyles.bonusesStyle,
            )
        }
        assignment.type.castToGroup()?.let { group ->
            if (showGroupExpandIcon) {
                Spacer(Modifier.width(8.dp))
                // The drawable mirrors group.expanded, so the icon changes only when the model
                // does.
                AppIcon(
                    painter = if (group.expanded) painterResource(DrawableRes.icGroupExpanded)
                    else painterResource(DrawableRes.icGroupCollapsed),
                    modifier = Modifier.size(24.dp),
                )
            }
        }
    }
}
