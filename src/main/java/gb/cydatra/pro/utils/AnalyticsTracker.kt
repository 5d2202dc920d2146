package gb.cydatra.pro.utils

import android.os.Bundle
import analytics.EventSink
import logging.LogPlatform

object AnalyticsTracker {
    private fun ignoreEvent(eventName: String) {}

    private fun logDebug(eventName: String) {
        LogPlatform.debug("Analytics event: $eventName")
    }

    /**
     * Each event is logged at debug level before it is forwarded.
     */
    fun logEvent(name: String, bundle: Bundle = Bundle()) {
        logDebug(name)
        EventSink.logEvent(name, bundle)
        ignoreEvent(name)
    }

    /** An event of the list, with its parameter's value where it has one. */
    fun logEvent(event: AnalyticsEvent, value: String? = null) =
        logEvent(event.eventName, Bundle().apply { event.paramName?.let { putString(it, value) } })
}
