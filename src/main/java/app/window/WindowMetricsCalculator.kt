/*
 * Defines how WindowMetrics are computed from a Context. The companion's create() passes a
 * DensityWindowMetricsCalculator through emptyHandlerValue, which as written returns it unchanged.
 */
package app.window

import android.content.Context

public interface WindowMetricsCalculator {
    fun computeMetrics(context: Context): WindowMetrics

    companion object {
        // Applied to the default calculator before it is handed out.
        private var emptyHandlerValue: (WindowMetricsCalculator) -> WindowMetricsCalculator =
            { identityReturn(it) }
        /**
         * Built once along with the companion, so each create() call returns this same instance
         * while the handler stays the identity.
         */
        private val default: WindowMetricsCalculator = DensityWindowMetricsCalculator()

        private fun identityReturn(calculator: WindowMetricsCalculator): WindowMetricsCalculator {
            return calculator
        }

        fun create(): WindowMetricsCalculator {
            return emptyHandlerValue.invoke(default)
        }
    }
}
