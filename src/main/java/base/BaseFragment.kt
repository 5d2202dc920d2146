package base

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.component.ComponentProvider
import app.home.viewstate.MainView
import androidx.appcompat.app.AppCompatActivity
import appdialog.AppDialogFragment
import gb.cydatra.pro.App
import gb.cydatra.pro.R
import gb.cydatra.pro.ui.activity.HomeActivity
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
        router = context as? Router
    }

    override fun onDetach() {
        fragmentPresenter = null
        router = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        updateTitle()
    }

    protected fun updateTitle() {
        getScreenTitle()?.let { (activity as? MainView)?.showTitle(it) }
    }

    private var toast: Toast? = null

    protected open fun showMessage(message: String?) {
        if (!message.isNullOrEmpty()) toast = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).apply { show() }
    }

    /** Takes back the message still shown (when the screen moves on or leaves). */
    protected fun cancelToast() {
        toast?.cancel()
        toast = null
    }

    protected fun showErrorMessage(message: String?) = showMessage(message)

    protected open fun handleError(error: Throwable) = AppDialogFragment.showError(error, childFragmentManager)

    // The barcode scanner's calls: the landscape layout is the wide one, the default setup shows the
    // screen's title, a refused permission tells why it is needed.
    protected fun isWideLayout() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    protected fun clearFocus() {
        activity?.currentFocus?.clearFocus()
    }

    protected fun applyDefaultScreenSetup() {
        getScreenTitle()?.let { (activity as? MainView)?.showTitle(it) }
    }

    /** Reloads what the screen shows each time it is resumed; a screen that loads more overrides it. */
    protected open fun reloadData() {}

    protected fun handlePermissionResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray, title: String?, message: String?) {
        if (grantResults.isNotEmpty() && grantResults.any { it != PackageManager.PERMISSION_GRANTED }) showPermissionRefused(title, message)
    }

    protected fun showPermissionRefused(title: String?, message: String?) {
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    // The moves of the old filter screens: the host activity as their router, the parent fragment
    // that holds a screen as its container; null where the host or parent is none of these.
    @JvmField
    protected var router: Router? = null

    protected val container: FilterContainer?
        get() = parentFragment as? FilterContainer

    protected val isInContainer: Boolean
        get() = container != null

    /** In landscape the filter stands beside the list that it filters. */
    protected val isTwoPane: Boolean
        get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    protected fun showBackButton() {
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    // The login and shop registration steps' calls: the backend's refusal and any other error both
    // go to the error dialog (it tells them apart), a lost connection offers to try again.
    protected open fun showApiError(error: Throwable) = AppDialogFragment.showError(error, childFragmentManager)

    protected fun showCommonError(error: Throwable) = AppDialogFragment.showError(error, childFragmentManager)

    protected fun showRetryError(retry: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.no_internet)
            .setPositiveButton(R.string.paging_retry) { _, _ -> retry() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** Whether the keyboard pans the window (true) or the window is resized above it (false, the default). */
    protected open fun useAdjustPan() = false

    /** True when the screen is shown by itself, not as a step inside another screen. */
    protected fun isStandalone() = parentFragment == null

    /** Closes the screen: the dialog, or the step on its fragment manager's back stack. */
    protected open fun closeScreen() {
        if (showsDialog) dismiss() else parentFragmentManager.popBackStack()
    }

    /** Runs the action while the screen is added; a call that comes after it has left does nothing. */
    protected fun runAction(action: () -> Unit) {
        if (isAdded) action()
    }

    /** The screen's own retry of what failed (the oldest login's); none by default. */
    protected open fun onRetry() {}

    /** The data again (the ui.legacy shop data step's); reloadData by default. */
    protected open fun refresh() = reloadData()

    /** The back key runs the action while the screen is started (the host's back listener). */
    protected fun setBackAction(action: () -> Unit) {
        fragmentPresenter?.setBackPressListener(HomeActivity.BackPressListener { action(); true })
    }

    /** The toolbar's back arrow (the oldest shop data step closes itself); none by default. */
    protected open fun onNavigationClick() {}

    /** A message in a dialog that the user closes. */
    protected fun showMessageDialog(message: String?) {
        AlertDialog.Builder(requireContext()).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    /** Tells that the step's data went out; the action runs when the dialog closes. */
    protected fun showConfirmationDialog(onClosed: () -> Unit) {
        AlertDialog.Builder(requireContext()).setMessage(R.string.shop_data_sent)
            .setPositiveButton(android.R.string.ok, null).setOnDismissListener { onClosed() }.show()
    }

    protected fun hideKeyboard() {
        val view = view ?: return
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    protected fun isTablet(): Boolean = resources.getBoolean(app.res.BoolRes.isTablet)
}
