package dialogs

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import gb.cydatra.pro.model.ErrorHandler
import moxy.MvpAppCompatDialogFragment

/**
 * The Moxy base of the old dialogs (SellerReviewDialog): takes the components before Moxy asks for
 * the presenter, hides the keyboard, shows a short message and hands an error to the error log
 * (the dialog shows the error itself).
 */
abstract class BaseDialogFragment : MvpAppCompatDialogFragment() {

    /** Takes what the presenter factory needs; runs before Moxy asks for the presenter. */
    open fun injectDependencies() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        super.onCreate(savedInstanceState)
    }

    protected fun hideKeyboard() {
        val view = view ?: return
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    protected fun showMessage(@StringRes messageId: Int) =
        Toast.makeText(requireContext(), messageId, Toast.LENGTH_SHORT).show()

    protected fun handleError(error: Throwable) = ErrorHandler.processErrorSilent(error)
}
