/*
 * Emits Unit after initialDelay, then again one period after each emission returns, until
 * collection is cancelled.
 */
package gb.cydatra.pro.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration

fun tickerFlow(period: Duration, initialDelay: Duration = Duration.ZERO): Flow<Unit> =
    flow {
        delay(initialDelay)
        while (true) {
            emit(Unit)
            delay(period)
        }
    }
