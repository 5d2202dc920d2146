/*
 * Pairs the label of a snackbar action with the callback to run when it is triggered.
 */
package gb.cydatra.pro.ui.model.snackbar

data class ActionUiModel(
    val text: String,
    val onAction: () -> Unit,
)
