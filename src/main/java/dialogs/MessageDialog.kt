package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import gb.cydatra.pro.R

/** The old screens' message from the backend: its text and an OK that closes it; the close listener hears the close. */
class MessageDialog : DialogFragment() {

    private var onCloseListener: ((DialogInterface) -> Unit)? = null

    fun setOnCloseListener(listener: (DialogInterface) -> Unit) {
        onCloseListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getString(KEY_MESSAGE))
            .setPositiveButton(R.string.ok) { dialog, _ -> onCloseListener?.invoke(dialog) ?: dialog.dismiss() }
            .create()

    companion object {
        private const val KEY_MESSAGE = "message"

        @JvmStatic
        fun newInstance(message: String?) = MessageDialog().apply {
            arguments = Bundle().apply { putString(KEY_MESSAGE, message) }
        }
    }
}
