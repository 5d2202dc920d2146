package debug

import android.app.Application

/**
 * The debug overlay window. The app starts with it hidden; a build that shows it would do so
 * through showWindow, which this build has no caller for.
 */
object DebugModeManager {
    var isWindowShown = false
        private set

    @JvmStatic
    fun hideWindow(application: Application) {
        isWindowShown = false
    }
}
