/*
 * Review dialog state: an id plus the rating and text entered so far.
 */
package orders

import gb.cydatra.pro.ui.model.dialog.DialogType

sealed class ReviewDialogType : DialogType {
    data class Review(
        val id: String,
        val rating: Int = 0,
        val input: String = ""
    ) : ReviewDialogType()
}
