package review

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Asks the user to rate the app: opens the app's page in the store, where the review is left (the
 * store's own review sheet is a Play service that does not run here).
 */
fun launchAppReview(activity: Activity) {
    val page = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
    runCatching { activity.startActivity(page) }
}
