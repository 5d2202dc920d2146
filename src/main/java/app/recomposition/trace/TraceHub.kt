/*
 * Process-wide recomposition event sink; volatile fields let any thread swap the logger or disable
 * logging.
 */
package app.recomposition.trace

object TraceHub {
    @Volatile
    var logger: EventLogger = DefaultEventLogger()

    @Volatile
    var isEnabled: Boolean = true

    fun log(event: RecompositionEvent) {
        if (!isEnabled) return
        logger.log(event)
    }
}
