package app.profile

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/** The input dialog that the profile's app version opens: OK runs [onRunWhenReady], cancel closes it. */
fun Fragment.showInputDialog(onRunWhenReady: () -> Unit) {
    AlertDialog.Builder(requireContext())
        .setView(EditText(requireContext()))
        .setPositiveButton(android.R.string.ok) { _, _ -> onRunWhenReady() }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}
