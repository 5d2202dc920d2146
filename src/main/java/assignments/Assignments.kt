/*
 * Renders a list of assignments: a centered message when the list is empty, otherwise a lazy list
 * of clickable items separated by dividers, with loading indicators drawn on top. Every click
 * leaves through setUiAction as an OnAssignmentClick action. The caller owns listState, so scroll
 * position is kept outside this function. Two sample states built from test data close the file.
 */
package assignments

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import gb.cydatra.pro.ui.model.loyaltysystem.assignments.AssignmentUiModel
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemUiAction
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemUiState
import gb.cydatra.pro.R
import app.theme.ThemeAccessor

/**
 * Draws only what uiState holds and reports clicks through setUiAction; beyond per-item layout
 * state it keeps nothing of its own.
 */
@Composable
fun Assignments(
    uiState: LoyaltySystemUiState.AssignmentsState,
    listState: LazyListState,
    setUiAction: (LoyaltySystemUiAction) -> Unit,
) {
    // The Box stacks its children, so the indicator overlays below draw over the list or the empty
    // message instead of replacing them.
    Box {
        Column {
            // With no assignments, only the message shows and the spacer and list are skipped,
            // though a loading overlay can still appear above it.
            if (uiState.assignments.isEmpty()) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(id = R.string.assignments_empty),
                        color = ThemeAccessor.colors.secondaryText,
                        style = ThemeAccessor.typography.bodyMedium
                    )
                }
            } else {
                // This spacer plus the list's bottom padding leave 8 dp before the first item and
                // after the last, matching the 8 dp gap between items.
                Spacer(modifier = Modifier.height(8.dp))
                LazyColumn(
                    state = listState,
                    contentPadding = PaddingValues(bottom = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // No key is passed to items, so each item's remembered size and interaction
                    // source are tied to its position in the list.
                    items(uiState.assignments) { assignment ->
                        var itemSize by remember { mutableStateOf(Size(0f, 0f)) }
                        val density = LocalDensity.current
                        // The ripple radius is half the item's diagonal: a 300 x 400 px item has a
                        // 500 px diagonal, so the radius is 250 px, converted to dp with the
                        // current density. Before the first measurement the size is zero, so the
                        // radius is zero.
                        Column(
                            modifier = Modifier
                                .onSizeChanged { size ->
                                    // Keep the largest size measured so far
                                    if (itemSize.width < size.width || itemSize.height < size.height) {
                                        // Growth in either dimension replaces the whole size:
                                        // after 1000 x 200, a 1100 x 150 measurement is stored
                                        // even though its height is smaller, while 1000 x 180 is
                                        // ignored.
                                        itemSize = size.toSize()
                                    }
                                }
                                .clickable(
                                    // Unbounded ripple reaching from the center to the item's corners
                                    indication = ripple(
                                        radius = with(density) {
                                            (Offset(itemSize.width, itemSize.height).getDistance() / 2f).toDp()
                                        }
                                    ),
                                    interactionSource = remember { MutableInteractionSource() },
                                    onClick = {
                                        setUiAction(
                                            LoyaltySystemUiAction.AssignmentAction.OnAssignmentClick(assignment)
                                        )
                                    }
                                )
                                .padding(horizontal = 16.dp)
                        ) {
                            Spacer(modifier = Modifier.height(16.dp))
                            // A tap on a sub-assignment sends the same OnAssignmentClick action as
                            // a tap on the whole item, carrying the sub-assignment instead.
                            Assignment(
                                assignment,
                                Modifier,
                                onSubAssignmentClick = { subAssignment ->
                                    setUiAction(
                                        LoyaltySystemUiAction.AssignmentAction.OnAssignmentClick(subAssignment)
                                    )
                                }
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            // The divider sits inside the padded, clickable column, so it is inset
                            // 16 dp on each side and falls within the ripple area.
                            Divider()
                        }
                    }
                }
            }
        }

        // Loading covers the whole area with a centered spinner; both overlays appear and vanish
        // instantly because their transitions are None.
        AnimatedVisibility(
            visible = uiState.loadingState is LoyaltySystemUiState.AssignmentsState.AssignmentsLoadingState.Loading,
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
        // ProductsLoading shows only a thin full-width bar along the top, leaving the list visible
        // below it.
        AnimatedVisibility(
            visible = uiState.loadingState is LoyaltySystemUiState.AssignmentsState.AssignmentsLoadingState.ProductsLoading,
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
    }
}

/**
 * The other fields of AssignmentsState take their defaults here.
 */
val previewUiState = LoyaltySystemUiState.AssignmentsState(
    assignments = AssignmentUiModel.testAssignments
)
/**
 * Identical to the sample state but with an empty list, so Assignments takes its message branch.
 */
val emptyUiState = previewUiState.copy(assignments = emptyList())
