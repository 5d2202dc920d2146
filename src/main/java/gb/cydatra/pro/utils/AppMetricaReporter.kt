/*
 * Sends analytics events to AppMetrica, either by name alone or with a parameter map. Every method
 * ends in AppMetrica.reportEvent. When the event has a parameter name, it keys the value; when it
 * has none, the value itself becomes a key with an empty string. Several values become a chain of
 * nested maps.
 */
package gb.cydatra.pro.utils

import io.appmetrica.analytics.AppMetrica

object AppMetricaReporter {

    fun reportEvent(event: AnalyticsEvent) {
        AppMetrica.reportEvent(event.eventName)
    }

    fun reportEventWithValue(event: AnalyticsEvent, value: UiLabel) {
        val resolvedParams = if (event.paramName != null) {
            mapOf(event.paramName to value.getParamValue())
        } else {
            // Without a parameter name, the label's value is sent as a key mapped to "".
            mapOf(value.getParamValue() to "")
        }

        AppMetrica.reportEvent(event.eventName, resolvedParams)
    }

    fun reportEventWithParam(event: AnalyticsEvent, paramValue: String) {
        val params = if (event.paramName != null) {
            mapOf(event.paramName to paramValue)
        } else {
            mapOf(paramValue to "")
        }

        AppMetrica.reportEvent(event.eventName, params)
    }

    fun reportEventWithParams(event: AnalyticsEvent, params: Map<String, Any>) {
        AppMetrica.reportEvent(event.eventName, params)
    }

    fun reportEventWithValues(event: AnalyticsEvent, vararg values: String) {
        if (values.isEmpty()) {
            reportEvent(event)
        } else {
            // The parameter name, if any, comes first. For paramName "screen" and values "a", "b"
            // the list is [screen, a, b], and buildNestedMap turns it into {screen={a=b}}.
            val paramValues = mutableListOf<String>().apply {
                event.paramName?.let { add(it) }
                addAll(values)
            }

            reportEventWithParams(event, buildParams(paramValues))
        }
    }

    private fun buildParams(paramValues: List<String>): Map<String, Any> {
        return when (paramValues.size) {
            0 -> emptyMap()
            // A single entry can only be one value with no parameter name. As in
            // reportEventWithParam, it becomes a key with an empty string.
            1 -> mapOf(paramValues[0] to "")
            else -> buildNestedMap(paramValues)
        }
    }

    // Each value becomes the key of a map nested under the previous one; the last value is the innermost value
    private fun buildNestedMap(values: List<String>): Map<String, Any> {
        val result = mutableMapOf<String, Any>()

        // The recursion stops at two entries. buildParams only calls it with two or more, so a
        // shorter list never reaches here.
        if (values.size == 2) {
            result[values[0]] = values[1]
        } else {
            result[values[0]] = buildNestedMap(values.subList(1, values.size))
        }

        return result
    }
}
