/*
 * Dialog types that collect input; Review carries an id, a rating starting at 0 and typed text
 * starting empty.
 */
package delivery

import gb.cydatra.pro.ui.model.dialog.DialogType

sealed class InputDialogType() : DialogType {
    data class Review(
        val id:String,
        val rating: Int = 0,
        val input: String = ""
    ):InputDialogType()
}
