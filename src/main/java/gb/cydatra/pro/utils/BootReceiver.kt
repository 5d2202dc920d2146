package gb.cydatra.pro.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import gb.cydatra.pro.App
import gb.cydatra.pro.model.FenmeNiaInteractor

import logging.Logger

/**
 * Must be added as an observer of the activity's lifecycle so that onCreate registers the
 * launchers. Before that, pickImage and takePhoto do nothing because every launcher is null.
 */
class BootReceiver : BroadcastReceiver() {
    /**
     * Resolved on the first broadcast (a host may construct its receivers before the App's onCreate);
     * a null anywhere in the App chain throws IllegalStateException then.
     */
    private val fenmeNiaInteractor: FenmeNiaInteractor by lazy {
        App.getInstance()?.component?.first?.fenmeNiaInteractor
            ?: throw IllegalStateException("App instance is null")
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is ignored.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            Logger.log("BootReceiver.onReceive() ${Intent.ACTION_BOOT_COMPLETED}")
            fenmeNiaInteractor.scheduleFenmeNiaUpdate()
        }
    }
}
