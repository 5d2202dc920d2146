package startup

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import androidx.appcompat.app.AlertDialog
import callbacks2.LoadCallback
import gb.cydatra.pro.R

/**
 * The splash screen's check before its startup steps, which all need the backend: is the device
 * online. Status 0 is online; STATUS_OFFLINE can be resolved by the person (turn the network on and
 * retry); STATUS_UNAVAILABLE (no network service at all) can't.
 */
class StartupChecker(private val context: Context) {

    private var callback: LoadCallback? = null

    fun setCallback(callback: LoadCallback?) {
        this.callback = callback
    }

    @Suppress("DEPRECATION")
    fun getStatus(): Int {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return STATUS_UNAVAILABLE
        return if (manager.activeNetworkInfo?.isConnected == true) STATUS_OK else STATUS_OFFLINE
    }

    fun isResolvable(status: Int): Boolean = status == STATUS_OFFLINE

    /**
     * Asks to go online: Retry checks again and reports success once online (else asks again),
     * Close reports the error.
     */
    fun showResolution(activity: Activity) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.startup_offline_message)
            .setCancelable(false)
            .setPositiveButton(R.string.startup_retry) { _, _ ->
                if (getStatus() == STATUS_OK) callback?.onSuccess() else showResolution(activity)
            }
            .setNegativeButton(R.string.startup_close) { _, _ -> callback?.onError() }
            .show()
    }

    companion object {
        const val STATUS_OK = 0
        const val STATUS_OFFLINE = 1
        const val STATUS_UNAVAILABLE = 2
    }
}
