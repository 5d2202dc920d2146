/*
 * Composables that draw one row of a filter list from a FilterModel, with labels and colours taken
 * from string resources and ThemeAccessor. filterItem is the entry point: a type that is
 * Filter.WithValues gets a two-line row with the filter name and its selected values, and any
 * other type gets a single checkbox row. Each callback that filterItem passes down ignores its
 * argument and calls the caller's handler with the same model. Nothing is stored here, so the
 * selection shown always comes from the model passed in.
 */
package filters.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.domain.model.filters.Filter
import gb.cydatra.pro.domain.model.filters.FilterModel
import gb.cydatra.pro.domain.model.filters.FilterValue
import app.res.ResourceIds
import app.theme.ThemeAccessor

@Composable
fun FilterValue.valueDisplayName(): String {
    // Uses the string resource when nameRes is set and falls back to the plain name when it is
    // null.
    return nameRes?.let { stringResource(it) } ?: name
}

@Composable
fun unselectedFilterName(feminine: Boolean): String {
    // The flag picks one of two "nothing selected" resources, so the caller decides which form
    // fits the filter's name.
    return stringResource(
        if (feminine) ResourceIds.unselectedNameFeminine else ResourceIds.unselectedNameDefault
    )
}

@Composable
fun checkBoxFilter(name: String, checked: Boolean, onClick: () -> Unit = {}) {
    // The row and the checkbox both call onClick, so a tap anywhere gives one onClick call.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(
            8.dp
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            color = ThemeAccessor.colors.textPrimary,
            style = ThemeAccessor.typography.body,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The new checked value is dropped; the box shows only what the caller passes in checked,
        // so it changes only after the model is updated.
        Checkbox(
            checked = checked,
            onCheckedChange = { onClick() },
            colors = CheckboxDefaults.colors().copy(uncheckedBorderColor = ThemeAccessor.colors.border)
        )
    }
}

@Composable
fun filterItem(model: FilterModel, onClick: (FilterModel) -> Unit, onCrossClick: (FilterModel) -> Unit) {
    // The type decides the row style; a non-WithValues filter is treated as a plain on/off choice.
    if (model.type is Filter.WithValues) {
        filterWithValues(
            model = model,
            onClick = {
                onClick(model)
            },
            onCrossClick = {
                onCrossClick(model)
            }
        )
    } else {
        // The checkbox state comes from model.isSelected, not from selectedValues.
        checkBoxFilter(
            name = stringResource(model.type.nameRes),
            checked = model.isSelected,
            onClick = {
                onClick(model)
            }
        )
    }
}

@Composable
fun filterWithValues(model: FilterModel, onClick: () -> Unit = {}, onCrossClick: () -> Unit = {}) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(
            8.dp
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The row has only horizontal padding, so these two 12 dp spacers give the row its top
            // and bottom space.
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(model.type.nameRes),
                color = ThemeAccessor.colors.textPrimary,
                style = ThemeAccessor.typography.body
            )
            // For values shown as "Red" and "Blue", joinToString gives "Red, Blue"; an empty list
            // gives "", which fails takeIf and shows the unselected label instead.
            val selectedText = model.selectedValues
                .map { it.valueDisplayName() }
                .joinToString()
                .takeIf { it.isNotEmpty() } ?: unselectedFilterName(model.type.isFeminine)
            Text(
                text = selectedText,
                color = ThemeAccessor.colors.textSecondary,
                style = ThemeAccessor.typography.caption,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
        // With values selected, the close button calls onCrossClick; otherwise the arrow calls
        // onClick, the same as tapping the row.
        if (model.selectedValues.isNotEmpty()) {
            IconButton(
                onClick = onCrossClick,
                content = { Icon(imageVector = Icons.Default.Close, contentDescription = null) }
            )
        } else {
            IconButton(
                onClick = onClick,
                content = {
                    Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                }
            )
        }
    }
}
