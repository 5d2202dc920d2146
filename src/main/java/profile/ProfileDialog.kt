/*
 * Fills a generic Dialog with texts chosen by ProfileDialogType and shows it through
 * DefaultAppDialog, or returns null when there is no dialog. Every type gets the same profile
 * title. Each type also picks two resources, and only the two confirmation types add a confirm
 * button.
 */
package profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.res.ResourceIds
import app.ui.dialog.DefaultAppDialog
import gb.cydatra.pro.ui.model.dialog.Dialog

@Composable
fun ProfileDialog(dialog: Dialog?): Unit? = dialog?.let {

var title: Int? = null
var message: Int? = null
var positiveButton: Int? = null

// A dialog type outside ProfileDialogType matches no branch. All three ids then stay null, so only
// the title is set.
when(dialog.type){
    is ProfileDialogType.Notice -> {
        title = ResourceIds.notice_message
        message = ResourceIds.notice_dismiss
    }
    is ProfileDialogType.ActionConfirmation -> {
        title = ResourceIds.action_confirmation_message
        message = ResourceIds.action_confirmation_dismiss
        positiveButton = ResourceIds.confirm_button
    }
    is ProfileDialogType.Confirmation -> {
        title = ResourceIds.confirmation_message
        message = ResourceIds.confirmation_dismiss
        positiveButton = ResourceIds.confirm_button
    }
}
val _title = stringResource(ResourceIds.profile_dialog_title)
// The id held in title becomes the dialog body text, and the id held in message becomes the
// negative button label.
val _message = title?.let { stringResource(it) }
val _negativeButton = message?.let { stringResource(it) }
val _positiveButton = positiveButton?.let { stringResource(it) }
DefaultAppDialog(dialog.copy(title = _title,
    text = _message,
    negativeButtonText = _negativeButton,
    positiveButtonText = _positiveButton))

}
