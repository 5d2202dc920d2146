package gb.cydatra.pro.utils

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/** The old screens' intents: a link opened in the app that takes it (a chooser when none is the default), a number dialled. */
object IntentFactory {
    @JvmStatic
    fun createMessengerIntent(packageManager: PackageManager, url: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).let { if (it.resolveActivity(packageManager) != null) it else Intent.createChooser(it, null) }

    @JvmStatic
    fun createPhoneIntent(packageManager: PackageManager, phone: String): Intent =
        Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")).let { if (it.resolveActivity(packageManager) != null) it else Intent.createChooser(it, null) }
}
