package app.mvi

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import mvp.FragmentPresenter

/**
 * The MVI base of the older main tab: the permission base
 * under the names that screen calls, with the host activity as the oldest version's screens call it
 * ([presenter], null when the host is none).
 */
abstract class BaseFragment<
        VB : ViewBinding,
        UIS : UiState,
        UIE : UiEvent2,
        UIA : UiEvent,
        VM : BaseViewModel<UIS, UIE, UIA>> : PermissionFragment<VB, UIS, UIE, UIA, VM>() {

    protected val presenter: FragmentPresenter?
        get() = activity as? FragmentPresenter

    /** Takes the view model's factory; runs in onAttach, before viewModel is first read. */
    protected abstract fun injectDependencies()
    protected abstract fun setupView(savedInstanceState: Bundle?)
    protected abstract fun renderUiState(state: UIS)
    /** A permission that the screen asked for under [requestCode] was granted. */
    protected abstract fun onPermissionResult(requestCode: Int)
    abstract fun onPositionChanged(position: Int)

    final override fun initViews() = injectDependencies()
    final override fun setupUi(savedInstanceState: Bundle?) = setupView(savedInstanceState)
    final override fun renderState(state: UIS) = renderUiState(state)

    protected fun diComponent() = appComponent

    protected fun dispatchAction(action: UIA) = dispatchUiAction(action)

    protected fun permissionHelper() = getPermissionHelper()

    protected fun showError(message: String) = showSnackbarWithDefaults(message, isError = true)

    protected fun handlePermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
        title: String?,
        message: String?,
    ) {
        permissionHelper()?.onRequestPermissionsResult(requestCode, grantResults, permissions, activity, title, message)
    }

    override fun onPermissionGranted(requestCode: Int) = onPermissionResult(requestCode)

    override fun onPermissionNotGranted(requestCode: Int) {}
}
