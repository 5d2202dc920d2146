/*
 * Defines the settings dialog kinds: two data-free objects, DeleteShop carrying the shop name for
 * its message, and RenameShop carrying text-field state and its change callback.
 */
package app.settings.dialog

import gb.cydatra.pro.ui.model.dialog.DialogType
import gb.cydatra.pro.ui.model.dialog.TextFieldDialogType

sealed class SettingsDialogType : DialogType {
    data object DeleteAccount : SettingsDialogType()
    data object UnableDeleteShop : SettingsDialogType()
    data class DeleteShop(val shopName: String) : SettingsDialogType()
    data class RenameShop(
        override val text: String,
        override val showError: Boolean,
        override val onValueChange: (String) -> Unit,
    ) : SettingsDialogType(), TextFieldDialogType
}
