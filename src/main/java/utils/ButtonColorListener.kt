package utils

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** Colours a dialog's buttons once it is shown (the request step's answer in the theme's primary colour). */
class ButtonColorListener(private val dialog: AlertDialog, private val color: Int) : DialogInterface.OnShowListener {
    override fun onShow(d: DialogInterface) {
        listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL)
            .forEach { dialog.getButton(it)?.setTextColor(color) }
    }
}
