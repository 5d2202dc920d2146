/*
 * Draws one order template as a rounded, bordered card showing its name and a second line. A tap
 * sends TemplateClicked carrying that template through setUiAction. The second line shows the
 * template's info in the accent colour when info is non-null, and otherwise a plural product count
 * in the secondary text colour. Both lines are cut to one line with an ellipsis.
 */
package velveria.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import ui.modifier.appClickable
import gb.cydatra.pro.R
import gb.cydatra.pro.domain.model.dalterio.OrderTemplate
import gb.cydatra.pro.ui.screen.dalterio.velveria.AddProductToOrderTemplateAction

@Composable
fun OrderTemplateItem(
    orderTemplate: OrderTemplate,
    modifier: Modifier = Modifier,
    setUiAction: (AddProductToOrderTemplateAction) -> Unit
) {
    // remember keeps one shape across recompositions, and clip and border share it, so the click
    // area and the outline follow the same corners.
    val shape = remember { RoundedCornerShape(12.dp) }
    // Order matters: clip comes before appClickable, so click feedback stays inside the rounded
    // corners, and padding comes last, so the text sits inside both the border and the click area.
    Column(
        modifier = modifier
            .clip(shape)
            .appClickable { onItemClick(setUiAction, orderTemplate) }
            .border(
                width = 1.dp,
                color = ThemeAccessor.colors.accent.border,
                shape = shape
            )
            .padding(horizontal = 8.dp)
    ) {
        // The spacers here and at the bottom give 8dp vertically, while padding only covers the
        // sides.
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = orderTemplate.name,
            color = ThemeAccessor.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeAccessor.typography.titleMedium
        )
        // Shows the template's info if present, otherwise the number of products in it
        val (infoText, infoColor) = if (orderTemplate.info != null) {
            orderTemplate.info to ThemeAccessor.colors.accent.main
        } else {
            // productsAmount is passed twice: first to pick the plural form, then as the format
            // argument filled into that form.
            pluralStringResource(
                R.plurals.products_count,
                orderTemplate.productsAmount,
                orderTemplate.productsAmount
            ) to ThemeAccessor.colors.textSecondary
        }
        Text(
            text = infoText,
            color = infoColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeAccessor.typography.bodySmall
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

private fun onItemClick(
    setUiAction: (AddProductToOrderTemplateAction) -> Unit,
    order: OrderTemplate
) {
    // Only wraps the clicked template in the action; what happens next is left to the setUiAction
    // caller.
    setUiAction(AddProductToOrderTemplateAction.TemplateClicked(order))
}
