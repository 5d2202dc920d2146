/*
 * Renders one selectable row of an order dialog: a radio button and a column of text whose content
 * depends on the DialogItem subtype. The row and the radio button both read item.isSelected and
 * call the same onClick, so tapping either one reports the same click. Nothing here changes the
 * selection. The caller must supply a new item with the updated isSelected for the row to change.
 */
package app.ui.orderdialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.shipment.dialog.DialogItem
import app.theme.ThemeAccessor

@Composable
internal fun OrderOptionItem(item: DialogItem, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .background(ThemeAccessor.colors.background.secondary)
            .fillMaxWidth()
            .selectable(selected = item.isSelected, onClick = onClick)
            .padding(end = 24.dp, top = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        RadioButton(selected = item.isSelected, onClick = onClick)
        // The start padding separates the text from the radio button. The row's end padding keeps
        // long text off the right edge.
        Column(modifier = Modifier.padding(start = 8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The branches cover the three subtypes handled here. Contract items show their item's
            // name, payment items show the item string itself, and shipment-date items show a
            // representation plus a comment.
            when (item) {
                is DialogItem.ContractDialogItem -> {
                    Text(text = item.item.name, color = ThemeAccessor.colors.textPrimary, style = ThemeAccessor.typography.title, overflow = TextOverflow.Ellipsis, maxLines = 2)
                }
                is DialogItem.PaymentDialogItem -> {
                    Text(text = item.item, color = ThemeAccessor.colors.textPrimary, style = ThemeAccessor.typography.title, overflow = TextOverflow.Ellipsis, maxLines = 2)
                }
                is DialogItem.ShipmentDateDialogItem -> {
                    Text(text = item.item.representation, color = ThemeAccessor.colors.textPrimary, style = ThemeAccessor.typography.title, overflow = TextOverflow.Ellipsis, maxLines = 2)
                    // The comment uses the secondary color and caption style under the title. Like
                    // the title, it is cut off after two lines with an ellipsis.
                    Text(text = item.item.comment, color = ThemeAccessor.colors.textSecondary, style = ThemeAccessor.typography.caption, overflow = TextOverflow.Ellipsis, maxLines = 2)
                }
            }
        }
    }
}
