/*
 * Renders a Dialog model through AppDialog with themed title and body text. DefaultAppDialog first
 * passes the model through applyAppDialogs, which gives four known error types a shared title and
 * a type-specific message and returns other types unchanged. The result then supplies the icon
 * slot, texts, button labels and actions. The three text helpers share the theme text colour and
 * fill the available width.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import gb.cydatra.pro.R
import app.ui.icon.ImageVectorAppIcon
import app.theme.ThemeAccessor
import gb.cydatra.pro.ui.model.dialog.AppDialogType
import gb.cydatra.pro.ui.model.dialog.Dialog

@Composable
fun AppDialogDefaultStyledBodyText(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        color = ThemeAccessor.colors.text,
        style = ThemeAccessor.typography.body
    )
}

/**
 * The icon argument is never drawn here; it only selects the alignment.
 */
@Composable
fun AppDialogDefaultStyledTitleText(
    text: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null
) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        color = ThemeAccessor.colors.text,
        style = ThemeAccessor.typography.headlineSmall,
        // Centered under an icon, start-aligned otherwise
        textAlign = if (icon != null) TextAlign.Center else TextAlign.Start
    )
}

/**
 * Like the default title text, but the caller sets the alignment directly instead of it following
 * an icon.
 */
@Composable
fun AppDialogHeadlineSmallStyledTitleText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start
) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        color = ThemeAccessor.colors.text,
        style = ThemeAccessor.typography.headlineSmall,
        textAlign = textAlign
    )
}

@Composable
fun DefaultAppDialog(dialog: Dialog) {
    // Because applyAppDialogs works through copy, the caller's dialog is left as passed. For the
    // listed error types any title or text it carried is replaced.
    val currentDialog = applyAppDialogs(dialog)

    // The label reads "Confirm" only when both actions are set. With only a positive action it is
    // "OK", and a non-null positiveButtonText overrides either.
    val confirmText = when {
        currentDialog.positiveButtonAction != null &&
                currentDialog.negativeButtonAction != null -> stringResource(R.string.confirm)

        else -> stringResource(R.string.ok)
    }

    // With no icon the content slot is null, so no icon lambda is passed. The title and text
    // lambdas are always passed but emit nothing when their field is null. The title is called
    // without an icon, so it stays start-aligned.
    AppDialog(
        content = currentDialog.icon?.let { icon -> { ImageVectorAppIcon(imageVector = icon) } },
        title = { currentDialog.title?.let { AppDialogDefaultStyledTitleText(it) } },
        text = { currentDialog.text?.let { AppDialogDefaultStyledBodyText(it) } },
        dismissOnClickOutside = currentDialog.dismissOnClickOutside,
        dismissOnBackPress = currentDialog.dismissOnBackPress,
        confirmText = currentDialog.positiveButtonText ?: confirmText,
        onConfirm = currentDialog.positiveButtonAction,
        onDismiss = currentDialog.negativeButtonAction,
        dismissText = currentDialog.negativeButtonText ?: stringResource(R.string.cancel),
        onCloseDialog = currentDialog.onCloseDialog
    )
}

/** Fills in the title and text for the predefined app dialog types. */
@Composable
private fun applyAppDialogs(dialog: Dialog): Dialog {
    return when (dialog.type) {
        is AppDialogType.NetworkError -> dialog.copy(
            title = stringResource(R.string.ops),
            text = stringResource(R.string.no_network_connection_found_recheck_settings_or_try_again)
        )

        is AppDialogType.UnknownServerError -> dialog.copy(
            title = stringResource(R.string.ops),
            text = stringResource(R.string.we_are_facing_some_issue_from_our_side)
        )

        is AppDialogType.UnknownError -> dialog.copy(
            title = stringResource(R.string.ops),
            text = stringResource(R.string.unknown_error)
        )

        is AppDialogType.LoyaltyGroupNotFoundOrEmpty -> dialog.copy(
            title = stringResource(R.string.ops),
            text = stringResource(R.string.this_product_not_mapped_to_any_sweet_life_loyalty_group_yet)
        )

        else -> dialog
    }
}
