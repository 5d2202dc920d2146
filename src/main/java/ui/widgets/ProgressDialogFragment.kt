/*
 * Dialog fragment that shows a frameless progress layout the user can't dismiss. The style is set
 * in onCreate, before the dialog is built.
 */
package ui.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import res.Layouts
import app.resources.Styles

class ProgressDialogFragment : DialogFragment() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(
        DialogFragment.STYLE_NO_FRAME, Styles.progressDialog
    )
    // Back presses and taps outside the dialog don't close it.
    isCancelable = false
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflated with no parent, so the layout's root layout params aren't applied.
    return LayoutInflater.from(context)
        .inflate(
            Layouts.fragment_progress, null
        )
  }
}
