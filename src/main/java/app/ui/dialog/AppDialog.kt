/*
 * Shows a modal dialog with a fixed 280 by 312 dp size and a themed rounded background. It stacks
 * an optional centred content row, a title, a text block and a button row from top to bottom, with
 * 16 dp gaps between them. Back presses and outside taps, each of which can be turned off, reach
 * onCloseDialog. The buttons call only onConfirm or onDismiss, so closing the dialog from a button
 * is left to those callbacks.
 */
package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import gb.cydatra.pro.R
import app.theme.ThemeAccessor

/**
 * A button appears only when its callback is non-null. confirmText defaults to empty, so a confirm
 * button given no label shows no text.
 */
@Composable
fun AppDialog(
    title: (@Composable ColumnScope.() -> Unit)? = null,
    text: (@Composable ColumnScope.() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
    horizontalPadding: Dp = 24.dp,
    buttonsEndPadding: Dp = 0.dp,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    dismissText: String = stringResource(R.string.dialog_dismiss),
    confirmText: String = "",
    confirmEnabled: Boolean = true,
    dismissEnabled: Boolean = true,
    onDismiss: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null,
    onCloseDialog: () -> Unit
) {

    Dialog(
        onDismissRequest = onCloseDialog,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside
        )
    ) {

        // True when at least one button callback is set. It also chooses the bottom padding: 16 dp
        // with buttons and 24 dp without.
        val hasButtons =
            !(onDismiss == null && onConfirm == null)

        // The box keeps this size whatever its children need, so long text or tall content does
        // not make the dialog grow.
        Column(
            modifier = Modifier
                .size(width = 280.dp, height = 312.dp)
                .background(
                    color = ThemeAccessor.colors.surfaces.dialogBackground,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(
                    start = horizontalPadding,
                    top = 24.dp,
                    end = horizontalPadding,
                    bottom = if (hasButtons) 16.dp else 24.dp
                ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // Content comes first, above title and text, and is centred across the full width.
            if (content != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    content()
                }
            }

            // Title and text run in the Column's scope, so they can use ColumnScope modifiers such
            // as align or weight.
            title?.invoke(this)
            text?.invoke(this)

            if (hasButtons) {
                // The row is centred horizontally. buttonsEndPadding adds space on its end side
                // only, which moves the centred row toward the start.
                Row(
                    modifier = Modifier
                        .padding(end = buttonsEndPadding)
                        .align(Alignment.CenterHorizontally),
                    horizontalArrangement =
                        Arrangement.spacedBy(8.dp),
                    verticalAlignment =
                        Alignment.CenterVertically
                ) {

                    // Confirm is placed before dismiss, with 8 dp between them.
                    if (onConfirm != null) {
                        TextButton(
                            onClick = onConfirm,
                            enabled = confirmEnabled
                        ) {
                            Text(
                                text = confirmText,
                                textAlign = TextAlign.Center
                            )
                        }
                    }

                    // dismissEnabled only disables this button. Back press and outside taps still
                    // follow the DialogProperties flags.
                    if (onDismiss != null) {
                        TextButton(
                            onClick = onDismiss,
                            enabled = dismissEnabled
                        ) {
                            Text(
                                text = dismissText,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        }
    }
}
