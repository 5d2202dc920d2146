/*
 * Draws the picker for one filter's values: a search toolbar, a count of selected values, a
 * scrollable checkbox list of the values that match the query, and a bottom bar with Reset and
 * Apply. SubFilters holds no state of its own; it reads the model, query and flags from its caller
 * and reports every user action through callbacks, so the caller must supply an updated model for
 * changes to show. buildValueList turns the matching values into checkbox rows with dividers
 * between them. Landscape orientation switches the label, list and bar to wider side insets.
 */
package filters.components

import android.content.res.Configuration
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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.ThemeAccessor
import gb.cydatra.pro.domain.model.filters.FilterModel
import gb.cydatra.pro.domain.model.filters.FilterValue
import ui.components.button.ButtonPrimary
import ui.components.button.ButtonSecondaryText
import ui.components.placeholder.EmptySearch
import app.res.ResourceIds

@Composable
internal fun SubFilters(
    model: FilterModel,
    searchQuery: String = "",
    isApplyEnabled: Boolean = false,
    isResetEnabled: Boolean = false,
    isToolbarVisible: Boolean = false,
    onApply: () -> Unit = {},
    onReset: () -> Unit = {},
    onClearAll: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onQueryChanged: (String) -> Unit = {},
    onValueChanged: (FilterValue) -> Unit = {},
    onSelectAll: () -> Unit = {},
) {
    val isLandscape =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Case-insensitive substring match on the trimmed query, redone on each composition; for
    // example, " red " becomes "red" and matches "Dark Red" but not "Blue".
    val filteredValues = model.values.filter {
        it.name.contains(searchQuery.trim(), ignoreCase = true)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeAccessor.colors.screenBackground)
            .padding(vertical = 0.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp)
    ) {
        // The toolbar gets the query as its text and isToolbarVisible as its editing flag; its
        // click goes to onSelectAll and its clear action to onClearAll.
        SubFiltersToolbar(
            model = model,
            value = searchQuery,
            isEditing = isToolbarVisible,
            onClick = onSelectAll,
            onDismiss = onDismiss,
            onTextChange = onQueryChanged,
            onClear = onClearAll
        )

        // The placeholder takes the weighted slot the list would use, so the button bar stays at
        // the bottom even when nothing matches.
        if (filteredValues.isEmpty()) {
            EmptySearch(modifier = Modifier.weight(1f))
        } else {
            Spacer(Modifier.height(16.dp))
            // Hidden for history-period filters. The count comes from model.selectedValues, not
            // filteredValues, so it includes selections the search is hiding.
            if (!model.isHistoryPeriod) {
                Text(
                    text = stringResource(ResourceIds.selectedCount, model.selectedValues.size),
                    modifier = Modifier.padding(
                        horizontal = if (isLandscape) {
                            Dimens.largeSize
                        } else {
                            16.dp
                        },
                    ),
                    color = ThemeAccessor.colors.text,
                    style = ThemeAccessor.typography.body,
                )
                Spacer(Modifier.height(16.dp))
            }

            // weight(1f) gives the list the height left between the header and the button bar, so
            // it scrolls instead of pushing the buttons off screen. In portrait it has no side
            // inset because the dividers add their own.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        horizontal = if (isLandscape) {
                            Dimens.largeSize
                        } else {
                            0.dp
                        }
                    )
            ) {
                buildValueList(filteredValues, onValueChanged)
            }
        }

        // Comes after the list so it sits at the bottom; the shadow and opaque background make it
        // read as raised above the rows.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 4.dp,
                    ambientColor = ThemeAccessor.colors.shadow,
                    spotColor = ThemeAccessor.colors.shadow
                )
                .background(ThemeAccessor.colors.screenBackground)
                .padding(
                    horizontal = if (isLandscape) {
                        Dimens.largeSize
                    } else {
                        16.dp
                    },
                    vertical = 8.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Both buttons use weight(1f), so they share the row equally; whether each is enabled
            // is decided by the caller.
            ButtonSecondaryText(
                modifier = Modifier.weight(1f),
                enabled = isResetEnabled,
                text = stringResource(ResourceIds.reset),
                onClick = onReset
            )
            ButtonPrimary(
                modifier = Modifier.weight(1f),
                text = stringResource(ResourceIds.apply),
                enabled = isApplyEnabled,
                onClick = onApply,
            )
        }
    }
}

/**
 * Adds one checkbox row per value, in list order. A tap hands the whole FilterValue to
 * onValueChanged; this code does not flip isSelected itself.
 */
private fun LazyListScope.buildValueList(
    values: List<FilterValue>,
    onValueChanged: (FilterValue) -> Unit
) {
    itemsIndexed(values) { index, filterValue ->
        val isChecked = filterValue.isSelected
        // The label comes from valueDisplayName(), while the search above matches on name.
        checkBoxFilter(
            name = filterValue.valueDisplayName(),
            checked = isChecked,
            onClick = { onValueChanged(filterValue) }
        )
        // No divider after the last row
        if (index != values.size - 1) {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 1.dp,
                color = ThemeAccessor.colors.divider
            )
        }
    }
}
