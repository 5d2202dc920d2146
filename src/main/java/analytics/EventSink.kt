package analytics

import android.os.Bundle
import io.appmetrica.analytics.AppMetrica

/** Where the app's analytics events go: AppMetrica, with the bundle's values as the attributes. */
object EventSink {
    fun logEvent(name: String, bundle: Bundle) {
        @Suppress("DEPRECATION")
        val attributes = bundle.keySet().associateWith { bundle.get(it) }
        AppMetrica.reportEvent(name, attributes)
    }
}
