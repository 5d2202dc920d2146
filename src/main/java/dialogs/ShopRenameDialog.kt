package dialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import gb.cydatra.pro.R

/**
 * The old select shop list's rename dialog: the shop's name in a field; saving hands the
 * typed name on. A dialog restored without its callback (after the process was recreated) closes.
 */
class ShopRenameDialog : DialogFragment() {
    private var onRename: ((String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (onRename == null) dismissAllowingStateLoss()
        val input = EditText(requireContext()).apply {
            setSingleLine()
            setText(requireArguments().getString(ARG_NAME))
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.register_shop_name)
            .setView(input)
            .setPositiveButton(R.string.notification_settings_save) { _, _ -> onRename?.invoke(input.text.toString().trim()) }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    companion object {
        private const val ARG_NAME = "name"

        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager, name: String?, onRename: (String) -> Unit) {
            ShopRenameDialog().apply {
                arguments = bundleOf(ARG_NAME to name)
                this.onRename = onRename
            }.show(fragmentManager, "ShopRenameDialog")
        }
    }
}
