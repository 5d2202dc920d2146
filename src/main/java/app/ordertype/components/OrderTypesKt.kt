/*
 * Draws a bottom panel with rounded top corners, a centred handle icon and a list of selectable
 * order types separated by dividers. OrderTypes walks the list and emits one OrderTypeItem per
 * entry, handing each the same onClick, so a tap reports that entry's model back to the caller. No
 * selection state is kept here. The highlight comes only from each model's isSelected flag, so the
 * caller must supply updated models to move it.
 */
package app.ordertype.components

import app.theme.ThemeAccessor
import gb.cydatra.pro.R
import gb.cydatra.pro.ui.model.ordertype.OrderTypeUiModel

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The whole row is the tap target. clickable is applied before the horizontal padding, so the 16dp
 * side margins also respond to taps.
 */
@Composable
fun OrderTypeItem(
    item: OrderTypeUiModel,
    onClick: (OrderTypeUiModel) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(item) }
            .padding(horizontal = 16.dp)
    ) {

        // The label comes from the type's string resource. A selected item is drawn in the accent
        // colour and any other item in the normal text colour.
        Text(
            modifier = Modifier.padding(vertical = 16.dp),
            text = stringResource(id = item.type.nameRes),
            style = ThemeAccessor.typography.body,
            color = if (item.isSelected) ThemeAccessor.colors.palette.accent else ThemeAccessor.colors.text
        )
    }
}

@Composable
fun OrderTypes(
    orderTypes: List<OrderTypeUiModel>,
    onClick: (OrderTypeUiModel) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .background(
                color = ThemeAccessor.colors.palette.background,
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            )
            .padding(
                horizontal = 0.dp,
                vertical = 16.dp
            )
    ) {
        // The handle is decorative, so it gets an empty content description.
        Icon(
            painter = painterResource(id = R.drawable.ic_sheet_handle),
            contentDescription = "",
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(16.dp))
        orderTypes.forEachIndexed { index, item ->
            OrderTypeItem(item = item, onClick = onClick)
            // Dividers go only between rows. With three items, indices 0 and 1 get one and index 2
            // does not. An empty list draws no rows and no dividers.
            if (index != orderTypes.size - 1) {
                Divider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    thickness = 1.dp
                )
            }
        }

    }
}
