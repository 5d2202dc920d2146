/*
 * Describes one dialog to show: optional texts, icon and type, dismissal flags and up to two
 * button actions.
 */
package gb.cydatra.pro.ui.model.dialog

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * By default, closing runs the negative action, or the positive one only when no negative action
 * is set; with neither set, nothing runs.
 */
data class Dialog(
    val title: String? = null,
    val text: String? = null,
    val icon: ImageVector? = null,
    val type: DialogType? = null,
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val positiveButtonText: String? = null,
    val negativeButtonText: String? = null,
    val positiveButtonAction: (() -> Unit)? = null,
    val negativeButtonAction: (() -> Unit)? = null,
    val onCloseDialog: () -> Unit = { negativeButtonAction?.invoke() ?: positiveButtonAction?.invoke() }
)
