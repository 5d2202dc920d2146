/*
 * Turns a thrown error into a Dialog model. API errors keep their server caption and message and
 * set no type. Other errors get no text and an AppDialogType chosen by exception class.
 */
@file:JvmName("DialogKt")

package gb.cydatra.pro.ui.model.dialog

import gb.cydatra.pro.data.source.api.exception.SwnnApiException
import gb.cydatra.pro.domain.model.exception.LoyaltyGroupNotFoundOrEmptyException
import retrofit2.HttpException
import java.io.IOException

fun Throwable.getDialog(
    positiveButtonAction: (() -> Unit)? = null,
    negativeButtonAction: (() -> Unit)? = null
): Dialog {
    val title: String?
    val text: String?
    val dialogType: DialogType?
    val dismissOnBackPress: Boolean

    if (this is SwnnApiException) {
        title = caption
        text = message
        dialogType = null
        // A 404 makes the dialog ignore back press, and outside taps too, since
        // dismissOnClickOutside reuses this value.
        dismissOnBackPress = code != 404
    } else {
        title = null
        text = null
        // Checked in order: any IOException maps to a network error and a retrofit HttpException
        // to a server error; anything else is UnknownError.
        dialogType = when (this) {
            is IOException -> AppDialogType.NetworkError
            is HttpException -> AppDialogType.UnknownServerError
            is LoyaltyGroupNotFoundOrEmptyException -> AppDialogType.LoyaltyGroupNotFoundOrEmpty
            else -> AppDialogType.UnknownError
        }
        dismissOnBackPress = true
    }

    return Dialog(
        title = title,
        text = text,
        type = dialogType,
        dismissOnBackPress = dismissOnBackPress,
        dismissOnClickOutside = dismissOnBackPress,
        positiveButtonAction = positiveButtonAction,
        negativeButtonAction = negativeButtonAction
    )
}
