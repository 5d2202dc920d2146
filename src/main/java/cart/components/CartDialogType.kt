/*
 * Defines the dialog kinds that CartDialog switches on, as DialogType singletons.
 */
package cart.components

import gb.cydatra.pro.ui.model.dialog.DialogType

sealed class CartDialogType : DialogType {
    data object AddProduct : CartDialogType()
    data object BonusesNotEnough : CartDialogType()
    data object RemoveItem : CartDialogType()
    data object ClearCart : CartDialogType()
}
