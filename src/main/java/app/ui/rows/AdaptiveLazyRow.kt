package app.ui.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * A row of same-size items (itemSize square, spaceBetween apart, contentPadding at both ends) that
 * scrolls when they don't fit; each item gets the modifier that sizes it.
 */
@Composable
fun <T> adaptiveLazyRow(
    modifier: Modifier = Modifier,
    items: List<T>,
    itemSize: Dp,
    spaceBetween: Dp,
    contentPadding: Dp,
    itemContent: @Composable (Modifier, T) -> Unit,
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = contentPadding),
        horizontalArrangement = Arrangement.spacedBy(spaceBetween),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items(items) { item -> itemContent(Modifier.size(itemSize), item) }
    }
}
