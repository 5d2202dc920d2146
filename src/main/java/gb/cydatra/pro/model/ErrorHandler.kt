/*
 * Turns failures from RxJava chains and API calls into user-facing AlertDialogs and log entries.
 * processError picks a reaction by exception type and, for SwnnApiException, by its code.
 * showOnlyServerError and processErrorSilent are narrower variants. The Context is held weakly,
 * and a dialog appears only while it is still a non-finishing Activity. A 404 also clears stored
 * user data on the io scheduler, and a failure of that clearing is fed back into processError.
 */
package gb.cydatra.pro.model

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import gb.cydatra.pro.App
import gb.cydatra.pro.R
import gb.cydatra.pro.data.source.api.exception.SwnnApiException
import gb.cydatra.pro.data.source.api.exception.UnregisteredClientException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import gb.cydatra.pro.utils.ErrorLogger
import retrofit2.HttpException

class ErrorHandler(context: Context) {

    /**
     * Held weakly so this handler does not keep a destroyed Activity reachable; every dialog path
     * re-reads it and does nothing once it has been cleared.
     */
    private val contextRef = WeakReference(context)
    /**
     * Resolved once at construction; if any link of the chain is null the constructor throws
     * IllegalStateException, so an ErrorHandler can only be created once the App component exists.
     */
    private val clientInteractor = App.getInstance()?.component?.second?.clientInteractor
        ?: throw IllegalStateException("App instance is null")
    /**
     * Non-null while a one-argument dialog is on screen; showDialog(message) uses it as its guard,
     * and that dialog's dismiss listener resets it.
     */
    private var dialog: AlertDialog.Builder? = null

    private fun clearUserDataAndShowNoUserFoundDialog(throwable: Throwable) {
        // Demo shops, or no current shop, keep their data. The clearing runs on io with results on
        // the main thread, and the dialog below is shown at once without waiting for it.
        if (!clientInteractor.currentShopIsDemoOrNull()) {
            clientInteractor.clearUserData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onClearUserDataComplete() }, { onClearUserDataFailed(it) })
        }
        (contextRef.get() as? Activity)?.takeIf { !it.isFinishing }?.let {
            // This builder is not stored in dialog, so the one-at-a-time rule does not apply to
            // it.
            AlertDialog.Builder(it)
                .setMessage(throwable.message)
                .setTitle(R.string.error)
                .setNeutralButton(R.string.resume) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    private fun onClearUserDataComplete() {
        // ignore this
    }

    private fun onClearUserDataFailed(throwable: Throwable) {
        processError(throwable)
    }

    // Only one such dialog is shown at a time; the builder is cleared on dismiss
    private fun showDialog(message: String?) {
        contextRef.get()?.let { context ->
            (context as? Activity)?.takeIf { !it.isFinishing && dialog == null }?.let {
                dialog = AlertDialog.Builder(it)
                    .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .setOnDismissListener { dialog = null }
                dialog?.setMessage(message)?.show()
            }
        }
    }

    fun processError(e: Throwable) {
        // CancellationException is matched first, so cancelled work is never logged or shown.
        when (e) {
            is CancellationException -> {
                // Do nothing
            }
            is SwnnApiException -> {
                ErrorLogger.logError(e)
                // Example: 404 clears data and shows the message; 500 with a blank message shows
                // nothing; 500 with a message and an empty caption uses the guarded one-argument
                // dialog; any other code shows a titled dialog, even when message or caption is
                // null.
                when (e.code) {
                    404 -> {
                        clearUserDataAndShowNoUserFoundDialog(e)
                    }
                    500 -> {
                        if (!e.message.isNullOrBlank()) {
                            if (!e.caption.isNullOrEmpty()) {
                                showDialog(e.message, e.caption)
                            } else {
                                showDialog(e.message)
                            }
                        }
                    }
                    else -> {
                        showDialog(e.message, e.caption)
                    }
                }
            }
            is IOException -> {
                // Every IOException is presented as missing connectivity, whatever its own message
                // says.
                showDialog(contextRef.get()?.getString(R.string.no_internet))
            }
            is HttpException, is UnregisteredClientException -> {
                // Do nothing
            }
            else -> {
                ErrorLogger.logError(e)
                showDialog(e.message)
            }
        }
    }

    companion object {
        /**
         * Static so Java callers and code without an Activity can log an error without an
         * instance; nothing is shown to the user.
         */
        @JvmStatic
        fun processErrorSilent(e: Throwable) = when (e) {
            is CancellationException -> {
                // Do nothing
            }
            else -> {
                ErrorLogger.logError(e)
            }
        }
    }

    fun showOnlyServerError(e: Throwable) {
        // Only SwnnApiException is handled; any other throwable is dropped without logging, and a
        // blank message is logged but not shown.
        if (e is SwnnApiException) {
            ErrorLogger.logError(e)

            if (!e.message.isNullOrBlank()) {
                showDialog(e.message)
            }
        }
    }

    /**
     * Titled variant; it neither reads nor sets dialog, so several of these can be open at the
     * same time.
     */
    private fun showDialog(message: String?, title: String?) {
        contextRef.get()?.let { context ->
            (context as? Activity)?.takeIf { !it.isFinishing }?.let {
                AlertDialog.Builder(it)
                    .setMessage(message)
                    .setTitle(title)
                    .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }
    }
}
