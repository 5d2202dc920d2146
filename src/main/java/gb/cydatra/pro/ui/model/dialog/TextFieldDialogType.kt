/*
 * A dialog's text field: its text, error flag and edit callback.
 */
package gb.cydatra.pro.ui.model.dialog

interface TextFieldDialogType {

    val text: String

    val showError: Boolean

    val onValueChange: (String) -> Unit
}
