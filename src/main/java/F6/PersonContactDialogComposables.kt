/*
 * Holds ready-made composable lambdas for the person contact dialog. dialogContent renders
 * PersonContactDialog with no-op callbacks, contactActionsLambda wraps it in a Surface, and
 * appDialogContentLambda is the text slot that PersonContactDialog passes to AppDialog.
 */
package F6

import app.ui.dialog.AppDialogDefaultStyledTitleText

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.R
import app.theme.ThemeAccessor
import app.ui.dialog.DefaultAppDialog

/**
 * Shared composable lambdas for the person contact dialog.
 */
object PersonContactDialogComposables {
    
    /**
     * Phone and email keep their empty defaults, so contactDialogBody draws no buttons; sms = true
     * has no effect because the SMS button sits inside the non-empty phone branch.
     */
    val dialogContent: @Composable () -> Unit = { 
        PersonContactDialog(
            sms = true,
            onContactByPhone = { },
            onContactBySMS = { },
            onContactByEmail = { },
            onCloseDialog = { }
        )
    }
    
    val contactActionsLambda: @Composable () -> Unit = { 
        Surface(
            content = dialogContent
        )
    }
    
    /**
     * PersonContactDialog sets the dialog's horizontalPadding to 0.dp, so the 24.dp here gives
     * these texts their side inset.
     */
    val appDialogContentLambda: @Composable ColumnScope.() -> Unit = { 
        AppDialogDefaultStyledTitleText(
            text = stringResource(R.string.person_contact_dialog_description),
            modifier = Modifier.padding(horizontal = 24.dp)
        )
        Text(
            text = stringResource(R.string.person_contact_dialog_text),
            modifier = Modifier.padding(horizontal = 24.dp),
            style = ThemeAccessor.typography.body,
            color = ThemeAccessor.colors.textPrimary
        )
    }
}
