package app.reportproblem

/**
 * The problem report's own dialogs: the choice of a photo's source, the confirmation of leaving
 * with a typed message, and the server's answer.
 */
sealed class DialogType : gb.cydatra.pro.ui.model.dialog.DialogType {
    data object Notice : DialogType()
    data object Confirm : DialogType()
    data class Message(val text: String?) : DialogType()
}
