package app.ratings

import gb.cydatra.pro.ui.model.dialog.DialogType

/** The rating sheet's own dialogs: the choice of a photo's source, and the server's answer. */
sealed class DialogKind : DialogType {
    data object Default : DialogKind()
    data class Text(val text: String) : DialogKind()
}
