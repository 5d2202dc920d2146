package ui.widgets

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import gb.cydatra.pro.R

/**
 * An error's message with two buttons: OK asks its listener (the parent fragment, else the
 * activity) to finish, Close to exit; cancelling it (back, a tap outside) asks to dismiss. Each call
 * carries the dialog's tag.
 */
class ErrorDialog : DialogFragment() {

    interface Listener {
        fun onFinishRequested(tag: String)

        fun onExitRequested(tag: String)

        /** The dialog is already gone; nothing more by default. */
        fun onDismissRequested(tag: String) {}
    }

    private val listener get() = (parentFragment ?: activity) as? Listener
    private val dialogTag get() = requireArguments().getString(ARG_TAG)!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getString(ARG_MESSAGE))
            .setPositiveButton(R.string.ok) { _, _ -> listener?.onFinishRequested(dialogTag) }
            .setNegativeButton(R.string.close) { _, _ -> listener?.onExitRequested(dialogTag) }
            .create()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onDismissRequested(dialogTag)
    }

    companion object {
        private const val ARG_MESSAGE = "message"
        private const val ARG_TAG = "tag"

        fun newInstance(message: String, tag: String) =
            ErrorDialog().apply { arguments = bundleOf(ARG_MESSAGE to message, ARG_TAG to tag) }
    }
}
