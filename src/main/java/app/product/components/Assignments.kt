/*
 * Shows a header row and a horizontally swipeable carousel of assignment cards. Taps are not
 * handled here but passed up through setUiAction as CatalogAction values. The caller's
 * contentPadding is shared: the header and divider use only its start and end parts, resolved for
 * the current layout direction, while each pager page applies the full padding. A page indicator
 * is added below the divider only when the list holds more than one assignment.
 */
package app.product.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.ui.model.loyaltysystem.assignments.AssignmentUiModel
import app.navigation.CatalogAction
import app.res.DrawableRes
import app.res.ResourceIds
import app.theme.ThemeAccessor
import app.ui.icon.PainterAppIcon
import M6.PagerIndicator
import assignments.Assignment
import assignments.AssignmentDefaults
import ui.modifier.clickable

/**
 * An empty list gives a page count of zero, so pageContent never runs and the modulo below never
 * divides by zero.
 */
@Composable
internal fun Assignments(
    assignments: List<AssignmentUiModel>,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
    setUiAction: (CatalogAction) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = contentPadding.calculateStartPadding(LocalLayoutDirection.current),
                    end = contentPadding.calculateEndPadding(LocalLayoutDirection.current),
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(ResourceIds.assignmentsHeader),
                color = ThemeAccessor.colors.headingText,
                style = ThemeAccessor.typography.headingBold,
            )
            // The text and arrow icon share one clickable row, so tapping either sends
            // OnAllAssignmentsClick.
            Row(
                modifier = Modifier
                    .clickable(false) {
                        setUiAction(CatalogAction.OnAllAssignmentsClick)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(ResourceIds.allAssignments),
                    color = ThemeAccessor.colors.accent.primary,
                    style = ThemeAccessor.typography.link,
                )
                Spacer(modifier = Modifier.width(8.dp))
                PainterAppIcon(
                    painter = painterResource(DrawableRes.allAssignmentsIcon),
                    modifier = Modifier.size(18.dp),
                    tint = ThemeAccessor.colors.accent.primary,
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        // With more than one assignment the pager pages endlessly
        val pagerState = rememberPagerState(
            pageCount = { if (assignments.size > 1) Int.MAX_VALUE else assignments.size },
        )
        // Page indices are mapped back into the list by modulo, e.g. with three assignments page 7
        // shows item 7 % 3 = 1, the second one. The pager state starts at page 0 by default, so
        // the wrap-around only appears when swiping forward.
        HorizontalPager(
            state = pagerState,
            pageContent = {
                val assignment = assignments[it % assignments.size]
                val modifier = if (assignment.type is AssignmentUiModel.Type.Group) {
                    Modifier
                } else {
                    Modifier
                        .clickable {
                            setUiAction(CatalogAction.OnAssignmentClick(assignment))
                        }
                }
                Assignment(
                    assignment = assignment,
                    modifier = modifier.padding(contentPadding),
                    settings = AssignmentDefaults.settings(2, 2, true, false),
                    onSubAssignmentClick = {},
                )
            },
        )
        // The divider uses only horizontal padding, so it lines up with the header row rather than
        // the padded pages.
        HorizontalDivider(
            modifier = Modifier.padding(
                start = contentPadding.calculateStartPadding(LocalLayoutDirection.current),
                end = contentPadding.calculateEndPadding(LocalLayoutDirection.current),
            ),
        )
        // This is the same condition that makes the pager endless, so the indicator appears only
        // when there is more than one page to swipe through.
        if (assignments.size > 1) {
            Spacer(modifier = Modifier.height(8.dp))
            // pageCount is the real list size, not the pager's virtual count of Int.MAX_VALUE.
            PagerIndicator(
                pageCount = assignments.size,
                pagerState = pagerState,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
        }
    }
}
