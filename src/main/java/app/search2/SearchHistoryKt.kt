/*
 * Renders the search history as a Compose list: a header row with a clear-all action, then one row
 * per history entry, each followed by a divider. SearchHistory owns the list and turns each row's
 * parameterless callbacks into calls that carry that row's SearchItem, so the private row
 * composables never see the model. Colours and typography come from ThemeAccessor, and the caller
 * holds all state by supplying the items and deciding what clearing or deleting does.
 */
package app.search2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.domain.model.SearchItem
import ui.modifier.clickable
import gb.cydatra.pro.R
import app.theme.ThemeAccessor

private val sampleItems = listOf(
    SearchItem(id = "1", name = "test"),
    SearchItem(id = "1", name = "123"),
    SearchItem(id = "1", name = "abcd"),
)

/**
 * Stateless: rows only change when the caller recomposes with a new historyItems, so the delete
 * and clear callbacks must update that list for rows to disappear.
 */
@Composable
fun SearchHistory(
    historyItems: List<SearchItem>,
    onClearClick: () -> Unit,
    onItemDeleteClick: (SearchItem) -> Unit,
    onItemClick: (SearchItem) -> Unit
) {
    LazyColumn(
        modifier = Modifier.padding(top = 8.dp),
    ) {
        // The header is its own first item and is emitted even when historyItems is empty, so the
        // clear action stays visible with no entries.
        item {
            SearchHistoryHeaderItem(
                onClick = { onClearClick() }
            )
        }
        // No key is passed, so rows are tracked by position; it is that position's SearchItem,
        // captured by both callbacks below.
        items(historyItems) {
            Column {
                SearchHistoryItem(
                    name = it.name,
                    onDeleteClick = {
                        onItemDeleteClick(it)
                    },
                    onItemClick = {
                        onItemClick(it)
                    }
                )

                HorizontalDivider()
            }

        }
    }
}

@Composable
private fun SearchHistoryHeaderItem(
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = stringResource(R.string.search_history_title),
            color = ThemeAccessor
                .getColors()
                .primaryText,
            style = ThemeAccessor.getTypography().body,
            modifier = Modifier.padding(16.dp),
        )
        // clickable comes before padding in the chain, so the 16dp padding around the label and
        // icon is part of the tap area.
        Row(
            modifier = Modifier
                .clickable(onClick = { onClick() })
                .padding(16.dp),
        ) {

            Text(
                text = stringResource(R.string.clear_history),
                color = ThemeAccessor
                    .getColors()
                    .accent
                    .primary,
                style = ThemeAccessor.getTypography().body,
            )

            Icon(
                painter = painterResource(id = R.drawable.ic_clear_all),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(24.dp),
                tint = ThemeAccessor
                    .getColors()
                    .accent
                    .primary
            )
        }
    }
}

@Composable
private fun SearchHistoryItem(
    name: String,
    onDeleteClick: () -> Unit,
    onItemClick: () -> Unit,
) {
    // The whole row opens the entry; the trailing delete icon carries its own click handler for
    // removal.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { onItemClick() }),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {

            Icon(
                painter = painterResource(id = R.drawable.ic_history),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 24.dp, top = 12.dp, bottom = 12.dp)
                    .size(24.dp),
                tint = ThemeAccessor
                    .getColors()
                    .primaryText
            )

            // Long names are cut to one line with an ellipsis so the delete icon keeps its place
            // at the far end.
            Text(
                text = name,
                color = ThemeAccessor
                    .getColors()
                    .primaryText,
                modifier = Modifier
                    .padding(start = 16.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // Padding order sets the tap target: the outer 12dp end margin lies outside the clickable,
        // while the inner 12dp on each side of the 24dp icon lies inside it, giving a 12 + 24 + 12
        // = 48dp square target.
        Icon(
            painter = painterResource(id = R.drawable.ic_remove),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 12.dp)
                .clickable(onClick = { onDeleteClick() })
                .padding(12.dp)
                .size(24.dp),
            tint = ThemeAccessor
                .getColors()
                .primaryText
        )
    }
}
