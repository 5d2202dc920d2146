/*
 * Builds a full-screen filter panel with a fixed top bar holding a close button and title, and a
 * body that cross-fades on `isExpanded`. When not expanded, the body shows how many filters are
 * chosen, a scrolling list of every filter, and a bottom bar with Clear and Apply buttons. The
 * composable holds no state: the list, the expanded flag and both button enabled flags come from
 * the caller, and each tap is passed back through a callback. Landscape orientation swaps some
 * horizontal padding for `Dimens.largeSize`.
 */
package filters.components

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.R
import app.theme.Dimens
import app.theme.ThemeAccessor
import gb.cydatra.pro.domain.model.filters.FilterModel
import gb.cydatra.pro.domain.model.filters.getChosenFilters
import ui.components.button.ButtonPrimary
import ui.components.button.ButtonSecondaryText

/**
 * Every parameter except `filters` has a default, so a caller may pass only the list and get a
 * static panel with both buttons disabled and no-op callbacks.
 */
@Composable
fun Filters(
    filters: List<FilterModel>,
    isExpanded: Boolean = false,
    applyEnabled: Boolean = false,
    clearEnabled: Boolean = false,
    onApplyClick: () -> Unit = {},
    onClearClick: () -> Unit = {},
    onItemRemove: (FilterModel) -> Unit = {},
    onItemSelect: (FilterModel) -> Unit = {},
    onCloseClick: () -> Unit = {},
) {
    // Read from `LocalConfiguration`, so a rotation recomposes the panel. In landscape the count
    // text, the list and the bottom bar all use `Dimens.largeSize` side padding; in portrait the
    // text and bar use 16.dp and the list uses 0.dp.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeAccessor.colors.palette.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Fixed 56.dp top bar. The shadow modifier comes before the background so the elevation
        // shadow is drawn around the filled surface.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 4.dp,
                    spotColor = ThemeAccessor.colors.palette.shadow,
                    ambientColor = ThemeAccessor.colors.palette.shadow,
                )
                .background(ThemeAccessor.colors.palette.surface)
                .height(56.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is tinted with `onSurface` at 60% alpha, and the 8.dp padding sits inside
            // the button's own touch area.
            IconButton(onClick = { onCloseClick() }) {
                Icon(
                    modifier = Modifier.padding(8.dp),
                    painter = painterResource(id = R.drawable.ic_icon_close),
                    contentDescription = null,
                    tint = ThemeAccessor.colors.onSurface.copy(alpha = 0.6f)
                )
            }
            Text(
                text = stringResource(R.string.filters_title),
                color = ThemeAccessor.colors.textPrimary,
                style = ThemeAccessor.typography.title,
            )
        }
        // This block and the next use opposite conditions, so toggling `isExpanded` fades one out
        // while the other fades in.
        AnimatedVisibility(
            visible = isExpanded,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Center
            ) {
            }
        }
        AnimatedVisibility(
            visible = !isExpanded,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                // The number comes from the size of the list returned by `getChosenFilters()` and
                // fills the format argument of `filters_chosen_count`. For example, three chosen
                // filters put 3 into that string.
                Text(
                    text = stringResource(R.string.filters_chosen_count, filters.getChosenFilters().size),
                    modifier = Modifier.padding(horizontal = if (isLandscape) Dimens.largeSize else 16.dp),
                    color = ThemeAccessor.colors.textPrimary,
                    style = ThemeAccessor.typography.subtitle,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // `weight(1f)` gives the list only the height left after the spacers, the count
                // text and the bottom bar. Without it, a long list would push the Clear and Apply
                // bar off the screen.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = if (isLandscape) Dimens.largeSize else 0.dp)
                ) {
                    // `contentType` returns null for every row, so all rows count as one type when
                    // the list reuses item compositions.
                    itemsIndexed(
                        items = filters,
                        contentType = { _, _ -> null }
                    ) { index, item ->
                        filterItem(
                            model = item,
                            onClick = { onItemSelect(it) },
                            onCrossClick = { onItemRemove(it) }
                        )
                        // No divider after the last item
                        if (index != filters.size - 1) {
                            // The divider is inset 16.dp on each side. With four filters, dividers
                            // follow indexes 0, 1 and 2 only.
                            Divider(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                thickness = 1.dp,
                                color = ThemeAccessor.colors.palette.dividers,
                            )
                        }
                    }
                }
                // The bottom bar sits below the weighted list, so it stays at the bottom of the
                // body. Its shadow is drawn the same way as the top bar's.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shadow(
                            elevation = 4.dp,
                            spotColor = ThemeAccessor.colors.palette.shadow,
                            ambientColor = ThemeAccessor.colors.palette.shadow,
                        )
                        .background(ThemeAccessor.colors.palette.surface)
                        .padding(
                            horizontal = if (isLandscape) Dimens.largeSize else 16.dp,
                            vertical = 8.dp
                        ),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Each button has `weight(1f)`, so the two share the row's width equally after
                    // the 10.dp gap. The `enabled` value is passed through unchanged from
                    // `clearEnabled`.
                    ButtonSecondaryText(
                        modifier = Modifier.weight(1f),
                        enabled = clearEnabled,
                        text = stringResource(R.string.filters_clear),
                        onClick = { onClearClick() },
                    )
                    // `applyEnabled` is passed through unchanged, so the caller decides when Apply
                    // can be pressed.
                    ButtonPrimary(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.filters_apply),
                        enabled = applyEnabled,
                        onClick = { onApplyClick() },
                    )
                }
            }
        }
    }
}
