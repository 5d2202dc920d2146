/*
 * Draws a full-width, themed column of text buttons, one for each order type and in list order.
 * Each button is labelled with its type's name and passes its item to the callback when tapped. An
 * empty list yields only the padded background.
 */
package app.ratings.ordertype

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeAccessor
import gb.cydatra.pro.domain.model.RatingsOrderType

@Composable
fun RatingsOrderTypeList(
    orderTypes: List<RatingsOrderType>, onOrderSelected: (RatingsOrderType) -> Unit
) {
    // The column adds 4.dp of padding above and below, plus 4.dp of spacing between buttons.
    Column(
        modifier = Modifier
            .background(ThemeAccessor.colors.palette.listBackground)
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Duplicate entries produce separate buttons that report the same value.
        orderTypes.forEach { item ->
            TextButton(
                onClick = { selectOrderType(onOrderSelected, item) },
                modifier = Modifier.fillMaxWidth(),
            ) {
                orderTypeLabel(item)
            }
        }
    }
}

/**
 * Forwards the tapped item unchanged; each onClick lambda captures its own item from the loop.
 */
private fun selectOrderType(
    onOrderSelected: (RatingsOrderType) -> Unit, orderType: RatingsOrderType
) {
    onOrderSelected(orderType)
}

/**
 * The RowScope receiver comes from TextButton's content lambda, and it is what makes weight
 * available to the Spacer.
 */
@Composable
private fun RowScope.orderTypeLabel(item: RatingsOrderType) {
    Text(
        text = item.name,
        fontSize = 16.sp,
        color = ThemeAccessor.colors.palette.labelText,
        style = ThemeAccessor.typography.label,
    )
    // Pushes the label to the start of the button.
    Spacer(modifier = Modifier.weight(1f))
}
