/*
 * Lays out items in one horizontal row, sharing the width equally when they fit at itemWidth and
 * otherwise switching to a horizontally scrolling lazy row. The outer Row's size callback compares
 * its measured width with the width the items need and stores the result in a remembered flag.
 * That flag starts false, so the first composition always uses the weighted Row.
 */
package app.ui.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.utils.onSizeChangedWithLocalDensity

@Composable
fun <T> AdaptiveLazyRow(
    modifier: Modifier = Modifier,
    items: List<T>,
    itemWidth: Dp,
    horizontalPadding: Dp = 0.dp,
    spacing: Dp = 0.dp,
    item: @Composable (modifier: Modifier, item: T) -> Unit
) {
    var lazyRowOverflow by remember { mutableStateOf(false) }
    Row(
        // Switch to a scrolling row once the items no longer fit the measured width.
        modifier = modifier.onSizeChangedWithLocalDensity { density, size -> with(density) {
            val rowMaxWidth = size.width.toDp()
            // Needed width is the gaps, each item at itemWidth, padding on both sides and one
            // pixel in dp; e.g. 3 items of 100dp with 8dp spacing and 16dp padding need 348dp plus
            // 1px, so a row exactly 348dp wide counts as overflow.
            val rowRequiredWidth = spacing * (items.size - 1) +
                    itemWidth * items.size +
                    horizontalPadding * 2 +
                    1.toDp()
            lazyRowOverflow = rowRequiredWidth > rowMaxWidth
        } },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (lazyRowOverflow) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = horizontalPadding),
                horizontalArrangement = Arrangement.spacedBy(spacing)
            ) {
                // LazyRow items cannot take weights, so each gets the fixed itemWidth and the row
                // scrolls.
                items(items) { item(Modifier.width(itemWidth), it) }
            }
        } else {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Items split the width left after padding and gaps equally, so itemWidth only
                // decides overflow here.
                items.forEach { item(Modifier.fillMaxHeight().weight(1f), it) }
            }
        }
    }
}
