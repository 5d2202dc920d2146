package app.auth.ui

import androidx.compose.runtime.Composable
import i0.F_2

object ComposableSingletons {
    /**
     * Shared no-op content, created once and reused instead of a new lambda.
     */
    val emptyScopeContent: @Composable F_2.() -> Unit = {}

    // Empty content passed to AuthContainer by lambda0.
    private val lambda1: @Composable F_2.() -> Unit = {}

    private val lambda0: @Composable () -> Unit = {
        AuthContainer(content = lambda1)
    }
}
