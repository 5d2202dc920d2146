package F6

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.R
import app.ui.components.contactButton
import app.ui.dialog.AppDialog
import app.ui.dialog.AppDialogDefaultStyledTitleText

/**
 * Dialog for contacting a person via phone, email, or SMS.
 *
 * @param phone The phone number (empty string if none)
 * @param sms Whether the SMS option is shown next to the phone option
 * @param email The email address (empty string if none)
 * @param onContactByPhone Callback when phone contact is requested
 * @param onContactBySMS Callback when SMS contact is requested
 * @param onContactByEmail Callback when email contact is requested
 * @param onCloseDialog Callback when dialog is closed
 */
@Composable
fun PersonContactDialog(
    phone: String = "",
    sms: Boolean = false,
    email: String = "",
    onContactByPhone: () -> Unit,
    onContactBySMS: () -> Unit,
    onContactByEmail: () -> Unit,
    onCloseDialog: () -> Unit
) {

    // Dismissal and the close button both call onCloseDialog. Horizontal padding is zero, so the
    // header lambda adds its own 24dp inset.
    AppDialog(
        title = { AppDialogDefaultStyledTitleText(stringResource(R.string.contact_person_dialog_title)) },
        onDismiss = onCloseDialog,
        onCloseDialog = onCloseDialog,
        horizontalPadding = 0.dp,
        content = { Column { contactDialogBody(
            phone,
            onContactByPhone,
            sms,
            onContactBySMS,
            email,
            onContactByEmail
        ) } },
        text = PersonContactDialogComposables.appDialogContentLambda
    )
}

/**
 * Buttons appear in the order phone, SMS, email. When phone and email are both empty, the body is
 * empty.
 */
@Composable
private fun ColumnScope.contactDialogBody(
    phone: String,
    onContactByPhone: () -> Unit,
    sms: Boolean,
    onContactBySMS: () -> Unit,
    email: String,
    onContactByEmail: () -> Unit) {

    Column(
        modifier = Modifier
    ) {
        // Phone Number
        if (phone.isNotEmpty()) {
            contactButton( onClick = onContactByPhone, icon = painterResource(R.drawable.ic_phone), text = stringResource(R.string.contact_by_phone))
            // The SMS option is shown only alongside a phone number; sms on its own shows nothing.
            if (sms) {
                contactButton( onClick = onContactBySMS, icon = painterResource(R.drawable.ic_sms), text = stringResource(R.string.contact_by_sms))
            }
        }
        // Email Address
        if (email.isNotEmpty()) {
            // Email is checked independently of phone, so an email-only contact gets just this
            // button.
            contactButton( onClick = onContactByEmail, icon = painterResource(R.drawable.ic_email), text = stringResource(R.string.contact_by_email))
        }
    }

}
