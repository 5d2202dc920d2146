/*
 * Adds runtime-permission handling to a BaseBindingFragment. It creates a PermissionHelper in
 * onCreate, passes requests and results to it, and receives its callbacks. On denial, a
 * PermissionRationaleDialog is built and handed to a RationaleHandler through a delayed message,
 * and the handler shows it on the child fragment manager. The handler's pause and resume follow
 * the fragment's onPause and onResume. Its fragment reference is set in onResume and cleared in
 * onDestroy.
 */
package app.mvi

import android.os.Bundle
import android.os.Message
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.bottomsheet.PermissionRationaleDialog
import gb.cydatra.pro.utils.PausableHandler
import gb.cydatra.pro.utils.PermissionHelper

abstract class PermissionFragment<
        VB : ViewBinding,
        UIS : UiState,
        UIE : UiEvent2,
        UIA : UiEvent,
        VM : BaseViewModel<UIS, UIE, UIA>> : BaseBindingFragment<VB, UIS, UIE, UIA, VM>(),
    PermissionHelper.PermissionCallback,
    PermissionRationaleDialog.PermissionDialogCallback {

    /**
     * Null until onCreate, so earlier requests and results are dropped by the safe calls.
     */
    private var permissionHelper: PermissionHelper? = null
    private val rationaleHandler = RationaleHandler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionHelper = PermissionHelper(this)
    }

    override fun requestPermission(requestPermission: String?, requestCode: Int) {
        permissionHelper?.launchPermissionRequest(activity, requestPermission, requestCode)
    }

    override fun onAlreadySelected() {
        // Does nothing when host is null.
        host?.showStartScreen()
    }
    protected fun getPermissionHelper(): PermissionHelper? {
        return permissionHelper
    }

    open fun handlePermissionResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray, title: String?, message: String?) {
        // The helper takes grantResults before permissions, the reverse of this method's order.
        permissionHelper?.onRequestPermissionsResult(requestCode, grantResults, permissions, activity, title, message)
    }

    override fun onPermissionDenied(shouldShowRequestPermissionRationale: Boolean, requestPermission: String?, requestCode: Int, title: String?, message: String?) {
        val rationaleDialog = PermissionRationaleDialog.newInstance(shouldShowRequestPermissionRationale, requestPermission, requestCode, title, message)
        // Only one dialog is kept, so a second denial before the message is processed replaces the
        // first.
        rationaleHandler.setRationaleDialog(rationaleDialog)
        // The message carries arg1 = 1, which processMessage requires, and is sent after 100 ms.
        rationaleHandler.sendMessageDelayed(rationaleHandler.obtainMessage(RATIONALE_DIALOG_CTA, 1, 0), RATIONAL_DIALOG_DELAY)
    }

    override fun onResume() {
        super.onResume()
        // The fragment is attached on every resume so a queued message finds a fragment to show
        // the dialog on.
        rationaleHandler.attachFragment(this)
        rationaleHandler.resume()
    }

    override fun onPause() {
        super.onPause()
        rationaleHandler.pause()
    }

    override fun onDestroy() {
        // After this, processMessage skips showing and the handler no longer refers to the
        // fragment.
        rationaleHandler.attachFragment(null)
        super.onDestroy()
    }

    class RationaleHandler : PausableHandler() {

        private var hostFragment: PermissionFragment<*, *, *, *, *>? = null
        private var rationaleDialog: DialogFragment? = null

        fun setRationaleDialog(rationaleDialog: DialogFragment?) {
            this.rationaleDialog = rationaleDialog
        }

        fun attachFragment(hostFragment: PermissionFragment<*, *, *, *, *>?) {
            this.hostFragment = hostFragment
        }

        override fun shouldQueue(msg: Message): Boolean {
            // Answers true for every message.
            return true
        }

        override fun processMessage(msg: Message) {
            // When any check fails, the message is consumed but the dialog stays stored for a
            // later message.
            if (hostFragment != null && msg.what == RATIONALE_DIALOG_CTA && msg.arg1 == 1) {
                rationaleDialog?.show(hostFragment!!.childFragmentManager, "rationale")
                // Clearing the dialog after it is shown means a repeated message cannot show it
                // twice.
                rationaleDialog = null
            }
        }
    }

    companion object {
        /**
         * The what code that tags rationale messages, matched in processMessage.
         */
        private const val RATIONALE_DIALOG_CTA = 5194566
        private const val RATIONAL_DIALOG_DELAY = 100L
    }
}
