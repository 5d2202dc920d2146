package app.shop

import kotlin.time.Duration.Companion.seconds
import repository.RegistrationApi

internal class ResendTimer(private val authRepository: RegistrationApi) {
    /** Seconds remaining before resend is allowed, never negative. */
    val secondsLeft: Int
        get() {
            val startedAt = authRepository.lastSmsQueryTime
            // A lastSmsQueryTime later than now makes this negative, so the result exceeds
            // 60.
            val elapsedMs = System.currentTimeMillis() - startedAt
            val remainingMs = RESEND_DELAY_SECONDS.seconds.inWholeMilliseconds - elapsedMs
            // Division rounds down toward zero: 15 500 ms elapsed leaves 44 500 ms, shown as 44.
            return (remainingMs / 1000).toInt().coerceAtLeast(0)
        }

    private companion object {
        private const val RESEND_DELAY_SECONDS = 60
    }
}
