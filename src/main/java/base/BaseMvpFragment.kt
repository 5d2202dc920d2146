package base

import android.app.Activity
import gb.cydatra.pro.R
import gb.cydatra.pro.utils.PermissionHelper

/**
 * The Moxy base of the oldest version's cart screen, over [BaseFragment]: the client component
 * taken before Moxy asks for the presenter, the toolbar set on each resume, the tablet check and
 * the runtime permissions (a granted one goes to [onSyncSuccess], a refused one to
 * [onPermissionDenied] and a message of why it is needed).
 */
abstract class BaseMvpFragment : BaseFragment(), PermissionHelper.PermissionCallback {

    private val permissionHelper = PermissionHelper(this)

    protected abstract fun initClientComponent()

    protected open fun initToolbar() {}

    override fun injectDependencies() = initClientComponent()

    override fun onResume() {
        super.onResume()
        initToolbar()
    }

    protected fun showDefaultToolbar() = applyDefaultScreenSetup()


    /** The catalog filter may have changed while the screen was away. */
    open fun onCatalogFilterChanged() {}

    open fun onSyncSuccess(requestCode: Int) {}

    open fun onPermissionDenied(requestCode: Int) {}

    protected fun requestPermission(activity: Activity?, permission: String, requestCode: Int) {
        activity?.let { permissionHelper.requestPermission(it, permission, requestCode) }
    }

    protected fun requestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray, title: String?, message: String?) {
        permissionHelper.onRequestPermissionsResult(requestCode, grantResults, permissions, requireActivity(), title, message)
    }

    override fun onPermissionGranted(requestCode: Int) = onSyncSuccess(requestCode)

    override fun onPermissionNotGranted(requestCode: Int) = onPermissionDenied(requestCode)

    override fun onPermissionDenied(neverAskAgain: Boolean, permission: String?, requestCode: Int, title: String?, message: String?) =
        showPermissionRefused(title, message)
}
