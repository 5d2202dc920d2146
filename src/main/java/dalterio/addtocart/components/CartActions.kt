/*
 * Draws two selectable rows, one for MERGE and one for REPLACE, each followed by a divider, and
 * reports taps through onCartActionSelect. Selection is hoisted: each radio button only compares
 * selectedCartMergeOption with its own option. A tap changes what is shown only once the caller
 * passes the new option back in. Tapping a row or its radio button sends the same option, and
 * tapping the option already selected still calls the callback.
 */
package dalterio.addtocart.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cart.template.AddOrderTemplateProductsToCartUiState
import app.res.ResourceIds
import app.theme.ThemeAccessor
import ui.modifier.clickable

@Composable
fun CartActions(
    selectedCartMergeOption: AddOrderTemplateProductsToCartUiState.CartMergeOption,
    horizontalPadding: Dp,
    onCartActionSelect: (AddOrderTemplateProductsToCartUiState.CartMergeOption) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // The click modifier comes before padding in the chain, so the tappable area also covers
        // the horizontal and vertical padding.
        Row(
            modifier = Modifier
                .clickable {
                    onCartActionSelect(AddOrderTemplateProductsToCartUiState.CartMergeOption.MERGE)
                }
                .padding(
                    horizontal = horizontalPadding,
                    vertical = 5.5.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the label all the width left after the 8dp spacer and the 40dp box,
            // which keeps the radio at the end edge. A long label wraps instead of pushing the
            // radio aside.
            Text(
                text = stringResource(ResourceIds.mergeOptionLabel),
                modifier = Modifier.weight(1f),
                style = ThemeAccessor.typography.label
            )
            Spacer(Modifier.width(8.dp))
            // The fixed 40 by 40 box gives the radio a constant slot. With 5.5dp of padding above
            // and below, each row is at least 51dp tall.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.size(
                    width = 40.dp,
                    height = 40.dp
                )
            ) {
                // The button's own onClick repeats the row's callback, so a tap landing on the
                // radio selects the same option as a tap elsewhere in the row.
                RadioButton(
                    selected = selectedCartMergeOption == AddOrderTemplateProductsToCartUiState.CartMergeOption.MERGE,
                    onClick = {
                        onCartActionSelect(AddOrderTemplateProductsToCartUiState.CartMergeOption.MERGE)
                    }
                )
            }
        }
        // The divider is inset by horizontalPadding on both sides, lining up with the row content
        // rather than the full-width tappable area.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding)
        )
        // Mirrors the MERGE row, differing only in its label and in the option it compares and
        // reports.
        Row(
            modifier = Modifier
                .clickable {
                    onCartActionSelect(AddOrderTemplateProductsToCartUiState.CartMergeOption.REPLACE)
                }
                .padding(
                    horizontal = horizontalPadding,
                    vertical = 5.5.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(ResourceIds.replaceOptionLabel),
                modifier = Modifier.weight(1f),
                style = ThemeAccessor.typography.label
            )
            Spacer(Modifier.width(8.dp))
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.size(
                    width = 40.dp,
                    height = 40.dp
                )
            ) {
                RadioButton(
                    selected = selectedCartMergeOption == AddOrderTemplateProductsToCartUiState.CartMergeOption.REPLACE,
                    onClick = {
                        onCartActionSelect(AddOrderTemplateProductsToCartUiState.CartMergeOption.REPLACE)
                    }
                )
            }
        }
        // A divider also follows the last row, so REPLACE is closed off below just as MERGE is.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding)
        )
    }
}
