/*
 * Reports whether the system's current WebView provider package is usable: false when there is
 * none, or when its enabled setting is any of the three disabled states.
 */
package app.webview2

import android.content.Context
import android.content.pm.PackageManager
import android.webkit.WebView

fun Context.isCurrentWebViewEnabled(): Boolean {
    val webViewPackage = WebView.getCurrentWebViewPackage() ?: return false
    val state = packageManager?.getApplicationEnabledSetting(webViewPackage.packageName)
    return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED &&
            state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER &&
            state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
}
