package base

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.component.ComponentProvider
import app.home.viewstate.MainView
import appdialog.AppDialogFragment
import gb.cydatra.pro.App
import moxy.MvpAppCompatDialogFragment
import mvp.FragmentPresenter

/**
 * The Moxy base of the oldest version's screens (`b7.`/`y6.`/`fragments.BaseFragment` are its
 * other names): the components to take presenters from, the host that the screens call, the
 * screen's title and the error and message display. Shown in place or as a dialog.
 */
abstract class BaseFragment : MvpAppCompatDialogFragment() {

    protected val appComponent: ComponentProvider
        get() = App.getInstance()?.component ?: throw IllegalStateException("App instance is null")

    /** The host activity as the screens call it; null when it is none, and after onDetach. */
    protected var fragmentPresenter: FragmentPresenter? = null
        private set

    protected val isDialogMode: Boolean
        get() = showsDialog

    /** Takes what the presenter factories need; runs before Moxy asks for the presenters. */
    protected open fun injectDependencies() {}

    /** The title shown while the screen is resumed; null leaves the host's title. */
    open fun getScreenTitle(): String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentPresenter = context as? FragmentPresenter
    }

    override fun onDetach() {
        fragmentPresenter = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        getScreenTitle()?.let { (activity as? MainView)?.showTitle(it) }
    }

    protected open fun showMessage(message: String?) {
        if (!message.isNullOrEmpty()) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    protected fun showErrorMessage(message: String?) = showMessage(message)

    protected fun handleError(error: Throwable) = AppDialogFragment.showError(error, childFragmentManager)

    protected fun hideKeyboard() {
        val view = view ?: return
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    protected fun isTablet(): Boolean = resources.getBoolean(app.res.BoolRes.isTablet)
}
