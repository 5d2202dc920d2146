/*
 * Renders the cart screen's modal dialogs from a shared Dialog model whose type field is cast to
 * CartDialogType. The RemoveItem, ClearCart and BonusesNotEnough kinds reuse DefaultAppDialog with
 * a copy of the model filled with localized strings. AddProduct builds its own body with two
 * tappable rows that send fixed CatalogAction values through setUiAction. In both cases the
 * confirm and close callbacks come from the passed model, so the caller owns the dialog state and
 * passing null draws nothing.
 */
package cart.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.ui.model.dialog.Dialog
import app.res.ResourceIds
import app.theme.ThemeAccessor
import app.ui.dialog.AppDialog
import app.ui.dialog.DefaultAppDialog
import cart.CatalogAction
import app.ui.dialog.AppDialogDefaultStyledBodyText
import app.ui.dialog.AppDialogDefaultStyledTitleText
import app.ui.icon.ImageVectorAppIcon
import icon.CartHistory
import icon.CartScan
import icon.CartShowMoreArrow
import ui.modifier.clickable

// Shows the dialog that matches the cart dialog type; nothing when there is no dialog.
@Composable
fun CartDialog(dialog: Dialog?, setUiAction: (CatalogAction) -> Unit) = dialog?.let {
    // The cast throws if the type is not a CartDialogType, and because the class is sealed this
    // when must gain a branch for any new subtype. BonusesNotEnough only replaces the positive
    // button text and keeps the title and text it was given.
    when (it.type as CartDialogType) {
        is CartDialogType.AddProduct -> AddProductDialog(it, setUiAction)
        is CartDialogType.BonusesNotEnough -> DefaultAppDialog(
            it.copy(
                positiveButtonText = stringResource(ResourceIds.bonuses_not_enough_positive)
            )
        )

        is CartDialogType.RemoveItem -> DefaultAppDialog(
            it.copy(
                title = stringResource(ResourceIds.remove_item_title),
                text = stringResource(ResourceIds.remove_item_text),
                positiveButtonText = stringResource(ResourceIds.dialog_positive),
                negativeButtonText = stringResource(ResourceIds.dialog_negative),
            )
        )

        is CartDialogType.ClearCart -> DefaultAppDialog(
            it.copy(
                title = stringResource(ResourceIds.clear_cart_title),
                text = stringResource(ResourceIds.clear_cart_text),
                positiveButtonText = stringResource(ResourceIds.dialog_positive),
                negativeButtonText = stringResource(ResourceIds.dialog_negative),
            )
        )
    }
}

/**
 * Only the model's positiveButtonAction and onCloseDialog are used here; the title and body come
 * from this function's own string resources.
 */
@Composable
private fun AddProductDialog(dialog: Dialog, setUiAction: (CatalogAction) -> Unit) {
    // With horizontalPadding set to 0.dp, the rows and dividers reach the dialog edges, and the
    // body text adds its own 24dp inset.
    AppDialog(
        title = { AppDialogDefaultStyledTitleText(stringResource(ResourceIds.add_product_title)) },
        text = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // One tappable row: icon, label and arrow, with a divider below.
                @Composable
                fun ActionButton(
                    icon: ImageVector,
                    text: String,
                    onClick: () -> Unit,
                ) {
                    // The fixed 55dp height keeps both rows the same size, and the whole column is
                    // the tap target.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .height(55.dp)
                            .clickable(onClick = onClick)
                    ) {
                        Row(
                            modifier = Modifier.fillMaxSize(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The 24dp start inset matches the body text padding, so the icons
                            // line up with the text above.
                            Spacer(Modifier.width(24.dp))
                            ImageVectorAppIcon(
                                imageVector = icon,
                                modifier = Modifier.size(24.dp),
                            )
                            Spacer(Modifier.width(16.dp))
                            // With weight 1f the label takes the width left after the fixed icons
                            // and spacers, so the arrow stays at the end and a long label is
                            // squeezed instead.
                            Text(
                                text = text,
                                style = ThemeAccessor.typography.body,
                                color = ThemeAccessor.colors.palette.text,
                                modifier = Modifier.weight(1f),
                            )
                            Spacer(Modifier.width(16.dp))
                            // The arrow has its own clickable, with the same onClick as the row.
                            // The clip to CircleShape keeps its touch feedback round.
                            ImageVectorAppIcon(
                                imageVector = CartShowMoreArrow,
                                modifier = Modifier
                                    .size(24.dp)
                                    .clip(CircleShape)
                                    .clickable(onClick = onClick),
                                tint = ThemeAccessor.colors.palette.text,
                            )
                            // The trailing 24dp mirrors the leading inset: 24+24+16+16+24+24 =
                            // 128dp of fixed width around the label.
                            Spacer(Modifier.width(24.dp))
                        }
                        // The divider sits under the row inside the 55dp column, so it takes part
                        // of that height and is drawn below every row, including the last.
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(),
                            thickness = 1.dp,
                            color = ThemeAccessor.colors.palette.divider,
                        )
                    }
                }

                AppDialogDefaultStyledBodyText(
                    text = stringResource(ResourceIds.add_product_text),
                    modifier = Modifier.padding(horizontal = 24.dp),
                )

                // This gap separates the explanatory text from the first action row.
                Spacer(Modifier.height(24.dp))

                // onClick only calls setUiAction, and nothing in this function dismisses the
                // dialog.
                ActionButton(
                    icon = CartScan,
                    text = stringResource(ResourceIds.add_product_scan),
                    onClick = { setUiAction(CatalogAction.ScanCodeClick) },
                )

                // The row order here sets the on-screen order: scan first, then order history.
                ActionButton(
                    icon = CartHistory,
                    text = stringResource(ResourceIds.add_product_history),
                    onClick = { setUiAction(CatalogAction.OpenOrdersHistoryClick) },
                )

            }
        },
        horizontalPadding = 0.dp,
        onConfirm = dialog.positiveButtonAction,
        onCloseDialog = dialog.onCloseDialog
    )
}
